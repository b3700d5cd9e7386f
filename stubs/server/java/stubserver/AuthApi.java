// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import stubserver.State.User;

/**
 * The auth service, /auth/api/Auth/... : registration with OTP, login, forgot/reset/change password,
 * account, phone, address, language, terms, Facebook login. OTP codes stand in for SMS: they are
 * printed to standard output. Calls that act on a user's own data need a bearer token.
 */
public final class AuthApi {
    private static final String P = "/auth/api/Auth/";
    private static final long OTP_MINUTES = 10, RESET_MINUTES = 15;
    private static final int OTP_MAX_TRIES = 5;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{7,15}$");

    private AuthApi() {}

    public static void register(Server s) {
        State st = s.state();
        s.route("POST", P + "registration", req -> registration(st, req));
        s.route("POST", P + "verifyregister", req -> verifyRegister(st, req));
        s.route("POST", P + "verifycode", req -> verifyCode(st, req));
        s.route("POST", P + "resendcode", req -> resendCode(st, req));
        s.route("POST", P + "login", req -> login(st, req));
        s.route("POST", P + "facebookLogin", req -> facebookLogin(st, req));
        s.route("POST", P + "forgotpassword", req -> forgotPassword(st, req));
        s.route("POST", P + "passwordreset", req -> passwordReset(st, req));
        s.route("POST", P + "changepassword", req -> changePassword(st, req));
        s.route("GET", P + "myaccount", req -> myAccount(st, req));
        s.route("POST", P + "changenameandlogo", req -> changeNameAndLogo(st, req));
        s.route("POST", P + "changephonenumber", req -> changePhoneNumber(st, req));
        s.route("POST", P + "verifychangedphonenumber", req -> verifyChangedPhoneNumber(st, req));
        s.route("POST", P + "addandchangeuseraddress", req -> changeAddress(st, req));
        s.route("POST", P + "ChangeLanguage", req -> changeLanguage(st, req));
        s.route("GET", P + "GetTermsAndConditions", req -> policies(st));
    }

    // ---------- views (keys = the app's model fields) ----------

    /** model.response.User */
    public static Map<String, Object> userView(User u) {
        return Json.obj("cityId", u.cityId, "email", u.email, "id", u.id, "name", u.name, "phoneNo", u.phoneNo, "townshipId", u.townshipId);
    }

    /** model.response.Token; an empty token ("") when none is issued. */
    static Map<String, Object> tokenView(String accessToken) {
        boolean none = accessToken == null || accessToken.isEmpty();
        return Json.obj("accessToken", none ? "" : accessToken, "accessTokenExpiration", none ? 0 : 86400,
                "refreshToken", none ? "" : State.randomHex(24));
    }

    // ---------- registration and OTP ----------

    private static Object registration(State st, Request req) {
        String name = req.requireForm("Name", "Name");
        String login = normalizeLogin(req.requireForm("EmailOrPhoneNo", "Phone number"));
        String password = req.requireForm("Password", "Password");
        checkNewPassword(password);
        User u = st.userByLogin(login);
        if (u != null && u.verified)
            throw ApiError.badRequest(isEmail(login) ? "This e-mail is already registered." : "This phone number is already registered.");
        if (u == null) {
            u = new User();
            u.id = st.nextId("user");
            u.createdDate = State.now();
            if (isEmail(login)) u.email = login; else u.phoneNo = login;
            st.users.add(u);
        }
        u.name = name;
        String occupation = req.form("OccupationId");
        if (occupation != null && occupation.trim().matches("\\d+")) u.occupationId = Integer.parseInt(occupation.trim());
        State.setPassword(u, password);
        Request.FilePart photo = req.firstFile();
        if (photo != null && photo.data.length > 0) u.url = st.saveFile(req.baseUrl(), "user" + u.id, photo.data, photo.extension());
        sendOtp(st, u, login, "register");
        return Json.obj("message", "A verification code has been sent to " + login + ".", "user", userView(u));
    }

    /** Confirms a registration or forgot-password code; issues a token. */
    private static Object verifyRegister(State st, Request req) {
        User u = verifyPending(st, req, "register", "forgot");
        return Json.obj("token", tokenView(st.issueToken(u)), "user", userView(u));
    }

    /** Same check as verifyregister, without a token. */
    private static Object verifyCode(State st, Request req) {
        User u = verifyPending(st, req, "register", "forgot");
        return Json.obj("message", "Your code is confirmed.", "user", userView(u));
    }

    private static User verifyPending(State st, Request req, String... purposes) {
        User u = requireUserById(st, req.requireBodyInt("userId", "User id"));
        String code = req.requireBodyString("code", "OTP code");
        State.Otp otp = st.otps.get(u.id);
        if (otp == null || !List.of(purposes).contains(otp.purpose))
            throw ApiError.badRequest("There is no code to confirm. Please request a new one.");
        checkOtp(otp, code);
        st.otps.remove(u.id);
        u.verified = true;
        if (otp.purpose.equals("forgot"))
            st.passwordResetAllowedUntil.put(u.id, System.currentTimeMillis() + RESET_MINUTES * 60_000);
        return u;
    }

    private static Object resendCode(State st, Request req) {
        User u = requireUserById(st, req.requireBodyInt("userId", "User id"));
        State.Otp otp = st.otps.get(u.id);
        if (otp != null) sendOtp(st, u, otp.target, otp.purpose);           // same purpose, same number: a new code
        else if (!u.verified) sendOtp(st, u, loginOf(u), "register");
        else throw ApiError.badRequest("There is no code waiting to be confirmed.");
        return Json.obj("message", "A new code has been sent to " + st.otps.get(u.id).target + ".", "user", userView(u));
    }

    /** Makes a new random 6-digit code for the user and "sends" it by printing it (stands in for the SMS gateway). */
    public static State.Otp sendOtp(State st, User u, String target, String purpose) {
        State.Otp otp = new State.Otp();
        otp.userId = u.id;
        otp.code = State.randomCode();
        otp.target = target;
        otp.purpose = purpose;
        otp.expiresAt = System.currentTimeMillis() + OTP_MINUTES * 60_000;
        st.otps.put(u.id, otp);
        System.out.println("[OTP] code " + otp.code + " for " + target + " (user " + u.id + ", " + purpose + ")");
        return otp;
    }

    private static void checkOtp(State.Otp otp, String code) {
        if (otp.attempts >= OTP_MAX_TRIES) throw ApiError.badRequest("Too many wrong codes. Please request a new one.");
        if (System.currentTimeMillis() > otp.expiresAt) throw ApiError.badRequest("The code has expired. Please request a new one.");
        if (!otp.code.equals(code.trim())) {
            otp.attempts++;
            throw ApiError.badRequest("Wrong OTP code.");
        }
    }

    // ---------- login ----------

    private static Object login(State st, Request req) {
        String login = req.requireBodyString("emailOrPhoneNo", "Phone number");
        String password = req.requireBodyString("password", "Password");
        User u = st.userByLogin(login.contains("@") ? login.toLowerCase() : login.replaceAll("[\\s-]", ""));
        if (u == null || !State.checkPassword(u, password))
            throw ApiError.badRequest("Wrong phone number (or e-mail) or password.");
        if (!u.verified)
            throw ApiError.badRequest("Your account is not verified yet. Please register again to get a new code.");
        return Json.obj("token", tokenView(st.issueToken(u)), "user", userView(u));
    }

    /** Finds the user by Facebook id, else links the account with the same e-mail, else creates one. */
    private static Object facebookLogin(State st, Request req) {
        String facebookId = req.requireBodyString("facebookId", "Facebook id");
        String name = req.bodyString("name");
        String login = req.bodyString("emailOrPhoneNo");
        User u = st.userByFacebookId(facebookId);
        if (u == null && login != null && !login.trim().isEmpty()) {
            u = st.userByLogin(login.trim().toLowerCase());
            if (u != null && !u.facebookId.isEmpty()) u = null;   // that e-mail belongs to another Facebook account
        }
        if (u == null) {
            u = new User();
            u.id = st.nextId("user");
            u.createdDate = State.now();
            u.name = name == null || name.trim().isEmpty() ? "Facebook user" : name.trim();
            if (login != null) {
                String l = login.trim();
                if (EMAIL.matcher(l).matches() && st.userByLogin(l.toLowerCase()) == null) u.email = l.toLowerCase();
                else if (PHONE.matcher(l).matches() && st.userByLogin(l) == null) u.phoneNo = l;
            }
            st.users.add(u);
        }
        u.facebookId = facebookId;
        u.verified = true;
        String dob = req.bodyString("dateOfBirth");
        if (dob != null && !dob.isEmpty()) u.dateOfBirth = dob;
        if (req.member("userImage") != null && req.member("userImage").isJsonObject()) {
            com.google.gson.JsonObject img = req.member("userImage").getAsJsonObject();
            String b64 = img.has("userImageStr") && !img.get("userImageStr").isJsonNull() ? img.get("userImageStr").getAsString() : "";
            String ext = img.has("userImageStrExtension") && !img.get("userImageStrExtension").isJsonNull() ? img.get("userImageStrExtension").getAsString() : "png";
            if (!b64.isEmpty()) u.url = st.saveFile(req.baseUrl(), "user" + u.id, decodeBase64(b64), ext);
        }
        Map<String, Object> fbUser = Json.obj("id", u.id, "facebookId", u.facebookId, "phoneNo", u.phoneNo, "email", u.email,
                "name", u.name, "dateOfBirth", u.dateOfBirth, "cityId", u.cityId, "townshipId", u.townshipId);
        return Json.obj("token", tokenView(st.issueToken(u)), "user", fbUser);
    }

    // ---------- passwords ----------

    /** Sends a code to the account's phone (or e-mail); no token yet (it comes with the verified code). */
    private static Object forgotPassword(State st, Request req) {
        String login = req.requireBodyString("emailOrPhoneNo", "Phone number");
        User u = st.userByLogin(login.contains("@") ? login.toLowerCase() : login.replaceAll("[\\s-]", ""));
        if (u == null) throw ApiError.notFound("No account uses this phone number or e-mail.");
        sendOtp(st, u, loginOf(u), "forgot");
        return Json.obj("message", "A verification code has been sent to " + loginOf(u) + ".", "token", tokenView(null), "user", userView(u));
    }

    /** Sets a new password, allowed only shortly after the forgot-password code was confirmed. */
    private static Object passwordReset(State st, Request req) {
        String login = req.requireBodyString("emailOrPhoneNo", "Phone number");
        String password = req.requireBodyString("password", "Password");
        User u = st.userByLogin(login.contains("@") ? login.toLowerCase() : login.replaceAll("[\\s-]", ""));
        if (u == null) throw ApiError.notFound("No account uses this phone number or e-mail.");
        Long until = st.passwordResetAllowedUntil.get(u.id);
        if (until == null || until < System.currentTimeMillis())
            throw ApiError.forbidden("Please confirm the code sent to your phone first.");
        checkNewPassword(password);
        State.setPassword(u, password);
        st.passwordResetAllowedUntil.remove(u.id);
        return Json.obj("message", "Your password has been reset.", "token", tokenView(st.issueToken(u)), "user", userView(u));
    }

    private static Object changePassword(State st, Request req) {
        User u = req.requireSelf(req.bodyInt("userId", 0));
        String oldPassword = req.requireBodyString("oldPassword", "Old password");
        String newPassword = req.requireBodyString("newPassword", "New password");
        if (!State.checkPassword(u, oldPassword)) throw ApiError.badRequest("Your old password is wrong.");
        checkNewPassword(newPassword);
        if (newPassword.equals(oldPassword)) throw ApiError.badRequest("The new password must be different from the old one.");
        State.setPassword(u, newPassword);
        return Json.obj("message", "Your password has been changed.", "token", tokenView(req.token), "user", userView(u));
    }

    /** The rule the app checks too: at least 6 characters, with a letter and a digit. */
    private static void checkNewPassword(String password) {
        if (password.length() < 6 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*"))
            throw ApiError.badRequest("Password must be at least 6 characters long and contain a letter and a digit.");
    }

    // ---------- account ----------

    private static Object myAccount(State st, Request req) {
        User u = req.requireSelf(req.queryInt("Id", 0));
        State.City c = st.city(u.cityId);
        State.Township t = st.township(u.townshipId);
        return Json.obj("address", u.address, "cityName", c == null ? "" : c.name, "email", u.email, "id", u.id, "name", u.name,
                "phoneNo", u.phoneNo, "townName", t == null ? "" : t.name, "url", u.url, "userTypeName", "Buyer");
    }

    private static Object changeNameAndLogo(State st, Request req) {
        String userId = req.form("UserId");
        User u = req.requireSelf(userId != null && userId.trim().matches("\\d+") ? Integer.parseInt(userId.trim()) : 0);
        String name = req.form("Name");
        Request.FilePart photo = req.firstFile();
        boolean hasPhoto = photo != null && photo.data.length > 0;
        if ((name == null || name.trim().isEmpty()) && !hasPhoto) throw ApiError.badRequest("Name is required.");
        if (name != null && !name.trim().isEmpty()) {
            if (name.trim().length() > 100) throw ApiError.badRequest("Name is too long.");
            u.name = name.trim();
        }
        if (hasPhoto) u.url = st.saveFile(req.baseUrl(), "user" + u.id, photo.data, photo.extension());
        return Json.obj("message", "Your profile has been updated.");
    }

    /** Sends a code to the new number; the number changes when it is confirmed. */
    private static Object changePhoneNumber(State st, Request req) {
        User u = req.requireSelf(req.bodyInt("userId", 0));
        String phone = normalizePhone(req.requireBodyString("emailOrPhoneNo", "Phone number"));
        if (phone.equals(u.phoneNo)) throw ApiError.badRequest("This is already your phone number.");
        if (st.userByLogin(phone) != null) throw ApiError.badRequest("This phone number is already used by another account.");
        u.pendingPhoneNo = phone;
        sendOtp(st, u, phone, "phone");
        return Json.obj("user", userView(u));
    }

    private static Object verifyChangedPhoneNumber(State st, Request req) {
        User u = req.requireSelf(req.bodyInt("userId", 0));
        String code = req.requireBodyString("code", "OTP code");
        State.Otp otp = st.otps.get(u.id);
        if (otp == null || !otp.purpose.equals("phone") || u.pendingPhoneNo.isEmpty())
            throw ApiError.badRequest("There is no code to confirm. Please request a new one.");
        String phone = req.bodyString("emailOrPhoneNo");
        if (phone != null && !phone.trim().isEmpty() && !phone.replaceAll("[\\s-]", "").equals(u.pendingPhoneNo))
            throw ApiError.badRequest("The phone number does not match the one the code was sent to.");
        checkOtp(otp, code);
        if (st.userByLogin(u.pendingPhoneNo) != null) throw ApiError.badRequest("This phone number is already used by another account.");
        st.otps.remove(u.id);
        u.phoneNo = u.pendingPhoneNo;
        u.pendingPhoneNo = "";
        return Json.obj("message", "Your phone number has been changed.", "token", tokenView(req.token), "user", userView(u));
    }

    /** The profile address (city, township, address, landmark, label). */
    private static Object changeAddress(State st, Request req) {
        User u = req.requireSelf(req.bodyInt("userId", 0));
        String address = req.requireBodyString("address", "Address");
        if (address.length() > 1000) throw ApiError.badRequest("Address must be at most 1000 characters.");
        int cityId = req.bodyInt("cityId", 0);
        if (st.city(cityId) == null) throw ApiError.badRequest("Please choose a city.");
        int townId = req.bodyInt("townId", 0);
        State.Township t = st.township(townId);
        if (!st.townshipsOf(cityId).isEmpty() && (t == null || t.cityId != cityId))
            throw ApiError.badRequest("Please choose a township.");
        String label = req.bodyString("labelName");
        String landmark = req.bodyString("landMark");
        u.address = address;
        u.cityId = cityId;
        u.townshipId = t == null ? 0 : townId;
        u.landmark = landmark == null ? "" : landmark.trim();
        u.labelName = label == null || label.trim().isEmpty() ? "Home" : label.trim();
        return Json.obj("message", "Your address has been saved.");
    }

    /** Sent without a token by the app, so the user is the body's userId (or the token's, when one is sent). */
    private static Object changeLanguage(State st, Request req) {
        int userId = req.bodyInt("userId", 0);
        User u = req.user != null ? req.requireSelf(userId) : requireUserById(st, userId);
        int language = req.bodyInt("language", 0);
        if (language != 1 && language != 2) throw ApiError.badRequest("language must be 1 (English) or 2 (Myanmar).");
        u.language = language;
        return Json.obj("message", "Success");
    }

    /** The terms and policies (model.response.Policy), in serNo order. */
    public static List<Object> policies(State st) {
        List<State.Policy> list = new java.util.ArrayList<>(st.policies);
        list.sort(Comparator.comparingInt(p -> p.serNo));
        return Json.map(list, p -> Json.obj("createdBy", p.createdBy, "createdDate", p.createdDate, "description", p.description,
                "id", p.id, "serNo", p.serNo, "title", p.title));
    }

    // ---------- helpers ----------

    private static User requireUserById(State st, int id) {
        if (id == 0) throw ApiError.badRequest("User id is required.");
        User u = st.user(id);
        if (u == null) throw ApiError.notFound("User not found.");
        return u;
    }

    private static boolean isEmail(String login) { return login.contains("@"); }

    private static String loginOf(User u) { return u.phoneNo.isEmpty() ? u.email : u.phoneNo; }

    /** A valid e-mail (lower-cased) or phone number (spaces and dashes removed); 400 otherwise. */
    private static String normalizeLogin(String s) {
        String v = s.trim();
        if (v.contains("@")) {
            if (!EMAIL.matcher(v).matches()) throw ApiError.badRequest("Please enter a valid phone number or e-mail.");
            return v.toLowerCase();
        }
        v = v.replaceAll("[\\s-]", "");
        if (!PHONE.matcher(v).matches()) throw ApiError.badRequest("Please enter a valid phone number or e-mail.");
        return v;
    }

    private static String normalizePhone(String s) {
        String v = s.trim().replaceAll("[\\s-]", "");
        if (!PHONE.matcher(v).matches()) throw ApiError.badRequest("Please enter a valid phone number.");
        return v;
    }

    private static byte[] decodeBase64(String b64) {
        String data = b64.contains(",") && b64.startsWith("data:") ? b64.substring(b64.indexOf(',') + 1) : b64;
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("The image is not valid base64.");
        }
    }
}
