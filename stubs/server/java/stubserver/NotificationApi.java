// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import stubserver.ShopData.Notification;
import stubserver.State.User;

/** The buyer's notifications (added by OrderApi when an order is placed, paid, cancelled or moves on): list and mark seen. */
public final class NotificationApi {
    private NotificationApi() {}

    public static void register(Server s) {
        State st = s.state();
        s.route("GET", "/shop/api/Order/GetNotificationBuyer", req -> list(st, req));
        s.route("GET", "/shop/api/Order/SeenNotification", req -> seen(st, req));
    }

    /** NotificationResponse list, newest first, 10 a page; count = how many are still unseen. */
    private static Object list(State st, Request req) {
        User u = req.requireUser();
        ShopData d = st.shopData;
        int unseen = d.unseen(u.id);
        List<Object> out = new ArrayList<>();
        for (Notification n : d.notifications)
            if (n.userId == u.id)
                out.add(0, Json.obj("title", n.title, "body", n.body, "bodyEng", n.bodyEng, "count", unseen, "id", n.id, "isSeen", n.isSeen,
                        "url", n.url, "notificationDate", n.date, "redirectAction", n.redirectAction, "referenceAttribute", n.referenceAttribute));
        return req.page(out, 10);
    }

    /** Marks one seen; "Success" only when it was unseen (the app then lowers its badge). */
    private static Object seen(State st, Request req) {
        User u = req.requireUser();
        int id = req.requireQueryInt("Id");
        for (Notification n : st.shopData.notifications)
            if (n.id == id && n.userId == u.id) {
                if (n.isSeen) return Json.obj("message", "Already seen");
                n.isSeen = true;
                return Json.obj("message", "Success");
            }
        throw ApiError.notFound("Notification not found.");
    }
}
