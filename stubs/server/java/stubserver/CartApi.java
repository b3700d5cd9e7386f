// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.ShopData.Address;
import stubserver.ShopData.CartLine;
import stubserver.ShopData.Checkout;
import stubserver.State.Product;
import stubserver.State.Sku;
import stubserver.State.User;

/**
 * Cart and checkout endpoints under /shop/api/Order/: cart lines, cart detail (with the lines that
 * can't be bought as productIssues), buy-now detail, delivery addresses, delivery info, delivery slots.
 */
public final class CartApi {
    private CartApi() {}

    static final String O = "/shop/api/Order/";

    public static void register(Server s) {
        State st = s.state();
        s.route("POST", O + "AddToCart", req -> addToCart(st, req));
        s.route("POST", O + "removefromcart", req -> removeFromCart(st, req));
        s.route("POST", O + "UpdateProductCart", req -> updateProductCart(st, req));
        s.route("GET", O + "GetCartDetail", req -> cartView(st, req.requireUser(), data(st).cart(req.requireUser().id)));
        s.route("GET", O + "GetCartDetailForBuyNow", req -> buyNow(st, req));
        s.route("GET", O + "GetDeliveryAddress", req -> Json.map(data(st).addressesOf(req.requireUser().id), a -> addressView(st, a)));
        s.route("POST", O + "CreateUserDeliveryAddress", req -> saveAddress(st, req, false));
        s.route("POST", O + "UpdateUserDeliveryAddress", req -> saveAddress(st, req, true));
        s.route("GET", O + "DeleteUserDeliveryAddress", req -> deleteAddress(st, req));
        s.route("POST", O + "ConfirmSelectedAddress", req -> confirmAddress(st, req));
        s.route("POST", O + "UpdateDeliveryinfo", req -> updateDeliveryInfo(st, req));
        s.route("GET", O + "GetDeliverySlot", req -> deliverySlots(st, req));
        s.route("POST", O + "UpdateDeliveryDateAndTime", req -> updateDeliveryDate(st, req));
    }

    static ShopData data(State st) { return st.shopData; }

    static Map<String, Object> ok() { return Json.obj("message", "Success"); }

    // ---------- cart lines ----------

    /** The product and SKU of a request; a product with a single SKU may be sent with skuId 0. */
    static Sku requireSku(Product p, int skuId) {
        if (skuId == 0 && p.skus.size() == 1) return p.skus.get(0);
        Sku s = p.sku(skuId);
        if (s == null) throw ApiError.badRequest(skuId == 0 ? "Please choose a variant." : "This variant of the product does not exist.");
        return s;
    }

    static CartLine line(List<CartLine> cart, int productId, int skuId) {
        for (CartLine l : cart) if (l.productId == productId && l.skuId == skuId) return l;
        return null;
    }

    private static Object addToCart(State st, Request req) {
        User u = req.requireUser();
        Product p = st.requireProduct(req.requireBodyInt("productId", "Product"));
        Sku s = requireSku(p, req.bodyInt("skuId", 0));
        int qty = req.bodyInt("qty", 1);
        if (qty < 1) throw ApiError.badRequest("Quantity must be at least 1.");
        List<CartLine> cart = data(st).cart(u.id);
        CartLine l = line(cart, p.id, s.skuId);
        int want = qty + (l == null ? 0 : l.qty);
        if (s.qty == 0) throw ApiError.badRequest("This item is out of stock.");
        if (want > s.qty) throw ApiError.badRequest("Only " + s.qty + " left in stock" + (l == null ? "." : " (" + l.qty + " already in your cart)."));
        if (l == null) {
            l = new CartLine();
            l.productId = p.id;
            l.skuId = s.skuId;
            cart.add(l);
        }
        l.qty = want;
        int count = 0;
        for (CartLine x : cart) count += x.qty;
        return Json.obj("message", "Success", "totalCount", count);
    }

    private static Object removeFromCart(State st, Request req) {
        User u = req.requireUser();
        List<CartLine> cart = data(st).cart(u.id);
        CartLine l = line(cart, req.bodyInt("productId", 0), req.bodyInt("skuId", 0));
        if (l == null) throw ApiError.notFound("This item is not in your cart.");
        cart.remove(l);
        return ok();
    }

    /** Sets the quantities of the listed lines; lines not listed, or not in the cart, are left alone (removal is removefromcart). */
    private static Object updateProductCart(State st, Request req) {
        User u = req.requireUser();
        List<CartLine> cart = data(st).cart(u.id);
        for (CartLine c : productCarts(req)) {
            CartLine l = line(cart, c.productId, c.skuId);
            if (l == null) continue;
            if (c.qty < 1) throw ApiError.badRequest("Quantity must be at least 1.");
            l.qty = c.qty;
        }
        return ok();
    }

    static List<CartLine> productCarts(Request req) {
        List<CartLine> out = new ArrayList<>();
        if (req.member("productCarts") == null || !req.member("productCarts").isJsonArray()) return out;
        for (com.google.gson.JsonElement e : req.member("productCarts").getAsJsonArray()) {
            CartLine l = Json.GSON.fromJson(e, CartLine.class);
            if (l != null && l.productId != 0) out.add(l);
        }
        return out;
    }

    private static Object buyNow(State st, Request req) {
        User u = req.requireUser();
        Product p = st.requireProduct(req.requireQueryInt("productId"));
        Sku s = requireSku(p, req.queryInt("skuId", 0));
        CartLine l = new CartLine();
        l.productId = p.id;
        l.skuId = s.skuId;
        l.qty = Math.max(1, req.queryInt("qty", 1));
        Checkout c = data(st).checkout(u.id);
        c.buyNowProductId = p.id;
        c.buyNowSkuId = s.skuId;
        List<CartLine> one = new ArrayList<>();
        one.add(l);
        return cartView(st, u, one);
    }

    // ---------- cart detail ----------

    /** CartResponseData for some lines: prices from the catalogue, a productIssue for each line that can't be bought as it is. */
    static Map<String, Object> cartView(State st, User u, List<CartLine> lines) {
        List<Object> infos = new ArrayList<>(), issues = new ArrayList<>();
        double total = 0;
        for (CartLine l : lines) {
            Product p = st.product(l.productId);
            Sku s = p == null ? null : p.sku(l.skuId);
            if (s == null) {
                infos.add(Json.obj("availableQty", 0, "name", p == null ? "Unavailable product" : p.name, "price", 0, "productId", l.productId,
                        "productUrl", p == null ? "" : p.mainImage(), "promotePrice", 0, "qty", l.qty, "skuId", l.skuId, "variation", "Default",
                        "isGetOne", false, "promotionGetOne", getOneCart(st, null)));
                issues.add(issue(l, p == null ? "" : p.name, "Delete", "This product is no longer sold."));
                continue;
            }
            boolean getOne = CatalogueApi.hasGetOne(st, p);
            infos.add(Json.obj("availableQty", s.qty, "name", p.name, "price", s.price, "productId", p.id,
                    "productUrl", s.images.isEmpty() ? p.mainImage() : s.images.get(0), "promotePrice", p.promotePrice(s.price), "qty", l.qty,
                    "skuId", s.skuId, "variation", s.value(), "isGetOne", getOne, "promotionGetOne", getOneCart(st, getOne ? p : null)));
            if (l.qty > s.qty)
                issues.add(issue(l, p.name, "OutOfStock", s.qty == 0 ? "Out of stock." : "Only " + s.qty + " left in stock."));
            total += p.unitPrice(s) * (double) l.qty;
        }
        Map<String, Object> deli = deliveryInfo(st, u);
        double fee = (Double) deli.get("deliveryAmt");
        return Json.obj("deliveryFee", fee, "deliveryInfo", deli, "netAmt", total + fee, "newPaymentService", paymentServices(st),
                "paymentService", oldPaymentServices(st), "productInfo", infos, "productIssues", issues, "totalAmt", total);
    }

    static Map<String, Object> issue(CartLine l, String name, String action, String reason) {
        return Json.obj("action", action, "productId", l.productId, "productName", name, "qty", l.qty, "reason", reason, "skuId", l.skuId);
    }

    /** CartResponseData.PromotionGetOneCart (all empty when p is null). */
    static Map<String, Object> getOneCart(State st, Product p) {
        Product g = p == null ? null : st.product(p.getOne.getOneProductId);
        Sku gs = g == null ? null : g.sku(p.getOne.skuId);
        if (gs == null)
            return Json.obj("productId", 0, "getOneProductId", 0, "getOneProductName", "", "skuId", 0,
                    "getProductDetailSkuValueForGetOne", Json.obj("value", "", "skuId", 0), "url", "");
        return Json.obj("productId", p.id, "getOneProductId", g.id, "getOneProductName", g.name, "skuId", gs.skuId,
                "getProductDetailSkuValueForGetOne", Json.obj("value", gs.value(), "skuId", gs.skuId), "url", g.mainImage());
    }

    /** Active payment services by serNo (cash on delivery, serNo last, must come last: the app removes it while iterating). */
    static List<Object> paymentServices(State st) {
        List<State.PaymentService> list = new ArrayList<>();
        for (State.PaymentService p : st.paymentServices) if (p.isActive) list.add(p);
        list.sort(Comparator.comparing((State.PaymentService p) -> p.id == ShopData.COD).thenComparingInt(p -> p.serNo));
        List<Object> out = new ArrayList<>();
        for (State.PaymentService p : list) {
            List<Object> gws = new ArrayList<>();
            for (State.Gateway g : p.gateways)
                if (g.isActive) gws.add(Json.obj("id", g.id, "isPaymentGateWay", g.isPaymentGateWay, "name", g.name, "url", g.url));
            if (!gws.isEmpty())
                out.add(Json.obj("id", p.id, "name", p.name, "paymentServiceGateWay", gws, "paymentType", p.paymentType, "serNo", p.serNo, "url", p.url));
        }
        return out;
    }

    static List<Object> oldPaymentServices(State st) {
        List<Object> out = new ArrayList<>();
        for (State.PaymentService p : st.paymentServices) if (p.isActive) out.add(Json.obj("id", p.id, "imgUrl", p.imgUrl, "name", p.name));
        return out;
    }

    // ---------- where to deliver ----------

    /** The address the next order goes to: a one-off one from UpdateDeliveryinfo, else the selected delivery address, else the profile address. */
    static String[] place(State st, User u) {
        Checkout c = data(st).checkout(u.id);
        if (c.overrideCityId != 0) return new String[] {c.overrideAddress, "" + c.overrideCityId, "" + c.overrideTownshipId, ""};
        Address sel = null;
        for (Address a : data(st).addressesOf(u.id)) if (a.selected) sel = a;
        if (sel != null) return new String[] {sel.address, "" + sel.cityId, "" + sel.townshipId, sel.landmark};
        return new String[] {u.address, "" + u.cityId, "" + u.townshipId, u.landmark};
    }

    /** The delivery service of a township (null when none). */
    static State.DeliveryService service(State st, int townshipId) {
        State.Township t = st.township(townshipId);
        return t == null ? null : st.deliveryService(t.deliveryServiceId);
    }

    static double fee(State st, int townshipId) {
        State.Township t = st.township(townshipId);
        State.DeliveryService d = service(st, townshipId);
        return t == null ? 0 : t.serviceAmount > 0 ? t.serviceAmount : d == null ? 0 : d.serviceAmount;
    }

    /** CartResponseData.DeliveryInfoCart (also RewardCartDetail.DeliInfo). */
    static Map<String, Object> deliveryInfo(State st, User u) {
        String[] pl = place(st, u);
        int cityId = Integer.parseInt(pl[1]), townshipId = Integer.parseInt(pl[2]);
        State.City c = st.city(cityId);
        State.Township t = st.township(townshipId);
        State.DeliveryService d = service(st, townshipId);
        Checkout co = data(st).checkout(u.id);
        if (!co.deliveryDate.isEmpty() && (d == null || LocalDate.parse(co.deliveryDate).isBefore(LocalDate.now().plusDays(d.fromEstDeliveryDay))))
            co.deliveryDate = co.fromTime = co.toTime = "";   // no longer possible
        String area = c == null ? "" : t == null ? c.name : t.name + " \u104a " + c.name;
        return Json.obj("address", c == null ? "" : pl[0], "areaInfo", area, "cityId", c == null ? 0 : cityId, "cityName", c == null ? "" : c.name,
                "deliveryAmt", c == null ? 0.0 : fee(st, townshipId), "deliveryDate", slotText(co.deliveryDate, co.fromTime, co.toTime),
                "deliveryFromTime", co.fromTime, "deliveryServiceId", d == null ? 0 : d.id, "deliveryToTime", co.toTime,
                "fromEstDeliveryDay", d == null ? 0 : d.fromEstDeliveryDay, "name", u.name, "phoNo", u.phoneNo, "remark", co.remark,
                "toEstDeliveryDay", d == null ? 0 : d.toEstDeliveryDay, "townshipId", t == null ? 0 : townshipId,
                "townshipName", t == null ? "" : t.name, "userId", u.id);
    }

    /** "dd MMM yyyy(09:00 - 12:00)" from a yyyy-MM-dd date: the app splits it on "(" and "-", compares the date with
     *  util convertDate's "dd MMM yyyy" and parses it back with convertDateTime; "" when no date. */
    static String slotText(String date, String from, String to) {
        return date.isEmpty() ? "" : LocalDate.parse(date).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)) + "(" + from + " - " + to + ")";
    }

    // ---------- delivery addresses ----------

    static Map<String, Object> addressView(State st, Address a) {
        State.City c = st.city(a.cityId);
        State.Township t = st.township(a.townshipId);
        return Json.obj("id", a.id, "address", a.address, "cityId", a.cityId, "cityName", c == null ? "" : c.name, "townshipId", a.townshipId,
                "townshipName", t == null ? "" : t.name, "labelName", a.labelName, "landmark", a.landmark, "selected", a.selected);
    }

    static Address ownAddress(State st, User u, int id) {
        for (Address a : data(st).addresses) if (a.id == id && a.userId == u.id) return a;
        throw ApiError.notFound("Delivery address not found.");
    }

    /** Checks a city and township (the township must be the city's, when the city has townships). */
    static void checkPlace(State st, int cityId, int townshipId) {
        if (st.city(cityId) == null) throw ApiError.badRequest("Please choose a city.");
        State.Township t = st.township(townshipId);
        if (!st.townshipsOf(cityId).isEmpty() && (t == null || t.cityId != cityId)) throw ApiError.badRequest("Please choose a township.");
    }

    /** Create (CreateDeliAddressReq, also in the registration screen's shape delAddress/deliToShopId/tag/note) or update (UpdateUserDeliAddressReq). */
    private static Object saveAddress(State st, Request req, boolean update) {
        User u = req.requireUser();
        String address = firstNonBlank(req.bodyString("address"), req.bodyString("delAddress"));
        if (address.isEmpty()) throw ApiError.badRequest("Address is required.");
        if (address.length() > 1000) throw ApiError.badRequest("Address must be at most 1000 characters.");
        int cityId = req.bodyInt("cityId", req.bodyInt("deliToShopId", 0)), townshipId = req.bodyInt("townshipId", 0);
        checkPlace(st, cityId, townshipId);
        String label = firstNonBlank(req.bodyString("labelName"), req.bodyString("tag"));
        Address a;
        if (update) a = ownAddress(st, u, req.requireBodyInt("id", "Address id"));
        else {
            a = new Address();
            a.id = st.nextId("address");
            a.userId = u.id;
            a.selected = data(st).addressesOf(u.id).isEmpty();   // the first one is the default and the one used
            data(st).addresses.add(a);
        }
        a.address = address;
        a.cityId = cityId;
        a.townshipId = st.township(townshipId) == null ? 0 : townshipId;
        a.labelName = label.isEmpty() ? "Home" : label;
        a.landmark = firstNonBlank(req.bodyString("landmark"), req.bodyString("note"));
        return Json.obj("message", update ? "Your delivery address has been updated." : "Your delivery address has been saved.");
    }

    static String firstNonBlank(String a, String b) {
        if (a != null && !a.trim().isEmpty()) return a.trim();
        return b == null ? "" : b.trim();
    }

    private static Object deleteAddress(State st, Request req) {
        User u = req.requireUser();
        Address a = ownAddress(st, u, req.requireQueryInt("DeliveryAddressId"));
        List<Address> mine = data(st).addressesOf(u.id);
        if (mine.get(mine.size() - 1) == a) throw ApiError.badRequest("Can't remove your default address.");
        data(st).addresses.remove(a);
        if (a.selected) data(st).addressesOf(u.id).get(mine.size() - 2).selected = true;   // back to the default
        return Json.obj("message", "Your delivery address has been removed.");
    }

    private static Object confirmAddress(State st, Request req) {
        User u = req.requireUser();
        Address a = ownAddress(st, u, req.requireBodyInt("deliveryAddressId", "Delivery address"));
        for (Address x : data(st).addressesOf(u.id)) x.selected = x == a;
        Checkout c = data(st).checkout(u.id);
        c.overrideCityId = c.overrideTownshipId = 0;
        c.overrideAddress = "";
        return ok();
    }

    /** UpdateDeliveryInfoReq: the remark, and a one-off address for the next order when it differs from the chosen one. */
    private static Object updateDeliveryInfo(State st, Request req) {
        User u = req.requireSelf(req.bodyInt("userId", 0));
        Checkout c = data(st).checkout(u.id);
        String remark = req.bodyString("remark");
        if (remark != null && remark.length() > 1000) throw ApiError.badRequest("Remark must be at most 1000 characters.");
        int cityId = req.bodyInt("cityId", 0), townshipId = req.bodyInt("townshipId", 0);
        if (cityId != 0) {
            String address = req.bodyString("address") == null ? "" : req.bodyString("address").trim();
            if (address.isEmpty()) throw ApiError.badRequest("Address is required.");
            checkPlace(st, cityId, townshipId);
            String[] pl = place(st, u);
            if (!(address.equals(pl[0]) && ("" + cityId).equals(pl[1]) && ("" + townshipId).equals(pl[2]))) {
                c.overrideAddress = address;
                c.overrideCityId = cityId;
                c.overrideTownshipId = st.township(townshipId) == null ? 0 : townshipId;
            }
        }
        if (remark != null) c.remark = remark.trim();
        return ok();
    }

    // ---------- delivery date and time ----------

    static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;

    /** How many orders a delivery slot takes before it shows as occupied. */
    static final int SLOT_CAPACITY = 1;

    static boolean occupied(State st, String date, String from, String to, int exceptOrderId) {
        int n = 0;
        for (ShopData.Order o : data(st).orders)
            if (!o.isDeleted && o.id != exceptOrderId && o.deliveryDate.equals(date) && o.fromTime.equals(from) && o.toTime.equals(to)) n++;
        return n >= SLOT_CAPACITY;
    }

    /** DeliverySlotResponseData: the time slots, two weeks from the first day the service can deliver, and the slots taken. */
    private static Object deliverySlots(State st, Request req) {
        User u = req.requireUser();
        int from = Math.max(0, req.queryInt("FromEstDeliveryDay", 0)), to = Math.max(from, req.queryInt("ToEstDeliveryDay", from));
        LocalDate first = LocalDate.now().plusDays(from), last = LocalDate.now().plusDays(to);
        List<Object> times = Json.map(st.deliveryTimeSlots, t -> Json.obj("fromTime", t.fromTime, "toTime", t.toTime));
        List<Object> taken = new ArrayList<>();
        String end = first.plusDays(13).format(DAY);
        for (LocalDate d = first; !d.isAfter(first.plusDays(13)); d = d.plusDays(1))
            for (State.TimeSlot t : st.deliveryTimeSlots)
                if (occupied(st, d.format(DAY), t.fromTime, t.toTime, 0)) taken.add(Json.obj("deliveryDate", d.format(DAY), "fromTime", t.fromTime, "toTime", t.toTime));
        String selected = "";
        for (LocalDate d = first; selected.isEmpty() && !d.isAfter(last); d = d.plusDays(1))
            for (State.TimeSlot t : st.deliveryTimeSlots)
                if (selected.isEmpty() && !occupied(st, d.format(DAY), t.fromTime, t.toTime, 0)) selected = slotText(d.format(DAY), t.fromTime, t.toTime);
        if (selected.isEmpty() && !st.deliveryTimeSlots.isEmpty())
            selected = slotText(first.format(DAY), st.deliveryTimeSlots.get(0).fromTime, st.deliveryTimeSlots.get(0).toTime);
        Checkout c = data(st).checkout(u.id);
        return Json.obj("deliverySerivceTimeList", times, "occupiedList", taken, "selectedDate", selected,
                "userSelectedDeliveryDate", c.deliveryDate.isEmpty() ? selected : slotText(c.deliveryDate, c.fromTime, c.toTime),
                "weekOne", Json.obj("endDate", first.plusDays(6).format(DAY), "startDate", first.format(DAY)),
                "weekTwo", Json.obj("endDate", end, "startDate", first.plusDays(7).format(DAY)));
    }

    /** A date as the app may send it: yyyy-MM-dd (possibly with a time after it) or "dd MMM yyyy"; null when unreadable. */
    static LocalDate parseDay(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        try {
            return s.length() >= 10 && s.charAt(4) == '-' ? LocalDate.parse(s.substring(0, 10)) : LocalDate.parse(s, DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static State.TimeSlot timeSlot(State st, String from, String to) {
        for (State.TimeSlot t : st.deliveryTimeSlots) if (t.fromTime.equals(from.trim()) && t.toTime.equals(to.trim())) return t;
        return null;
    }

    /** Checks a delivery slot for a user's current delivery service; throws the error the app shows. */
    static State.TimeSlot checkSlot(State st, User u, LocalDate day, String from, String to) {
        State.DeliveryService d = service(st, Integer.parseInt(place(st, u)[2]));
        if (d == null) throw ApiError.badRequest("Please add a delivery address first.");
        State.TimeSlot t = timeSlot(st, from == null ? "" : from, to == null ? "" : to);
        if (day == null || t == null) throw ApiError.badRequest("Please choose a delivery date and time.");
        LocalDate first = LocalDate.now().plusDays(d.fromEstDeliveryDay), last = LocalDate.now().plusDays(Math.max(d.fromEstDeliveryDay, d.toEstDeliveryDay));
        if (day.isBefore(first) || day.isAfter(last))
            throw ApiError.badRequest("Please choose a delivery date from " + first.format(DAY) + " to " + last.format(DAY) + ".");
        if (occupied(st, day.format(DAY), t.fromTime, t.toTime, 0)) throw ApiError.badRequest("This delivery time is already taken. Please choose another one.");
        return t;
    }

    private static Object updateDeliveryDate(State st, Request req) {
        User u = req.requireUser();
        LocalDate day = parseDay(req.bodyString("deliveryDate"));
        State.TimeSlot t = checkSlot(st, u, day, req.bodyString("deliveryFromTime"), req.bodyString("deliveryToTime"));
        Checkout c = data(st).checkout(u.id);
        c.deliveryDate = day.format(DAY);
        c.fromTime = t.fromTime;
        c.toTime = t.toTime;
        return ok();
    }
}
