// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import stubserver.ShopData.CartLine;
import stubserver.ShopData.Checkout;
import stubserver.ShopData.Order;
import stubserver.ShopData.OrderItem;
import stubserver.ShopData.Payment;
import stubserver.State.Product;
import stubserver.State.Sku;
import stubserver.State.User;

/**
 * Orders under /shop/api/Order/ (post order by cash on delivery, slip transfer, KBZPay, WavePay; history,
 * detail, cancel, pay again, vouchers) and the payment look-ups under Miscellaneous/ (banks, payment service
 * detail). KBZPay and WavePay are outside this machine: an order paid through them stays unpaid until
 * State.markPaid(transactionId) is called. The seller's side (approve or reject a payment, move the order
 * on, cancel it) has no endpoint in the buyer app; the public static methods below stand in for it.
 */
public final class OrderApi {
    private OrderApi() {}

    static final String O = "/shop/api/Order/", M = "/shop/api/Miscellaneous/";
    static final String COD_NAME = "\u1021\u102d\u1019\u103a\u1021\u101b\u1031\u102c\u1000\u103a";             // how the app recognises cash on delivery
    static final String BANK_NAME = "\u1018\u100f\u103a\u1019\u103e\u101c\u103d\u103e\u1032\u101b\u1014\u103a"; // and bank transfer

    public static void register(Server s) {
        State st = s.state();
        s.route("POST", O + "PostOrder", req -> postResponse(placeFromCart(st, req, 0)));
        s.route("POST", O + "PostOrderByKBZPay", req -> postResponse(placeFromCart(st, req, 2)));
        s.route("POST", O + "PostOrderByWavePay", req -> waveResponse(placeFromCart(st, req, 1)));
        s.route("POST", O + "CheckKPayStatus", req -> checkPaid(st, req, req.query("transactionId")));
        s.route("POST", O + "CheckWaveTransactionStatus", req -> checkPaid(st, req,
                CartApi.firstNonBlank(req.bodyString("transactionId"), req.bodyString("merchantReferenceId"))));
        s.route("POST", O + "PostOrderActivity", req -> postOrderActivity(st, req));
        s.route("GET", O + "GetOrderHistory", req -> history(st, req));
        s.route("GET", O + "GetVoucherNoSuggestion", req -> voucherSuggestions(st, req));
        s.route("GET", O + "GetOrderDetail", req -> detail(st, own(st, req, req.requireQueryInt("orderId"))));
        s.route("POST", O + "BuyerOrderCancel", req -> cancel(st, req));
        s.route("POST", O + "PaymentAgain", req -> payAgain(st, req));
        s.route("GET", O + "GetVoucher", req -> voucher(st, own(st, req, req.requireQueryInt("orderId"))));
        s.route("GET", O + "GetPOSVoucher", req -> posVoucher(st, own(st, req, req.requireQueryInt("orderId"))));
        s.route("GET", M + "GetBank", req -> Json.map(st.banks, b -> Json.obj("accountNo", b.accountNo, "holderName", b.holderName, "id", b.id,
                "name", b.name, "selectUrl", b.selectUrl, "url", b.url)));
        s.route("GET", M + "GetPaymentServiceDetail", req -> paymentServiceDetail(st, req.requireQueryInt("paymentServiceId")));
    }

    static ShopData data(State st) { return st.shopData; }

    static Order own(State st, Request req, int orderId) {
        User u = req.requireUser();
        Order o = data(st).order(orderId);
        if (o == null || o.userId != u.id) throw ApiError.notFound("Order not found.");
        return o;
    }

    // ---------- placing orders ----------

    /** One line of an order request: productId, skuId, qty. */
    static List<CartLine> requestLines(Request req) {
        List<CartLine> out = new ArrayList<>();
        JsonElement list = req.member("productInfo");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                CartLine l = Json.GSON.fromJson(e, CartLine.class);
                if (l == null || l.productId == 0) continue;
                if (l.qty < 1) throw ApiError.badRequest("Quantity must be at least 1.");
                CartLine same = CartApi.line(out, l.productId, l.skuId);
                if (same != null) same.qty += l.qty; else out.add(l);
            }
        if (out.isEmpty()) throw ApiError.badRequest("Your cart is empty.");
        return out;
    }

    /** A cart or buy-now order (OrderReq); gateway 0 = PostOrder (cash on delivery or a manual transfer), 2 = KBZPay, 1 = WavePay. */
    static Order placeFromCart(State st, Request req, int gatewayService) {
        User u = req.requireUser();
        List<CartLine> lines = requestLines(req);
        Order o = place(st, req, u, lines, false, gatewayService);
        // the lines bought leave the cart, unless it was the buy-now item last shown
        Checkout c = data(st).checkout(u.id);
        boolean buyNow = lines.size() == 1 && lines.get(0).productId == c.buyNowProductId && lines.get(0).skuId == c.buyNowSkuId;
        c.buyNowProductId = c.buyNowSkuId = 0;
        if (!buyNow) for (CartLine l : lines) data(st).cart(u.id).remove(CartApi.line(data(st).cart(u.id), l.productId, l.skuId));
        return o;
    }

    /**
     * Makes an order from request lines, the request's deliveryInfo/paymentInfo and the server's own prices,
     * stock and delivery choices; takes the stock (and, for rewards, the points) and notifies the buyer.
     */
    static Order place(State st, Request req, User u, List<CartLine> lines, boolean reward, int gatewayService) {
        ShopData d = data(st);
        // items, prices, stock
        List<OrderItem> items = new ArrayList<>();
        boolean short_ = false;
        for (CartLine l : lines) {
            Product p = st.product(l.productId);
            if (p == null) throw ApiError.badRequest("A product in your order is no longer sold. Please update your cart.");
            Sku s = CartApi.requireSku(p, l.skuId);
            if (l.qty > s.qty) short_ = true;
            OrderItem i = new OrderItem();
            i.productId = p.id;
            i.skuId = s.skuId;
            i.qty = l.qty;
            i.name = p.name;
            i.skuValue = s.value();
            i.url = s.images.isEmpty() ? p.mainImage() : s.images.get(0);
            i.originalPrice = s.price;
            if (reward) {
                State.RewardProduct r = st.rewardProductFor(p.id);
                if (r == null) throw ApiError.badRequest("This reward is no longer available.");
                i.price = r.fixedAmount(s.price);
                i.rewardPercent = r.rewardPercent;
                i.point = r.point;
            } else {
                i.price = p.unitPrice(s);
                i.promotePercent = p.promotePercent();
                if (CatalogueApi.hasGetOne(st, p) && st.product(p.getOne.getOneProductId).sku(p.getOne.skuId) != null) {
                    i.getOneProductId = p.getOne.getOneProductId;
                    i.getOneSkuId = p.getOne.skuId;
                }
            }
            items.add(i);
        }
        if (short_) throw ApiError.badRequest("Some items are not available in the quantity you chose. Please update your cart and try again.");
        int points = 0;
        for (OrderItem i : items) points += i.point * i.qty;
        if (reward && points > d.pointBalance(u.id)) throw ApiError.badRequest("You don't have enough points for this reward.");

        // delivery: the request's address if it has one, else the server's; the slot chosen with UpdateDeliveryDateAndTime wins
        Order o = new Order();
        JsonObject di = req.member("deliveryInfo") != null && req.member("deliveryInfo").isJsonObject() ? req.member("deliveryInfo").getAsJsonObject() : new JsonObject();
        String[] pl = CartApi.place(st, u);
        int cityId = intOf(di, "cityId");
        if (cityId != 0) {
            CartApi.checkPlace(st, cityId, intOf(di, "townshipId"));
            o.address = strOf(di, "address");
            o.cityId = cityId;
            o.townshipId = st.township(intOf(di, "townshipId")) == null ? 0 : intOf(di, "townshipId");
            o.landmark = o.address.equals(pl[0]) ? pl[3] : "";
        } else {
            o.address = pl[0];
            o.cityId = Integer.parseInt(pl[1]);
            o.townshipId = Integer.parseInt(pl[2]);
            o.landmark = pl[3];
        }
        if (st.city(o.cityId) == null || o.address.isEmpty()) throw ApiError.badRequest("Please add a delivery address.");
        State.DeliveryService ds = CartApi.service(st, o.townshipId);
        o.deliveryServiceId = ds == null ? 0 : ds.id;
        Checkout c = d.checkout(u.id);
        o.remark = CartApi.firstNonBlank(strOf(di, "remark"), c.remark);
        o.name = u.name;
        o.phoNo = CartApi.firstNonBlank(strOf(di, "phoNo"), u.phoneNo);
        LocalDate day = null;
        String from = "", to = "";
        if (!c.deliveryDate.isEmpty()) { day = LocalDate.parse(c.deliveryDate); from = c.fromTime; to = c.toTime; }
        else if (!strOf(di, "fromTime").isEmpty()) { day = CartApi.parseDay(strOf(di, "deliveryDate")); from = strOf(di, "fromTime"); to = strOf(di, "toTime"); }
        if (day != null) {
            State.TimeSlot t = CartApi.checkSlot(st, u, day, from, to);
            o.deliveryDate = day.format(CartApi.DAY);
            o.fromTime = t.fromTime;
            o.toTime = t.toTime;
        }

        // payment
        JsonObject pi = req.member("paymentInfo") != null && req.member("paymentInfo").isJsonObject() ? req.member("paymentInfo").getAsJsonObject() : new JsonObject();
        int gatewayId = intOf(pi, "paymentServiceId");
        double total = 0;
        for (OrderItem i : items) total += i.price * i.qty;
        o.totalAmt = total;
        o.deliveryFee = CartApi.fee(st, o.townshipId);
        o.netAmt = total + o.deliveryFee;
        Payment pay;
        if (gatewayService != 0) {
            State.PaymentService ps = st.paymentService(gatewayService);
            State.Gateway g = st.gateway(gatewayId);
            if (g == null || !g.isPaymentGateWay || ps == null || !ps.gateways.contains(g))
                for (State.Gateway x : ps == null ? new ArrayList<State.Gateway>() : ps.gateways) if (x.isPaymentGateWay) g = x;
            if (ps == null || g == null || !g.isPaymentGateWay || !g.isActive || !ps.isActive) throw ApiError.badRequest(ps == null ? "This payment service is not available." : ps.name + " is not available now.");
            pay = newPayment(st, g.id);
            pay.phoneNo = strOf(pi, "phoNo");
            o.gateway = ps.name;
            o.transactionId = (gatewayService == 2 ? "KBZ" : "WAVE") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + State.randomHex(3).toUpperCase();
            pay.remark = ps.name + " transaction " + o.transactionId;
        } else if (reward && gatewayId == 0 && o.netAmt == 0) {
            pay = newPayment(st, 0);                                   // nothing to pay
            pay.statusId = ShopData.PAY_APPROVED;
            pay.approvedBy = "System";
        } else {
            pay = manualPayment(st, req, pi, gatewayId);
        }
        o.payments.add(pay);

        // commit
        o.id = st.nextId("order");
        o.userId = u.id;
        o.orderDate = State.now();
        o.voucherNo = "MMS" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%05d", o.id);
        o.items = items;
        o.isReward = reward;
        for (OrderItem i : items) {
            Product p = st.product(i.productId);
            take(p.sku(i.skuId), i.qty);
            p.orderCount++;
            if (i.getOneProductId != 0) { Sku free = st.product(i.getOneProductId).sku(i.getOneSkuId); take(free, Math.min(i.qty, free.qty)); }
        }
        d.orders.add(o);
        if (reward) {
            o.pointsUsed = points;
            d.addPoints(st, u.id, ShopData.PT_REDEEM, -points, "Redeemed " + points + " points for order " + o.voucherNo);
        }
        c.deliveryDate = c.fromTime = c.toTime = c.remark = "";
        d.notify(st, o, "Order placed", "\u101e\u1004\u103a\u104f \u1021\u1031\u102c\u103a\u1012\u102b " + o.voucherNo
                + " \u1000\u102d\u102f \u101c\u1000\u103a\u1001\u1036\u101b\u101b\u103e\u102d\u1015\u102b\u1015\u103c\u102e\u104b", "We have received your order " + o.voucherNo + ".");
        if (pay.statusId == ShopData.PAY_APPROVED) paid(st, o);
        return o;
    }

    static void take(Sku s, int qty) { s.qty -= qty; s.soldQty += qty; }

    static int intOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsInt(); } catch (RuntimeException x) { throw ApiError.badRequest(k + " must be a number."); }
    }

    static String strOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static Payment newPayment(State st, int gatewayId) {
        Payment p = new Payment();
        p.id = st.nextId("payment");
        p.gatewayId = gatewayId;
        p.transactionDate = State.now();
        return p;
    }

    /** Cash on delivery, or a transfer (mobile wallet or bank) proven by a slip image: PaymentInfo / PayAgainRequestData. */
    static Payment manualPayment(State st, Request req, JsonObject pi, int gatewayId) {
        State.Gateway g = st.gateway(gatewayId);
        if (g == null || !g.isActive) throw ApiError.badRequest("Please choose a payment service.");
        if (g.isPaymentGateWay) throw ApiError.badRequest("Please pay with the " + g.name + " app.");
        Payment p = newPayment(st, g.id);
        p.phoneNo = strOf(pi, "phoNo");
        p.remark = strOf(pi, "remark");
        if (g.id == ShopData.COD) return p;
        if (g.id == ShopData.BANK && st.bank(intOf(pi, "bankId")) == null) throw ApiError.badRequest("Please choose a bank.");
        if (g.id == ShopData.BANK) p.bankId = intOf(pi, "bankId");
        if (p.phoneNo.isEmpty()) throw ApiError.badRequest(g.id == ShopData.BANK ? "Please enter your account number." : "Please enter your phone number.");
        JsonElement img = pi.get("approvalImage");
        String b64 = "", ext = "jpg";
        if (img != null && img.isJsonObject()) { b64 = strOf(img.getAsJsonObject(), "approvalImage"); ext = strOf(img.getAsJsonObject(), "approvalImageExtension"); }
        else if (img != null && img.isJsonPrimitive()) b64 = img.getAsString();
        if (b64.contains(",")) b64 = b64.substring(b64.indexOf(',') + 1);   // data: URL
        if (b64.isEmpty()) throw ApiError.badRequest("Please upload the payment slip.");
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(b64); } catch (IllegalArgumentException e) { bytes = new byte[0]; }
        if (bytes.length == 0) throw ApiError.badRequest("The payment slip image could not be read.");
        p.approveImg = st.saveFile(req.baseUrl(), "slip", bytes, ext.isEmpty() ? "jpg" : ext);
        return p;
    }

    /** PostOrderResponse; for a KBZPay order it carries the pre-create answer the app passes to the KBZPay app. */
    static Object postResponse(Order o) {
        Map<String, Object> pre = Json.obj("code", "", "merch_order_id", "", "msg", "", "prepay_id", "", "result", "", "sign", "", "sign_type", "");
        String nonce = "";
        long ts = 0;
        if (!o.transactionId.isEmpty()) {   // KBZPay pre-create answer
            nonce = State.randomHex(16);
            ts = System.currentTimeMillis() / 1000;
            String prepay = "KBZ" + State.randomHex(16);
            pre = Json.obj("code", "0", "merch_order_id", o.transactionId, "msg", "success", "prepay_id", prepay, "result", "SUCCESS",
                    "sign", sha256("merch_order_id=" + o.transactionId + "&nonce_str=" + nonce + "&prepay_id=" + prepay), "sign_type", "SHA256");
        }
        return Json.obj("nonceStr", nonce, "orderId", o.id, "precreate", Json.obj("response", pre), "timestamp", ts,
                "productIssues", new ArrayList<>(), "transactionId", o.transactionId);
    }

    static Object waveResponse(Order o) {
        return Json.obj("message", "Success", "transaction_id", o.transactionId, "waveUrl", "https://wavepay.example/checkout?transactionId=" + o.transactionId);
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CheckKPayStatus / CheckWaveTransactionStatus: {orderId} once the gateway has reported the transaction paid. */
    static Object checkPaid(State st, Request req, String transactionId) {
        User u = req.requireUser();
        Order o = data(st).orderByTransaction(transactionId == null ? "" : transactionId.trim());
        if (o == null || o.userId != u.id) throw ApiError.notFound("Transaction not found.");
        if (o.isDeleted) throw ApiError.badRequest("This order was cancelled.");
        for (Payment p : o.payments) if (p.gatewayId != 0 && st.gateway(p.gatewayId).isPaymentGateWay && p.statusId == ShopData.PAY_APPROVED)
            return Json.obj("orderId", o.id);
        throw ApiError.badRequest("The payment has not been completed yet.");
    }

    static Object postOrderActivity(State st, Request req) {
        own(st, req, req.requireQueryInt("orderId")).activityPosted = true;
        return Json.obj("message", "Success");
    }

    // ---------- test hooks for what happens outside the buyer app ----------

    /** The gateway reports a KBZPay/WavePay transaction paid; see State.markPaid. */
    public static boolean markPaid(State st, String transactionId) {
        Order o = data(st).orderByTransaction(transactionId);
        if (o == null || o.isDeleted) return false;
        for (Payment p : o.payments)
            if (p.statusId == ShopData.PAY_CHECKING && st.gateway(p.gatewayId) != null && st.gateway(p.gatewayId).isPaymentGateWay) {
                p.statusId = ShopData.PAY_APPROVED;
                p.approvedBy = o.gateway;
                paid(st, o);
                return true;
            }
        return false;
    }

    static Order require(State st, int orderId) {
        Order o = data(st).order(orderId);
        if (o == null) throw new IllegalArgumentException("No order " + orderId);
        return o;
    }

    /** The seller approves the order's latest payment. */
    public static void approvePayment(State st, int orderId) {
        synchronized (st) {
            Order o = require(st, orderId);
            o.last().statusId = ShopData.PAY_APPROVED;
            o.last().approvedBy = "Seller";
            paid(st, o);
        }
    }

    /** The seller rejects the order's latest payment; the buyer may pay again. */
    public static void rejectPayment(State st, int orderId, String sellerRemark) {
        synchronized (st) {
            Order o = require(st, orderId);
            o.last().statusId = ShopData.PAY_REJECTED;
            o.last().rejectedBy = "Seller";
            o.last().sellerRemark = sellerRemark == null ? "" : sellerRemark;
            data(st).notify(st, o, "Payment failed", "\u1021\u1031\u102c\u103a\u1012\u102b " + o.voucherNo
                    + " \u1021\u1010\u103d\u1000\u103a \u1004\u103d\u1031\u1015\u1031\u1038\u1001\u103b\u1031\u1019\u103e\u102f \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b",
                    "The payment for order " + o.voucherNo + " was not accepted. Please pay again.");
        }
    }

    /** The seller moves the order on: 2 packed, 3 sending, 4 sent (cash on delivery counts as paid once sent). */
    public static void setOrderStatus(State st, int orderId, int statusId, String note) {
        synchronized (st) {
            Order o = require(st, orderId);
            if (statusId < 1 || statusId > 4 || o.isDeleted) throw new IllegalArgumentException("Bad status change");
            o.statusId = statusId;
            String n = note == null ? "" : note;
            if (statusId == 2) o.takeNote = n;
            if (statusId == 3) o.sendingNote = n;
            if (statusId == 4) o.sentNote = n;
            String eng = ShopData.ORDER_STATUS[statusId];
            data(st).notify(st, o, "Order " + eng.toLowerCase(), "\u1021\u1031\u102c\u103a\u1012\u102b " + o.voucherNo + " : " + eng,
                    "Your order " + o.voucherNo + " is now " + eng.toLowerCase() + ".");
            if (statusId == 4 && o.last().gatewayId == ShopData.COD && o.last().statusId == ShopData.PAY_CHECKING) {
                o.last().statusId = ShopData.PAY_APPROVED;
                o.last().approvedBy = "Delivery";
                paid(st, o);
            }
        }
    }

    /** The seller cancels the order. */
    public static void sellerCancel(State st, int orderId, String note) {
        synchronized (st) { cancelOrder(st, require(st, orderId), "0", note == null ? "" : note); }
    }

    /** A payment was accepted: notify, and give the member points the items earn (not for reward orders). */
    static void paid(State st, Order o) {
        ShopData d = data(st);
        d.notify(st, o, "Payment received", "\u1021\u1031\u102c\u103a\u1012\u102b " + o.voucherNo
                + " \u1021\u1010\u103d\u1000\u103a \u1004\u103d\u1031\u1015\u1031\u1038\u1001\u103b\u1031\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b",
                "The payment for order " + o.voucherNo + " has been received.");
        if (o.isReward || o.pointsEarned) return;
        int n = 0;
        for (OrderItem i : o.items) { Product p = st.product(i.productId); n += (p == null ? 0 : p.memberPointEarn) * i.qty; }
        o.pointsEarned = true;
        o.pointsGiven = n;
        if (n > 0) d.addPoints(st, o.userId, ShopData.PT_EARN, n, "Earned " + n + " points from order " + o.voucherNo);
    }

    static void cancelOrder(State st, Order o, String by, String note) {
        ShopData d = data(st);
        o.isDeleted = true;
        o.cancelBy = by;
        o.cancelNote = note;
        for (OrderItem i : o.items) {
            Product p = st.product(i.productId);
            Sku s = p == null ? null : p.sku(i.skuId);
            if (s != null) { s.qty += i.qty; s.soldQty -= i.qty; }
        }
        if (o.pointsUsed > 0) d.addPoints(st, o.userId, ShopData.PT_REFUND, o.pointsUsed, "Points returned for cancelled order " + o.voucherNo);
        if (o.pointsGiven > 0) {
            int back = Math.min(o.pointsGiven, Math.max(0, d.pointBalance(o.userId)));
            if (back > 0) d.addPoints(st, o.userId, ShopData.PT_REVERSE, -back, "Points taken back for cancelled order " + o.voucherNo);
        }
        d.notify(st, o, "Order cancelled", "\u1021\u1031\u102c\u103a\u1012\u102b " + o.voucherNo
                + " \u1000\u102d\u102f \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b", "Your order " + o.voucherNo + " has been cancelled.");
    }

    // ---------- buyer actions on an order ----------

    /** Same rule as the order screen: no cancel once a payment is being checked or was accepted and the order has moved on, or a transfer was accepted. */
    static Object cancel(State st, Request req) {
        Order o = own(st, req, req.requireBodyInt("orderId", "Order"));
        if (o.isDeleted) throw ApiError.badRequest("This order has already been cancelled.");
        Payment last = o.last();
        boolean cod = last.gatewayId == ShopData.COD;
        if ((last.statusId == ShopData.PAY_CHECKING && o.statusId >= 2) || (last.statusId == ShopData.PAY_APPROVED && (!cod || o.statusId >= 2)))
            throw ApiError.badRequest("This order can no longer be cancelled.");
        cancelOrder(st, o, String.valueOf(o.userId), "");
        return Json.obj("message", "Your order has been cancelled.");
    }

    static Object payAgain(State st, Request req) {
        Order o = own(st, req, req.requireBodyInt("orderId", "Order"));
        if (o.isDeleted) throw ApiError.badRequest("This order was cancelled.");
        if (o.last().statusId != ShopData.PAY_REJECTED) throw ApiError.badRequest("You can pay again only after a payment has failed.");
        o.payments.add(manualPayment(st, req, req.json(), req.bodyInt("paymentServiceId", 0)));
        return Json.obj("message", "Success");
    }

    // ---------- reading orders ----------

    static int shownStatus(Order o) { return o.isDeleted ? 5 : o.statusId; }

    static String serviceImage(State st, int gatewayId) {
        for (State.PaymentService p : st.paymentServices) for (State.Gateway g : p.gateways) if (g.id == gatewayId) return p.imgUrl;
        return "";
    }

    /** A "Y-M-D" filter date (month and day may lack the leading zero); null when empty. */
    static LocalDate filterDay(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String[] p = s.trim().split("[-/T ]");
        try { return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])); }
        catch (RuntimeException e) { throw ApiError.badRequest("Dates must be given as year-month-day."); }
    }

    static List<Order> mine(State st, User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : data(st).orders) if (o.userId == u.id) out.add(0, o);   // newest first
        return out;
    }

    static Object history(State st, Request req) {
        User u = req.requireSelf(req.queryInt("UserId", 0));
        String voucher = req.query("VoucherNo") == null ? "" : req.query("VoucherNo").trim().toLowerCase();
        int payStatus = req.queryInt("PaymentStatusId", 0), orderStatus = req.queryInt("OrderStatusId", 0);
        LocalDate orderDay = filterDay(req.query("OrderDate")), payDay = filterDay(req.query("PaymentDate"));
        List<Object> out = new ArrayList<>();
        for (Order o : mine(st, u)) {
            if (!voucher.isEmpty() && !o.voucherNo.toLowerCase().contains(voucher)) continue;
            if (payStatus != 0 && o.last().statusId != payStatus) continue;
            if (orderStatus != 0 && shownStatus(o) != orderStatus) continue;
            if (orderDay != null && !o.orderDate.startsWith(orderDay.toString())) continue;
            if (payDay != null && !o.last().transactionDate.startsWith(payDay.toString())) continue;
            Payment last = o.last();
            out.add(Json.obj("createdDate", o.orderDate, "orderDate", o.orderDate, "orderId", o.id, "orderStatus", ShopData.ORDER_STATUS[shownStatus(o)],
                    "orderStatusId", shownStatus(o), "paymentDate", last.transactionDate, "paymentServiceImgPath", serviceImage(st, last.gatewayId),
                    "paymentStatusId", last.statusId, "paymentStatusName", ShopData.PAY_STATUS[last.statusId], "price", Math.round(o.netAmt),
                    "productUrl", o.items.get(0).url, "qty", o.qty(), "voucherNo", o.voucherNo));
        }
        return req.page(out, 10);
    }

    static Object voucherSuggestions(State st, Request req) {
        User u = req.requireSelf(req.queryInt("UserId", 0));
        String t = req.query("SearchText") == null ? "" : req.query("SearchText").trim().toLowerCase();
        List<String> out = new ArrayList<>();
        for (Order o : mine(st, u)) if (o.voucherNo.toLowerCase().contains(t)) out.add(o.voucherNo);
        return req.page(out, 10);
    }

    /** PaymentService (of a payment): the app knows cash on delivery and bank transfer by their Myanmar names. */
    static Map<String, Object> paymentServiceOf(State st, Payment p) {
        State.PaymentService ps = null;
        for (State.PaymentService x : st.paymentServices) for (State.Gateway g : x.gateways) if (g.id == p.gatewayId) ps = x;
        State.Gateway g = st.gateway(p.gatewayId);
        State.Bank b = st.bank(p.bankId);
        String name = p.gatewayId == ShopData.COD ? COD_NAME : p.gatewayId == ShopData.BANK ? BANK_NAME : ps == null ? "No payment needed" : ps.name;
        return Json.obj("imgPath", g == null ? "" : g.url, "bankName", b == null ? "" : b.name, "name", name);
    }

    static Object detail(State st, Order o) {
        List<Object> items = new ArrayList<>();
        for (OrderItem i : o.items) {
            Product p = st.product(i.productId);
            boolean getOne = i.getOneProductId != 0;
            items.add(Json.obj("id", i.productId, "name", i.name, "originalPrice", i.originalPrice, "promotePercent", i.promotePercent,
                    "promotePrice", i.price == i.originalPrice && !o.isReward ? 0.0 : i.price, "qty", i.qty, "skuId", i.skuId, "sku", i.skuValue,
                    "skuValue", i.skuValue, "url", i.url, "rewardPercent", (double) i.rewardPercent, "isGetOne", getOne,
                    "promotionGetOne", CatalogueApi.promotionGetOne(st, getOne ? p : emptyProduct())));
        }
        List<Object> pays = new ArrayList<>();
        for (Payment p : o.payments) {
            State.Bank b = st.bank(p.bankId);
            pays.add(Json.obj("approveImg", p.approveImg, "bankId", p.bankId, "bankName", b == null ? "" : b.name, "bankLogo", b == null ? "" : b.url,
                    "id", p.id, "isApproved", p.statusId == ShopData.PAY_APPROVED, "paymentService", paymentServiceOf(st, p),
                    "paymentStatus", Json.obj("id", p.statusId, "name", ShopData.PAY_STATUS[p.statusId]), "phoneNo", p.phoneNo, "remark", p.remark,
                    "sellerRemark", p.sellerRemark, "rejectedBy", p.rejectedBy, "approvedBy", p.approvedBy, "transactionDate", p.transactionDate));
        }
        State.DeliveryService ds = st.deliveryService(o.deliveryServiceId);
        State.City c = st.city(o.cityId);
        State.Township t = st.township(o.townshipId);
        Map<String, Object> service = Json.obj("fromEstDeliveryDay", ds == null ? 0 : ds.fromEstDeliveryDay, "id", ds == null ? 0 : ds.id,
                "imgPath", ds == null ? "" : ds.imgPath, "name", ds == null ? "" : ds.name, "phNo", ds == null ? "" : ds.phNo,
                "serviceAmount", o.deliveryFee, "toEstDeliveryDay", ds == null ? 0 : ds.toEstDeliveryDay);
        Map<String, Object> deli = Json.obj("deliveryService", service, "landMark", o.landmark, "address", o.address,
                "townshipName", t == null ? "" : t.name, "cityName", c == null ? "" : c.name, "phNo", o.phoNo, "remark", o.remark,
                "deliveryDate", o.deliveryDate.isEmpty() ? "" : o.deliveryDate + " (" + o.fromTime + " - " + o.toTime + ")");
        User u = st.user(o.userId);
        List<Object> oldServices = new ArrayList<>();
        State.PaymentService used = null;
        for (State.PaymentService x : st.paymentServices) for (State.Gateway g : x.gateways) if (g.id == o.last().gatewayId) used = x;
        if (used != null) oldServices.add(Json.obj("id", used.id, "imgUrl", used.imgUrl, "name", used.name));
        return Json.obj("deliveryFee", o.deliveryFee, "deliveryInfo", deli, "isDeleted", o.isDeleted, "netAmt", o.netAmt,
                "newPaymentService", CartApi.paymentServices(st), "orderDate", o.orderDate, "orderId", o.id, "orderCancelBy", o.cancelBy,
                "orderItem", items, "orderStatus", Json.obj("id", o.statusId, "name", ShopData.ORDER_STATUS[o.statusId]), "paymentInfo", pays,
                "paymentService", oldServices, "totalAmt", o.totalAmt, "userId", o.userId, "userUrl", u == null ? "" : u.url,
                "voucherNo", o.voucherNo, "takeNote", o.takeNote, "sendingNote", o.sendingNote, "sentNote", o.sentNote, "cancelNote", o.cancelNote);
    }

    /** A product with no buy-one-get-one offer, for CatalogueApi.promotionGetOne's empty answer. */
    static Product emptyProduct() { return new Product(); }

    // ---------- vouchers ----------

    static String paymentType(State st, Order o) {
        String n = (String) paymentServiceOf(st, o.last()).get("name");
        return o.last().gatewayId == ShopData.COD ? "Cash On Delivery" : o.last().gatewayId == ShopData.BANK ? "Bank Transfer" : n;
    }

    static long discount(Order o) {
        double full = 0;
        for (OrderItem i : o.items) full += i.originalPrice * i.qty;
        return Math.round(full - o.totalAmt);
    }

    static void checkVoucher(Order o) {
        if (o.isDeleted) throw ApiError.badRequest("This order was cancelled.");
    }

    static Object voucher(State st, Order o) {
        checkVoucher(o);
        User u = st.user(o.userId);
        State.City c = st.city(o.cityId);
        State.Township t = st.township(o.townshipId);
        State.Bank b = st.bank(o.last().bankId);
        List<Object> items = Json.map(o.items, i -> Json.obj("name", i.name, "originalPrice", Math.round(i.originalPrice), "price", Math.round(i.price * i.qty),
                "productId", i.productId, "promotePercent", i.promotePercent, "promotePrice", i.price == i.originalPrice ? 0 : Math.round(i.price),
                "qty", i.qty, "sku", i.skuValue, "skuId", i.skuId));
        return Json.obj("address", st.shop.address, "bankName", b == null ? "" : b.name,
                "buyerAddress", o.address + (t == null ? "" : ", " + t.name) + (c == null ? "" : ", " + c.name), "buyerName", u == null ? o.name : u.name,
                "buyerPhoneNo", o.phoNo, "buyerRemark", o.remark, "commercialTax", 0, "deliveryAmount", Math.round(o.deliveryFee),
                "discount", discount(o), "itemList", items, "netAmount", Math.round(o.netAmt), "orderDate", o.orderDate, "paymentType", paymentType(st, o),
                "phoneNo", st.shop.phoneNo, "qrCode", Qr.pngBase64(o.voucherNo), "shopName", st.shop.name, "shopUrl", st.shop.url,
                "totalAmount", Math.round(o.totalAmt), "voucherNo", o.voucherNo);
    }

    static Object posVoucher(State st, Order o) {
        checkVoucher(o);
        State.Bank b = st.bank(o.last().bankId);
        List<Object> items = new ArrayList<>();
        for (OrderItem i : o.items) {
            Product p = st.product(i.productId);
            boolean getOne = i.getOneProductId != 0;
            items.add(Json.obj("name", i.name, "price", i.price, "productId", i.productId, "qty", i.qty, "sku", i.skuValue, "skuId", i.skuId,
                    "originalPrice", i.originalPrice, "isGetOne", getOne, "promotionGetOne", CatalogueApi.promotionGetOne(st, getOne ? p : emptyProduct())));
        }
        return Json.obj("address", st.shop.address, "bankName", b == null ? "" : b.name, "cashier", "Online", "changed", 0, "commercialTax", 0.0,
                "deliveryAmount", o.deliveryFee, "discount", discount(o), "itemList", items, "netAmount", o.netAmt, "orderDate", o.orderDate,
                "orderId", o.id, "paymentType", paymentType(st, o), "phoneNo", st.shop.phoneNo, "qrCode", Qr.pngBase64(o.voucherNo),
                "shopName", st.shop.name, "taxplayerId", 0, "totalAmount", o.totalAmt, "voucherNo", o.voucherNo);
    }

    /** PaymentServiceDetail for a gateway id (what the app passes), or for a service id. */
    static Object paymentServiceDetail(State st, int id) {
        State.Gateway g = st.gateway(id);
        State.PaymentService ps = null;
        for (State.PaymentService x : st.paymentServices) if (g != null ? x.gateways.contains(g) : x.id == id) ps = x;
        if (ps == null) throw ApiError.notFound("Payment service not found.");
        if (g == null) g = ps.gateways.isEmpty() ? new State.Gateway() : ps.gateways.get(0);
        return Json.obj("accountNo", g.accountNo, "backgroundUrl", g.backgroundUrl, "holderName", g.holderName,
                "isActive", ps.isActive && g.isActive, "isPaymentGateWay", g.isPaymentGateWay, "name", ps.name, "paymentServiceId", g.id,
                "paymentType", ps.paymentType, "url", g.url);
    }
}
