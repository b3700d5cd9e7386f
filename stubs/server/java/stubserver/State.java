// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in server holds, in memory. Fields named like the top-level keys of
 * seed.json are filled from it by Gson at start; the rest (users' tokens, OTPs, wish lists,
 * uploaded files...) start empty. Other modules may add their own fields or keep their own maps.
 * All handler calls run while holding this object's monitor (see Server), so plain collections are fine.
 */
public class State {
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    // ===================== seeded from seed.json =====================
    public Shop shop = new Shop();
    public List<Policy> policies = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();       // main categories, each with sub-categories (3 levels)
    public List<Brand> brands = new ArrayList<>();
    public List<Tag> tags = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<BannerLink> bannerLinks = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public List<Township> townships = new ArrayList<>();
    public List<DeliveryService> deliveryServices = new ArrayList<>();
    public List<TimeSlot> deliveryTimeSlots = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();
    public List<PaymentService> paymentServices = new ArrayList<>();
    public List<MemberLevel> memberLevels = new ArrayList<>();
    public List<RewardProduct> rewardProducts = new ArrayList<>();
    public List<User> users = new ArrayList<>();                // none in the seed; registration adds them

    // ===================== runtime only =====================
    public Map<String, Integer> tokens = new HashMap<>();                       // access token -> user id
    public Map<Integer, Otp> otps = new HashMap<>();                            // user id -> the pending OTP
    public Map<Integer, Long> passwordResetAllowedUntil = new HashMap<>();      // user id -> epoch millis (after a verified forgot-password OTP)
    public Map<Integer, Map<Integer, String>> wishLists = new HashMap<>();      // user id -> (product id -> date added), in insertion order
    public Map<String, byte[]> files = new HashMap<>();                         // uploaded files served at /files/<name>
    public Map<String, Integer> sequences = new HashMap<>();                    // last id used per kind, see nextId
    public transient ShopData shopData = new ShopData();                        // part 2: carts, addresses, orders, notifications, points

    /** Test hook: the KBZPay/WavePay gateway reports this transaction paid (nothing else does). False if no such open transaction. */
    public synchronized boolean markPaid(String transactionId) { return OrderApi.markPaid(this, transactionId); }

    // ===================== seed classes (field names = seed.json keys) =====================
    public static class Shop { public String name = "", address = "", phoneNo = "", url = "", email = ""; }

    public static class Policy { public int id, serNo, createdBy; public String title = "", description = "", createdDate = ""; }

    public static class Category {
        public int id;
        public String name = "", description = "", url = "", backgroundUrl = "", videoUrl = "";
        public List<Category> subCategories = new ArrayList<>();
        public transient int parentId, level;   // level 1 = main, 2 = sub-category 1, 3 = sub-category 2
    }

    public static class Brand { public int id; public String name = "", logoUrl = "", url = "", description = ""; }

    public static class Tag { public int id; public String name = ""; }

    public static class Product {
        public int id, categoryId, brandId, orderCount, memberPointEarn, priceId;
        public String name = "", description = "", createdDate = "";
        public List<Integer> tagIds = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public String clip = "";                       // YouTube URL or ""
        public Promotion promotion;                    // null = no promotion
        public GetOne getOne;                          // buy one, get this one free; null = none
        public List<Variant> variants = new ArrayList<>();   // empty in the seed -> a "Default" variant is made
        public List<Sku> skus = new ArrayList<>();
        public boolean isPreOrder;
        public Integer estFrom, estTo;                 // estimated delivery days for pre-order, or null
        public String highlight = "", warranty = "", returnPolicy = "", shippingInfo = "", installation = "";
        public List<String> sizeChart = new ArrayList<>();

        /** Lowest SKU price: the product's display price. */
        public long originalPrice() {
            long min = Long.MAX_VALUE;
            for (Sku s : skus) min = Math.min(min, s.price);
            return min == Long.MAX_VALUE ? 0 : min;
        }
        public int promotePercent() { return promotion == null ? 0 : promotion.percent; }
        /** Promoted price of a given price, or 0 when there is no promotion (the app treats 0 as "no promotion"). */
        public long promotePrice(long price) { return promotePercent() == 0 ? 0 : Math.round(price * (100 - promotePercent()) / 100.0); }
        public long promotePrice() { return promotePrice(originalPrice()); }
        /** What a buyer pays for one unit of a SKU. */
        public long unitPrice(Sku s) { return promotePercent() == 0 ? s.price : promotePrice(s.price); }
        public int totalQty() { int n = 0; for (Sku s : skus) n += s.qty; return n; }
        public int soldQty() { int n = 0; for (Sku s : skus) n += s.soldQty; return n; }
        public Sku sku(int skuId) { for (Sku s : skus) if (s.skuId == skuId) return s; return null; }
        public String mainImage() { return images.isEmpty() ? "" : images.get(0); }
    }

    public static class Promotion { public int id, percent; public String promoCode = "", createdDate = ""; }

    public static class GetOne { public int getOneProductId, skuId; public boolean isActive = true; }

    public static class Variant {
        public int variantId;
        public String name = "";
        public List<VariantValue> values = new ArrayList<>();
    }

    public static class VariantValue { public int valueId; public String valueName = "", url = ""; }

    public static class Sku {
        public int skuId, qty, soldQty;
        public long price;
        public List<String> values = new ArrayList<>();    // one value name per variant, in variant order
        public List<String> images = new ArrayList<>();
        public transient List<Integer> valueIds = new ArrayList<>();
        /** Comma-joined value names, e.g. "Red,M" ("Default" when the product has no variants); the app matches on it. */
        public String value() { return String.join(",", values); }
    }

    public static class Question {
        public int id, productId, userId;
        public String name = "", text = "", createdDateTime = "";
        public Answer answer;   // null = not answered yet
    }

    public static class Answer { public int answerId; public String text = "", createdDateTime = ""; }

    public static class Banner { public int id, bannerType, bannerLinkId, isWeb; public String name = "", url = ""; }

    public static class BannerLink { public int id; public String name = ""; }

    public static class City { public int id, createdBy; public String name = "", remark = "", createdDate = ""; }

    public static class Township {
        public int id, cityId, deliveryServiceId, deliveryServiceTimeId;
        public String name = "", description = "";
        public double serviceAmount;
    }

    public static class DeliveryService {
        public int id, fromEstDeliveryDay, toEstDeliveryDay;
        public String name = "", imgPath = "", phNo = "";
        public double serviceAmount;
    }

    public static class TimeSlot { public int id; public String fromTime = "", toTime = ""; }

    public static class Bank { public int id; public String name = "", holderName = "", accountNo = "", url = "", selectUrl = ""; }

    /** A payment service as the cart shows it; its gateways' ids are what orders send as paymentServiceId. */
    public static class PaymentService {
        public int id, serNo;
        public String name = "", paymentType = "", url = "", imgUrl = "";
        public boolean isActive = true;
        public List<Gateway> gateways = new ArrayList<>();
    }

    public static class Gateway {
        public int id;
        public String name = "", url = "", accountNo = "", holderName = "", backgroundUrl = "";
        public boolean isPaymentGateWay, isActive = true;
    }

    public static class MemberLevel { public int id, minPoint, maxPoint; public String name = "", description = "", url = ""; }

    public static class RewardProduct {
        public int id, productId, point, rewardPercent;
        public String startDate = "", endDate = "";
        /** What is left to pay after the reward, for a given price: the Ks the app shows beside the points. */
        public long rewardAmount(long price) { return price - Math.round(price * rewardPercent / 100.0); }
        /** The same amount, as the cart's fixed price and the order's unit price. */
        public long fixedAmount(long price) { return rewardAmount(price); }
        public boolean activeAt(String dateTime) { return startDate.compareTo(dateTime) <= 0 && dateTime.compareTo(endDate) <= 0; }
    }

    // ===================== runtime classes =====================
    public static class User {
        public int id, occupationId, cityId, townshipId;
        public int language = 2;                       // 1 English, 2 Myanmar
        public String name = "", email = "", phoneNo = "", userType = "buyer";
        public String password;                        // only in seed.json (plain); hashed at load
        public String passwordHash = "", salt = "";
        public String facebookId = "", dateOfBirth = "", url = "";
        public String address = "", landmark = "", labelName = "";
        public String pendingPhoneNo = "";             // asked for by change-phone, until verified
        public boolean verified;                       // registration OTP confirmed
        public String createdDate = "";
    }

    public static class Otp {
        public int userId, attempts;
        public String code, target, purpose;           // purpose: "register", "forgot" or "phone"
        public long expiresAt;
    }

    // ===================== loading =====================

    /** Loads a state from a seed file. */
    public static State load(Path seed) {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            State s = Json.GSON.fromJson(r, State.class);
            s.init();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed file " + seed + ": " + e.getMessage(), e);
        }
    }

    /** The seed file: system property stubserver.seed, else stubs/server/seed.json (or seed.json) in the working directory or a parent. */
    public static Path findSeed() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            for (String rel : new String[] {"stubs/server/seed.json", "server/seed.json", "seed.json"}) {
                Path p = dir.resolve(rel);
                if (Files.isRegularFile(p)) return p;
            }
        }
        throw new IllegalStateException("seed.json not found (set -Dstubserver.seed=/path/to/seed.json)");
    }

    private void init() {
        for (Category c : categories) initCategory(c, 0, 1);
        for (Product p : products) {
            if (p.variants.isEmpty()) {
                Variant v = new Variant();
                v.variantId = 100;
                v.name = "Default";
                VariantValue val = new VariantValue();
                val.valueName = "Default";
                v.values.add(val);
                p.variants.add(v);
                for (Sku s : p.skus) { s.values.clear(); s.values.add("Default"); }
            }
            int n = 0;
            for (Variant v : p.variants) for (VariantValue val : v.values) if (val.valueId == 0) val.valueId = p.id * 1000 + (++n);
            for (Sku s : p.skus) {
                if (s.values.size() != p.variants.size()) throw new IllegalStateException("SKU " + s.skuId + " of product " + p.id + " needs one value per variant");
                s.valueIds = new ArrayList<>();
                for (int i = 0; i < s.values.size(); i++) {
                    VariantValue val = valueByName(p.variants.get(i), s.values.get(i));
                    if (val == null) throw new IllegalStateException("SKU " + s.skuId + ": unknown value " + s.values.get(i));
                    s.valueIds.add(val.valueId);
                }
            }
        }
        for (User u : users) {
            if (u.password != null) { setPassword(u, u.password); u.password = null; }
            if (u.createdDate.isEmpty()) u.createdDate = now();
        }
        for (Question q : questions) bump("question", q.id);
        for (User u : users) bump("user", u.id);
    }

    private void initCategory(Category c, int parentId, int level) {
        c.parentId = parentId;
        c.level = level;
        for (Category sub : c.subCategories) initCategory(sub, c.id, level + 1);
    }

    private void bump(String kind, int id) { sequences.merge(kind, id, Math::max); }

    // ===================== ids, time, files =====================

    /** Next id for a kind of record ("user", "question", "order"...), above every id seeded or used so far. */
    public int nextId(String kind) { return sequences.merge(kind, 1, Integer::sum); }

    /** The current time as the app's date format, yyyy-MM-dd'T'HH:mm:ss. */
    public static String now() { return LocalDateTime.now().format(DATE_TIME); }

    /** Stores an uploaded (or decoded base64) file and gives its URL on this server. */
    public String saveFile(String baseUrl, String prefix, byte[] data, String ext) {
        String name = (prefix + "-" + randomHex(6) + "." + (ext == null || ext.isEmpty() ? "png" : ext.replaceAll("[^A-Za-z0-9]", ""))).toLowerCase();
        files.put(name, data);
        return baseUrl + "/files/" + name;
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A random 6-digit code. */
    public static String randomCode() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }

    // ===================== users, passwords, tokens =====================

    public User user(int id) { for (User u : users) if (u.id == id) return u; return null; }

    /** Finds a user by e-mail (contains '@', case-insensitive) or phone number. */
    public User userByLogin(String emailOrPhoneNo) {
        if (emailOrPhoneNo == null) return null;
        String key = emailOrPhoneNo.trim();
        for (User u : users) {
            if (key.contains("@") ? key.equalsIgnoreCase(u.email) : key.equals(u.phoneNo)) return u;
        }
        return null;
    }

    public User userByFacebookId(String facebookId) {
        for (User u : users) if (!u.facebookId.isEmpty() && u.facebookId.equals(facebookId)) return u;
        return null;
    }

    public static void setPassword(User u, String password) {
        u.salt = randomHex(16);
        u.passwordHash = hash(u.salt, password);
    }

    public static boolean checkPassword(User u, String password) {
        if (u.passwordHash.isEmpty() || password == null) return false;
        return MessageDigest.isEqual(u.passwordHash.getBytes(StandardCharsets.US_ASCII), hash(u.salt, password).getBytes(StandardCharsets.US_ASCII));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a new random access token for the user. */
    public String issueToken(User u) {
        String t = randomHex(24);
        tokens.put(t, u.id);
        return t;
    }

    public User userForToken(String token) {
        if (token == null) return null;
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    // ===================== catalogue look-ups =====================

    public Product product(int id) { for (Product p : products) if (p.id == id) return p; return null; }

    public Product requireProduct(int id) {
        Product p = product(id);
        if (p == null) throw ApiError.notFound("Product not found.");
        return p;
    }

    /** Any category (main, sub-category 1 or 2) by id. */
    public Category category(int id) { return findCategory(categories, id); }

    private static Category findCategory(List<Category> list, int id) {
        for (Category c : list) {
            if (c.id == id) return c;
            Category f = findCategory(c.subCategories, id);
            if (f != null) return f;
        }
        return null;
    }

    /** The categories from the main one down to the given one. */
    public List<Category> categoryChain(int id) {
        List<Category> chain = new ArrayList<>();
        for (Category c = category(id); c != null; c = c.parentId == 0 ? null : category(c.parentId)) chain.add(0, c);
        return chain;
    }

    /** Whether the product's category is the given one or lies below it. */
    public boolean inCategory(Product p, int categoryId) {
        for (Category c : categoryChain(p.categoryId)) if (c.id == categoryId) return true;
        return false;
    }

    public Brand brand(int id) { for (Brand b : brands) if (b.id == id) return b; return null; }

    public Tag tag(int id) { for (Tag t : tags) if (t.id == id) return t; return null; }

    public City city(int id) { for (City c : cities) if (c.id == id) return c; return null; }

    public Township township(int id) { for (Township t : townships) if (t.id == id) return t; return null; }

    public List<Township> townshipsOf(int cityId) {
        List<Township> out = new ArrayList<>();
        for (Township t : townships) if (t.cityId == cityId) out.add(t);
        return out;
    }

    public DeliveryService deliveryService(int id) { for (DeliveryService d : deliveryServices) if (d.id == id) return d; return null; }

    public Bank bank(int id) { for (Bank b : banks) if (b.id == id) return b; return null; }

    public PaymentService paymentService(int id) { for (PaymentService p : paymentServices) if (p.id == id) return p; return null; }

    /** The gateway with this id (what orders send as paymentServiceId) and its service, or null. */
    public Gateway gateway(int id) {
        for (PaymentService p : paymentServices) for (Gateway g : p.gateways) if (g.id == id) return g;
        return null;
    }

    public RewardProduct rewardProductFor(int productId) {
        String now = now();
        for (RewardProduct r : rewardProducts) if (r.productId == productId && r.activeAt(now)) return r;
        return null;
    }

    /** The product ids in the user's wish list, in the order they were added, with the date added. */
    public Map<Integer, String> wishList(int userId) { return wishLists.computeIfAbsent(userId, k -> new LinkedHashMap<>()); }

    private static VariantValue valueByName(Variant v, String name) {
        for (VariantValue val : v.values) if (val.valueName.equals(name)) return val;
        return null;
    }
}
