// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubserver.ShopData.CartLine;
import stubserver.ShopData.PointEntry;
import stubserver.State.Product;
import stubserver.State.Sku;
import stubserver.State.User;

/**
 * Member points: the /memberpoint/api/MemberPoint/ service (balance and level, history, levels, member QR)
 * and the shop's /shop/api/MemberPoint/ reward endpoints (reward product detail, reward cart, redeem).
 * Points come from orders (OrderApi.paid: each item's memberPointEarn per unit, once the payment is
 * accepted); redeeming takes them and makes an order; cancelling gives them back.
 */
public final class MemberPointApi {
    private MemberPointApi() {}

    static final String MP = "/memberpoint/api/MemberPoint/", SHOP = "/shop/api/MemberPoint/";

    public static void register(Server s) {
        State st = s.state();
        s.route("GET", MP + "GetMemberPointByUserId", req -> memberPoint(st, req));
        s.route("GET", MP + "GetPointHistory", req -> history(st, req));
        s.route("GET", MP + "GetMemberConfig", req -> levels(st, req));
        s.route("GET", MP + "GetMemberInfo", req -> memberInfo(st, req));
        s.route("GET", SHOP + "GetRewardProductDetail", req -> rewardDetail(st, req));
        s.route("GET", SHOP + "GetCartDetailForReward", req -> rewardCart(st, req));
        s.route("POST", SHOP + "RedeemOrder", req -> OrderApi.postResponse(redeem(st, req, 0)));
        s.route("POST", SHOP + "RedeemOrderByKBZPay", req -> OrderApi.postResponse(redeem(st, req, 2)));
    }

    static void checkApp(Request req) {
        int app = req.queryInt("ApplicationConfigId", 6);
        if (app != 6) throw ApiError.badRequest("Unknown application.");
    }

    static User self(Request req) {
        checkApp(req);
        return req.requireSelf(req.queryInt("UserId", 0));
    }

    private static Object memberPoint(State st, Request req) {
        User u = self(req);
        int total = st.shopData.pointBalance(u.id);
        State.MemberLevel l = ShopData.level(st, total);
        return Json.obj("description", l == null ? "" : l.description, "expiredDate", st.shopData.pointsExpire(u.id), "memberLevel", l == null ? "" : l.name,
                "maxPoint", l == null ? 0 : l.maxPoint, "totalPoint", total, "userId", u.id);
    }

    private static Object history(State st, Request req) {
        User u = self(req);
        List<Object> out = new ArrayList<>();
        for (PointEntry p : st.shopData.points)
            if (p.userId == u.id)
                out.add(0, Json.obj("configMemberPointTypeId", p.typeId, "createdDate", p.createdDate, "id", p.id, "point", p.point, "remark", p.remark));
        return req.page(out, 10);
    }

    private static Object levels(State st, Request req) {
        checkApp(req);
        List<State.MemberLevel> list = new ArrayList<>(st.memberLevels);
        list.sort(Comparator.comparingInt(l -> l.minPoint));
        return Json.map(list, l -> {
            int members = 0;
            for (User u : st.users) if (ShopData.level(st, st.shopData.pointBalance(u.id)) == l) members++;
            return Json.obj("description", l.description, "id", l.id, "maxPoint", l.maxPoint, "minPoint", l.minPoint, "name", l.name,
                    "totalMember", members, "url", l.url);
        });
    }

    /** MemberInfo; qrCodeUrl is a base64 PNG of a QR code holding "MMS-M-<userId>", shown at the shop to collect or use points. */
    private static Object memberInfo(State st, Request req) {
        User u = self(req);
        int total = st.shopData.pointBalance(u.id);
        State.MemberLevel l = ShopData.level(st, total);
        return Json.obj("memberLevel", l == null ? "" : l.name, "memberLevelUrl", l == null ? "" : l.url, "message", "Success", "name", u.name,
                "qrCodeUrl", Qr.pngBase64("MMS-M-" + u.id), "totalPoint", total, "url", u.url, "userId", u.id);
    }

    // ---------- rewards (shop) ----------

    static State.RewardProduct requireReward(State st, int productId) {
        State.RewardProduct r = st.rewardProductFor(productId);
        if (r == null || st.product(productId) == null) throw ApiError.notFound("This reward is no longer available.");
        return r;
    }

    /** RewardPDResponse; myOwnPoint is the caller's balance (0 without a token). */
    private static Object rewardDetail(State st, Request req) {
        Product p = st.requireProduct(req.requireQueryInt("ProductId"));
        State.RewardProduct r = requireReward(st, p.id);
        long price = p.originalPrice();
        List<String> tags = new ArrayList<>();
        for (int id : p.tagIds) { State.Tag t = st.tag(id); if (t != null) tags.add(t.name); }
        return Json.obj("description", p.description, "endDate", r.endDate, "fixedAmount", (double) r.fixedAmount(price),
                "myOwnPoint", req.user == null ? 0 : st.shopData.pointBalance(req.user.id), "name", p.name, "originalPrice", (double) price,
                "point", r.point, "productCategory", CatalogueApi.productCategories(st, p), "productId", p.id, "productImage", p.images,
                "productTag", tags, "qty", p.totalQty(), "rewardAmount", (double) r.rewardAmount(price), "rewardPercent", r.rewardPercent,
                "skuValue", CatalogueApi.skuValuesV1(st, p), "startDate", r.startDate, "variant", CatalogueApi.variantsView(p),
                "variantValues", Json.map(p.variants.get(0).values, CatalogueApi::valueView));
    }

    /** RewardCartDetail for one unit of a reward product's SKU. */
    private static Object rewardCart(State st, Request req) {
        User u = req.requireUser();
        Product p = st.requireProduct(req.requireQueryInt("productId"));
        State.RewardProduct r = requireReward(st, p.id);
        Sku s = CartApi.requireSku(p, req.queryInt("skuId", 0));
        Map<String, Object> deli = CartApi.deliveryInfo(st, u);
        double fee = (Double) deli.get("deliveryAmt"), total = r.fixedAmount(s.price);
        List<Object> items = new ArrayList<>();
        items.add(Json.obj("availableQty", s.qty, "fixedPrice", (double) r.fixedAmount(s.price), "name", p.name, "originalPrice", (double) s.price,
                "point", r.point, "productId", p.id, "productUrl", s.images.isEmpty() ? p.mainImage() : s.images.get(0), "qty", 1,
                "rewardAmount", (double) r.rewardAmount(s.price), "rewardPercent", r.rewardPercent, "skuId", s.skuId, "variation", s.value()));
        return Json.obj("deliveryFee", fee, "deliveryInfo", deli, "myOwnPoint", st.shopData.pointBalance(u.id), "netAmt", total + fee,
                "newPaymentService", CartApi.paymentServices(st), "paymentService", CartApi.oldPaymentServices(st), "productInfo", items,
                "totalAmt", total, "totalPoint", r.point);
    }

    /** RedeemOrderReq: the points are checked against the balance and taken; an order is made (gateway 2 = KBZPay). */
    private static ShopData.Order redeem(State st, Request req, int gatewayService) {
        User u = req.requireUser();
        List<CartLine> lines = OrderApi.requestLines(req);
        for (CartLine l : lines) requireReward(st, l.productId);
        return OrderApi.place(st, req, u, lines, true, gatewayService);
    }
}
