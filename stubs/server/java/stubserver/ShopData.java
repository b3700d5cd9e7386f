// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime state of part 2 (carts, delivery addresses, orders, payments, notifications, member points),
 * kept in State.shopData. All of it starts empty; every change goes through the handlers or the test
 * hooks (State.markPaid, OrderApi.approvePayment/rejectPayment/setOrderStatus/sellerCancel).
 */
public class ShopData {
    public static final int COD = 7, BANK = 5, KBZPAY_GATEWAY = 2, WAVEPAY_GATEWAY = 1;
    public static final int PAY_CHECKING = 1, PAY_APPROVED = 2, PAY_REJECTED = 3;
    public static final String[] ORDER_STATUS = {"", "Ordered", "Packed", "Sending", "Sent", "Cancelled"};
    public static final String[] PAY_STATUS = {"", "Checking", "Success", "Fail"};
    /** Point history types (configMemberPointTypeId). */
    public static final int PT_EARN = 1, PT_REDEEM = 2, PT_REFUND = 3, PT_REVERSE = 4;

    public Map<Integer, List<CartLine>> carts = new HashMap<>();     // user id -> cart lines, in the order added
    public Map<Integer, Checkout> checkouts = new HashMap<>();       // user id -> delivery choices for the next order
    public List<Address> addresses = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<PointEntry> points = new ArrayList<>();

    public static class CartLine { public int productId, skuId, qty; }

    public static class Checkout {
        public String remark = "";
        public int overrideCityId, overrideTownshipId;               // set by UpdateDeliveryinfo, cleared by ConfirmSelectedAddress
        public String overrideAddress = "";
        public String deliveryDate = "", fromTime = "", toTime = ""; // chosen slot, yyyy-MM-dd and HH:mm
        public int buyNowProductId, buyNowSkuId;                     // last buy-now detail asked for
    }

    public static class Address {
        public int id, userId, cityId, townshipId;
        public String address = "", labelName = "", landmark = "";
        public boolean selected;
    }

    public static class Order {
        public int id, userId, statusId = 1;                         // 1 ordered, 2 packed, 3 sending, 4 sent
        public String voucherNo = "", orderDate = "";
        public List<OrderItem> items = new ArrayList<>();
        public String address = "", landmark = "", name = "", phoNo = "", remark = "";
        public int cityId, townshipId, deliveryServiceId;
        public String deliveryDate = "", fromTime = "", toTime = "";
        public double totalAmt, deliveryFee, netAmt;
        public String takeNote = "", sendingNote = "", sentNote = "", cancelNote = "", cancelBy = "";
        public boolean isDeleted, activityPosted, pointsEarned;
        public boolean isReward;
        public int pointsUsed, pointsGiven;
        public List<Payment> payments = new ArrayList<>();
        public String transactionId = "", gateway = "";              // KBZPay / WavePay gateway transaction, if any
        public Payment last() { return payments.get(payments.size() - 1); }
        public int qty() { int n = 0; for (OrderItem i : items) n += i.qty; return n; }
    }

    public static class OrderItem {
        public int productId, skuId, qty, promotePercent, rewardPercent, point;
        public String name = "", skuValue = "", url = "";
        public double originalPrice, price;                          // price = what one unit costs the buyer
        public int getOneProductId, getOneSkuId;                     // free item, 0 = none
    }

    public static class Payment {
        public int id, gatewayId, bankId, statusId = PAY_CHECKING;
        public String phoneNo = "", remark = "", sellerRemark = "", approveImg = "", approvedBy = "", rejectedBy = "", transactionDate = "";
    }

    public static class Notification {
        public int id, userId;
        public String title = "", body = "", bodyEng = "", url = "", date = "", redirectAction = "", referenceAttribute = "";
        public boolean isSeen;
    }

    public static class PointEntry {
        public int id, userId, typeId, point;                        // point is negative when taken
        public String remark = "", createdDate = "";
    }

    // ---------- helpers ----------

    public List<CartLine> cart(int userId) { return carts.computeIfAbsent(userId, k -> new ArrayList<>()); }

    public Checkout checkout(int userId) { return checkouts.computeIfAbsent(userId, k -> new Checkout()); }

    public List<Address> addressesOf(int userId) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) if (a.userId == userId) out.add(0, a);   // newest first: the oldest (the default) comes last
        return out;
    }

    public Order order(int id) { for (Order o : orders) if (o.id == id) return o; return null; }

    public Order orderByTransaction(String transactionId) {
        if (transactionId == null || transactionId.isEmpty()) return null;
        for (Order o : orders) if (transactionId.equals(o.transactionId)) return o;
        return null;
    }

    public int pointBalance(int userId) { int n = 0; for (PointEntry p : points) if (p.userId == userId) n += p.point; return n; }

    public void addPoints(State st, int userId, int typeId, int point, String remark) {
        PointEntry e = new PointEntry();
        e.id = st.nextId("point");
        e.userId = userId;
        e.typeId = typeId;
        e.point = point;
        e.remark = remark;
        e.createdDate = State.now();
        points.add(e);
    }

    /** The member level for a point total: the highest level whose minPoint it reaches (the lowest level otherwise). */
    public static State.MemberLevel level(State st, int totalPoint) {
        State.MemberLevel best = null, lowest = null;
        for (State.MemberLevel l : st.memberLevels) {
            if (l.minPoint <= totalPoint && (best == null || l.minPoint > best.minPoint)) best = l;
            if (lowest == null || l.minPoint < lowest.minPoint) lowest = l;
        }
        return best != null ? best : lowest;
    }

    /** Points expire a year after they were last earned (a year from now when none were). */
    public String pointsExpire(int userId) {
        String last = null;
        for (PointEntry p : points) if (p.userId == userId && p.typeId == PT_EARN) last = p.createdDate;
        LocalDateTime t = last == null ? LocalDateTime.now() : LocalDateTime.parse(last, State.DATE_TIME);
        return t.plusYears(1).format(State.DATE_TIME);
    }

    public void notify(State st, Order o, String title, String body, String bodyEng) {
        Notification n = new Notification();
        n.id = st.nextId("notification");
        n.userId = o.userId;
        n.title = title;
        n.body = body;
        n.bodyEng = bodyEng;
        n.url = o.items.isEmpty() ? "" : o.items.get(0).url;
        n.date = State.now();
        n.redirectAction = "GetOrderDetail";
        n.referenceAttribute = String.valueOf(o.id);
        notifications.add(n);
    }

    public int unseen(int userId) { int n = 0; for (Notification x : notifications) if (x.userId == userId && !x.isSeen) n++; return n; }
}
