// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import stubserver.State.Category;
import stubserver.State.Product;
import stubserver.State.Sku;

/**
 * The catalogue part of the shop service, /shop/api/... : home lists, categories, brands, tags,
 * banners, cities and townships, search and suggestions, product detail (phase I and II), variant
 * values, related products, Q&A and the wish list, plus the home list of reward products.
 * Everything is computed from {@link State}; only the wish list and asking a question need a token.
 */
public final class CatalogueApi {
    private static final String P = "/shop/api/Product/", M = "/shop/api/Miscellaneous/";

    private CatalogueApi() {}

    public static void register(Server s) {
        State st = s.state();
        // home lists
        s.route("GET", P + "GetLandingProductPromotion", req -> req.page(Json.map(filterSorted(st, p -> p.promotePercent() > 0, byPromotion()), CatalogueApi::listItem), 10));
        s.route("GET", P + "GetLandingProductLatest", req -> req.page(Json.map(filterSorted(st, p -> true, latest()), CatalogueApi::newItem), 10));
        s.route("GET", P + "GetLandingProductPromotionBuyOneGetOne", req -> req.page(Json.map(filterSorted(st, p -> hasGetOne(st, p), latest()), CatalogueApi::newItem), 10));
        s.route("GET", P + "GetBestSellingProduct", req -> req.page(Json.map(filterSorted(st, p -> p.orderCount > 0, bestSelling()), CatalogueApi::popularItem), 10));
        s.route("GET", P + "GetAllProductListBuyer", req -> allProductsByCategory(st, req));
        s.route("GET", P + "GetLandingProductCategory", req -> landingCategory(st, req));
        s.route("GET", "/shop/api/MemberPoint/GetRewardProduct", req -> rewardProducts(st, req));
        // categories, brands, tags, banners, places
        s.route("GET", M + "GetMainCategoryForHomePage", req -> Json.map(st.categories, c -> Json.obj("description", c.description, "id", c.id, "name", c.name, "url", c.url)));
        s.route("GET", M + "GetMainCategoryForDetail", req -> Json.map(st.categories, c -> categoryForDetail(st, c)));
        s.route("GET", M + "GetMainCategoryById", req -> categoryById(st, req));
        s.route("GET", M + "GetTag", req -> Json.map(st.tags, t -> Json.obj("id", t.id, "name", t.name)));
        s.route("GET", M + "GetBrand", req -> Json.map(st.brands, b -> Json.obj("id", b.id, "logoUrl", b.logoUrl, "name", b.name, "url", b.url)));
        s.route("GET", M + "GetBannerList", req -> banners(st, req));
        s.route("GET", M + "GetBannerById", req -> bannerById(st, req));
        s.route("GET", M + "GetBannerLink", req -> Json.map(st.bannerLinks, l -> Json.obj("id", l.id, "name", l.name)));
        s.route("GET", M + "GetPolicy", req -> AuthApi.policies(st));
        s.route("GET", M + "GetCity", req -> Json.obj("cityList", Json.map(st.cities, c -> Json.obj("createdBy", c.createdBy,
                "createdDate", c.createdDate, "id", c.id, "name", c.name, "remark", c.remark))));
        s.route("GET", M + "GetTownship", req -> townships(st, req));
        // search
        s.route("GET", P + "ProductSearch", req -> search(st, req));
        s.route("GET", P + "GetProductNameSuggestion", req -> suggestions(st, req));
        // product detail
        s.route("GET", P + "GetProductDetail", req -> productDetail(st, st.requireProduct(req.requireQueryInt("ProductId"))));
        s.route("GET", P + "GetProductDetail_v2", req -> productDetailV2(st, req, st.requireProduct(req.requireQueryInt("ProductId"))));
        s.route("POST", P + "GetVariantValue", req -> variantValues(st, req));
        s.route("GET", P + "GetProductByRelatedCategry", req -> relatedByCategory(st, req));
        s.route("GET", P + "GetProductByRelatedTag", req -> relatedByTag(st, req));
        s.route("GET", P + "GetProductByBrand", req -> productsByBrand(st, req));
        s.route("GET", P + "GetQAndAByBuyer", req -> questions(st, req));
        s.route("POST", P + "SaveQuestion", req -> saveQuestion(st, req));
        s.route("GET", P + "GetWishlist", req -> wishList(st, req));
        s.route("POST", P + "UpdateWishlist", req -> updateWishList(st, req));
    }

    // ---------- filtering and sorting ----------

    static List<Product> filterSorted(State st, Predicate<Product> keep, Comparator<Product> order) {
        List<Product> out = new ArrayList<>();
        for (Product p : st.products) if (keep.test(p)) out.add(p);
        out.sort(order);
        return out;
    }

    static Comparator<Product> latest() { return Comparator.comparing((Product p) -> p.createdDate).reversed().thenComparingInt(p -> p.id); }

    static Comparator<Product> bestSelling() { return Comparator.comparingInt((Product p) -> -p.orderCount).thenComparingInt(p -> p.id); }

    static Comparator<Product> byPromotion() { return Comparator.comparingInt((Product p) -> -p.promotePercent()).thenComparing(latest()); }

    /** What a buyer pays for the cheapest SKU: the price searches sort on. */
    static long effectivePrice(Product p) { return p.promotePercent() > 0 ? p.promotePrice() : p.originalPrice(); }

    static boolean hasGetOne(State st, Product p) {
        return p.getOne != null && p.getOne.isActive && st.product(p.getOne.getOneProductId) != null;
    }

    // ---------- list item views (keys = the app's models) ----------

    /** ProductListItem / PromotionItems: name, originalPrice, productId, promotePercent, promotePrice, url. */
    public static Map<String, Object> listItem(Product p) {
        return Json.obj("name", p.name, "originalPrice", p.originalPrice(), "productId", p.id, "promotePercent", p.promotePercent(),
                "promotePrice", p.promotePrice(), "url", p.mainImage());
    }

    /** NewItems / BrandItem: createdDate plus the list item. */
    public static Map<String, Object> newItem(Product p) {
        Map<String, Object> m = Json.obj("createdDate", p.createdDate);
        m.putAll(listItem(p));
        return m;
    }

    /** PopularItems. */
    static Map<String, Object> popularItem(Product p) {
        return Json.obj("orderCount", p.orderCount, "name", p.name, "originalPrice", p.originalPrice(), "id", p.id,
                "promotePercent", p.promotePercent(), "promotePrice", p.promotePrice(), "url", p.mainImage());
    }

    /** Product (search result). */
    static Map<String, Object> searchItem(Product p) {
        return Json.obj("createdDate", p.createdDate, "id", p.id, "name", p.name, "orderCount", p.orderCount, "originalPrice", p.originalPrice(),
                "promotePercent", p.promotePercent(), "promotePrice", p.promotePrice(), "qty", p.totalQty(), "url", p.mainImage());
    }

    // ---------- home ----------

    private static Object allProductsByCategory(State st, Request req) {
        List<Object> mains = new ArrayList<>();
        for (Category c : st.categories) {
            List<Product> ps = filterSorted(st, p -> st.inCategory(p, c.id), latest());
            mains.add(Json.obj("id", c.id, "name", c.name, "productListBuyers", req.page(Json.map(ps, CatalogueApi::listItem), 10), "url", c.url));
        }
        return Json.obj("mainCategory", mains);
    }

    private static Object landingCategory(State st, Request req) {
        Category c = requireCategory(st, req.requireQueryInt("ProductCategoryId"));
        List<Object> items = new ArrayList<>();
        for (Product p : req.page(filterSorted(st, p -> st.inCategory(p, c.id), latest()), 10)) {
            List<Category> chain = st.categoryChain(p.categoryId);
            Category sub = chain.size() > c.level ? chain.get(c.level) : chain.get(chain.size() - 1);
            Map<String, Object> m = listItem(p);
            m.put("subCategoryId", sub.id);
            m.put("subCategoryName", sub.name);
            items.add(m);
        }
        return Json.obj("landingProductCategory", items, "mainCategoryId", c.id, "mainCategoryName", c.name, "url", c.url);
    }

    /** Reward products on offer now (RewardItem / RewardProductResponse). */
    private static Object rewardProducts(State st, Request req) {
        String now = State.now();
        List<Object> out = new ArrayList<>();
        for (State.RewardProduct r : st.rewardProducts) {
            Product p = st.product(r.productId);
            if (p == null || !r.activeAt(now)) continue;
            long price = p.originalPrice();
            out.add(Json.obj("endDate", r.endDate, "fixedAmount", r.fixedAmount(price), "id", r.id, "name", p.name, "originalPrice", price,
                    "point", r.point, "productId", p.id, "rewardAmount", r.rewardAmount(price), "rewardPercent", r.rewardPercent,
                    "startDate", r.startDate, "url", p.mainImage()));
        }
        return req.page(out, 10);
    }

    // ---------- categories, banners, places ----------

    static Category requireCategory(State st, int id) {
        Category c = st.category(id);
        if (c == null) throw ApiError.notFound("Category not found.");
        return c;
    }

    /** SearchCategoryData: the tree under a main category and the brands that have products in it. */
    private static Object categoryForDetail(State st, Category c) {
        List<Object> subs = Json.map(c.subCategories, s1 -> Json.obj("id", s1.id, "name", s1.name, "url", s1.url,
                "subCategory2", Json.map(s1.subCategories, s2 -> Json.obj("id", s2.id, "name", s2.name, "url", s2.url))));
        List<Object> brands = new ArrayList<>();
        for (State.Brand b : st.brands) {
            boolean has = false;
            for (Product p : st.products) if (p.brandId == b.id && st.inCategory(p, c.id)) has = true;
            if (has) brands.add(Json.obj("mainCategoryId", c.id, "brandId", b.id, "brandName", b.name, "url", b.logoUrl));
        }
        return Json.obj("id", c.id, "name", c.name, "description", c.description, "url", c.url, "backgroundUrl", c.backgroundUrl,
                "subCategory1", subs, "brand", brands);
    }

    /** CategoryData: a category with its direct sub-categories and their product counts. */
    private static Object categoryById(State st, Request req) {
        Category c = requireCategory(st, req.requireQueryInt("productCategoryId"));
        List<Object> subs = new ArrayList<>();
        for (Category s : c.subCategories) {
            int count = 0;
            for (Product p : st.products) if (st.inCategory(p, s.id)) count++;
            subs.add(Json.obj("id", s.id, "mainCategoryId", c.id, "name", s.name, "productCount", count, "url", s.url, "variant", new ArrayList<>()));
        }
        return Json.obj("id", c.id, "name", c.name, "subCategory", subs, "url", c.url, "videoUrl", c.videoUrl);
    }

    static Map<String, Object> bannerView(State.Banner b) {
        return Json.obj("bannerLinkId", b.bannerLinkId, "id", b.id, "name", b.name, "url", b.url, "isWeb", b.isWeb);
    }

    private static Object banners(State st, Request req) {
        int type = req.requireQueryInt("bannerType");
        List<Object> out = new ArrayList<>();
        for (State.Banner b : st.banners) if (b.bannerType == type) out.add(bannerView(b));
        return out;
    }

    private static Object bannerById(State st, Request req) {
        int id = req.requireQueryInt("id");
        for (State.Banner b : st.banners) if (b.id == id) return bannerView(b);
        throw ApiError.notFound("Banner not found.");
    }

    /** TownData: the city's townships with their delivery service, fee and estimated days. */
    private static Object townships(State st, Request req) {
        int cityId = req.requireQueryInt("CityId");
        if (st.city(cityId) == null) throw ApiError.notFound("City not found.");
        return Json.obj("townList", Json.map(st.townshipsOf(cityId), t -> {
            State.DeliveryService d = st.deliveryService(t.deliveryServiceId);
            return Json.obj("cityId", t.cityId, "deliveryServiceId", t.deliveryServiceId, "deliveryServiceTimeId", t.deliveryServiceTimeId,
                    "description", t.description, "fromEstDeliveryDay", d == null ? 0 : d.fromEstDeliveryDay, "id", t.id, "name", t.name,
                    "serviceAmount", t.serviceAmount, "toEstDeliveryDay", d == null ? 0 : d.toEstDeliveryDay);
        }));
    }

    // ---------- search ----------

    /**
     * SearchType: 1 text (ProductName), 2 category and 6 sub-category (ProductCategoryId, any level),
     * 3 tags (tagIds, any of them), 4 latest, 5 promotion, 7 best selling, 9 buy one get one; other
     * values search everything. Choose: 1 price low to high, 2 high to low, 3 latest, 4 best selling.
     */
    private static Object search(State st, Request req) {
        int type = req.queryInt("SearchType", 1);
        Predicate<Product> keep;
        Comparator<Product> order = Comparator.comparingInt(p -> p.id);
        switch (type) {
            case 1: {
                String text = req.query("ProductName");
                String t = text == null ? "" : text.trim().toLowerCase();
                keep = p -> t.isEmpty() || matchesText(st, p, t);
                break;
            }
            case 2: case 6: {
                int cat = req.queryInt("ProductCategoryId", 0);
                if (cat == 0) throw ApiError.badRequest("ProductCategoryId is required.");
                requireCategory(st, cat);
                keep = p -> st.inCategory(p, cat);
                break;
            }
            case 3: {
                List<Integer> tags = req.queryInts("tagIds");
                tags.removeIf(id -> id == 0);
                keep = p -> tags.isEmpty() || p.tagIds.stream().anyMatch(tags::contains);
                break;
            }
            case 4: keep = p -> true; order = latest(); break;
            case 5: keep = p -> p.promotePercent() > 0; order = byPromotion(); break;
            case 7: keep = p -> p.orderCount > 0; order = bestSelling(); break;
            case 9: keep = p -> hasGetOne(st, p); order = latest(); break;
            default: keep = p -> true;
        }
        switch (req.queryInt("Choose", 0)) {
            case 1: order = Comparator.comparingLong(CatalogueApi::effectivePrice).thenComparingInt(p -> p.id); break;
            case 2: order = Comparator.comparingLong((Product p) -> -effectivePrice(p)).thenComparingInt(p -> p.id); break;
            case 3: order = latest(); break;
            case 4: order = bestSelling(); break;
            default: break;
        }
        List<Product> found = filterSorted(st, keep, order);
        return Json.obj("count", found.size(), "productList", Json.map(req.page(found, 10), CatalogueApi::searchItem));
    }

    /** Text matches the name, brand, category or a tag of the product (lower-cased text). */
    private static boolean matchesText(State st, Product p, String t) {
        if (p.name.toLowerCase().contains(t)) return true;
        State.Brand b = st.brand(p.brandId);
        if (b != null && b.name.toLowerCase().contains(t)) return true;
        for (Category c : st.categoryChain(p.categoryId)) if (c.name.toLowerCase().contains(t)) return true;
        for (int id : p.tagIds) { State.Tag tag = st.tag(id); if (tag != null && tag.name.toLowerCase().contains(t)) return true; }
        return false;
    }

    /** Product names containing the text, those starting with it first. */
    private static Object suggestions(State st, Request req) {
        String text = req.query("SearchText");
        String t = text == null ? "" : text.trim().toLowerCase();
        if (t.isEmpty()) return new ArrayList<>();
        List<Product> found = filterSorted(st, p -> p.name.toLowerCase().contains(t),
                Comparator.comparing((Product p) -> !p.name.toLowerCase().startsWith(t)).thenComparing(p -> p.name));
        return Json.map(req.page(found, 10), p -> Json.obj("name", p.name, "imageUrl", p.mainImage()));
    }

    // ---------- product detail ----------

    static List<Object> productCategories(State st, Product p) {
        return Json.map(st.categoryChain(p.categoryId), c -> Json.obj("isMainCategory", c.level == 1, "productCategoryId", c.id,
                "productCategoryName", c.name, "url", c.url));
    }

    static List<Object> productImages(Product p) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < p.images.size(); i++)
            out.add(Json.obj("createdBy", 1, "createdDate", p.createdDate, "id", p.id * 100 + i + 1, "isMain", i == 0, "productId", p.id,
                    "thumbnailUrl", p.images.get(i) + "?size=thumb", "url", p.images.get(i)));
        return out;
    }

    static Map<String, Object> clipView(Product p) {
        boolean has = !p.clip.isEmpty();
        return Json.obj("clipPath", p.clip, "name", has ? p.name : "", "productId", has ? p.id : 0, "seqNo", has ? 1 : 0, "videoType", has ? "youtube" : "");
    }

    static List<Object> tagsView(State st, Product p) {
        List<Object> out = new ArrayList<>();
        for (int id : p.tagIds) { State.Tag t = st.tag(id); if (t != null) out.add(Json.obj("id", t.id, "name", t.name)); }
        return out;
    }

    static List<Object> variantsView(Product p) { return Json.map(p.variants, v -> Json.obj("name", v.name, "variantId", v.variantId)); }

    /** VariantValue (both phases): one value of a variant. */
    static Map<String, Object> valueView(State.VariantValue v) {
        return Json.obj("message", "", "ref", "", "statusCode", 200, "url", v.url, "valueId", v.valueId, "valueName", v.valueName);
    }

    /** The product's SKUs as model.response.SkuValue (phase I), with reward values when the product is a reward product. */
    static List<Object> skuValuesV1(State st, Product p) {
        State.RewardProduct r = st.rewardProductFor(p.id);
        return Json.map(p.skus, s -> Json.obj("fixedAmount", r == null ? 0 : r.fixedAmount(s.price), "originalPrice", s.price,
                "point", r == null ? 0 : r.point, "promotePercent", p.promotePercent(), "promotePrice", p.promotePrice(s.price), "qty", s.qty,
                "rewardAmount", r == null ? 0 : r.rewardAmount(s.price), "rewardPercent", r == null ? 0 : r.rewardPercent, "skuId", s.skuId,
                "value", s.value()));
    }

    /** Phase I detail (ProductDetailResponse); variantValues are the values of the first variant. */
    static Object productDetail(State st, Product p) {
        return Json.obj("description", p.description, "id", p.id, "name", p.name, "price", p.originalPrice(), "priceId", p.priceId,
                "productCategory", productCategories(st, p), "productCategoryId", p.categoryId, "productClip", clipView(p),
                "productImage", productImages(p), "promoteId", p.promotion == null ? 0 : p.promotion.id, "promotePercent", p.promotePercent(),
                "promotePrice", p.promotePrice(), "qty", p.totalQty(), "sharedUrl", sharedUrl(p), "skuValue", skuValuesV1(st, p),
                "tagsList", tagsView(st, p), "variant", variantsView(p), "variantValues", Json.map(p.variants.get(0).values, CatalogueApi::valueView));
    }

    static String sharedUrl(Product p) { return "https://shop.example/productdetails?productId=" + p.id; }

    /** P2ProductDetailResponse.PromotionGetOne for a product (all empty when it has no buy-one-get-one offer). */
    public static Map<String, Object> promotionGetOne(State st, Product p) {
        Product g = hasGetOne(st, p) ? st.product(p.getOne.getOneProductId) : null;
        Sku gs = g == null ? null : g.sku(p.getOne.skuId);
        if (g == null || gs == null)
            return Json.obj("productId", 0, "getOneProductId", 0, "category", "", "getOneProductName", "", "getOneDescription", "",
                    "getOneOriginalPrice", 0, "getOneProductImage", new ArrayList<>(), "skuId", 0, "isActive", false,
                    "getProductDetailSkuValueForGetOne", Json.obj("skuId", 0, "value", ""), "url", "");
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < g.images.size(); i++)
            images.add(Json.obj("id", g.id * 100 + i + 1, "publicId", 0, "url", g.images.get(i), "thumbnailPublicId", 0,
                    "thumbnailUrl", g.images.get(i) + "?size=thumb", "isMain", i == 0, "productId", g.id, "seqNo", i + 1));
        List<Category> chain = st.categoryChain(g.categoryId);
        return Json.obj("productId", p.id, "getOneProductId", g.id, "category", chain.isEmpty() ? "" : chain.get(chain.size() - 1).name,
                "getOneProductName", g.name, "getOneDescription", g.description, "getOneOriginalPrice", gs.price, "getOneProductImage", images,
                "skuId", gs.skuId, "isActive", p.getOne.isActive, "getProductDetailSkuValueForGetOne", Json.obj("skuId", gs.skuId, "value", gs.value()),
                "url", g.mainImage());
    }

    static Map<String, Object> infoBlock(Product p, int n, String title, String text) {
        if (text.isEmpty()) return null;
        return Json.obj("createdBy", 1, "createdDate", p.createdDate, "description", text, "id", p.id * 10 + n, "serNo", n, "title", title);
    }

    /** Phase II detail (P2ProductDetailResponse); isFav needs the caller's token, if any. */
    static Object productDetailV2(State st, Request req, Product p) {
        State.Brand b = st.brand(p.brandId);
        State.RewardProduct r = st.rewardProductFor(p.id);
        List<String> steps = new ArrayList<>();
        for (Category c : st.categoryChain(p.categoryId)) steps.add(c.name);
        List<Object> skus = Json.map(p.skus, s -> Json.obj("bestBeforeDate", "", "canPreOrder", p.isPreOrder, "expireDate", "",
                "fixedAmount", r == null ? 0 : r.fixedAmount(s.price), "isShowLeftQty", true, "isShowSoldQty", true, "manufactureDate", "",
                "memberPointEarn", p.memberPointEarn, "originalPrice", s.price, "point", r == null ? 0 : r.point,
                "productPreOrder", p.isPreOrder ? "Pre-order" : "",
                "productSkuImages", Json.map(s.images, u -> Json.obj("id", s.skuId * 10 + s.images.indexOf(u) + 1, "productId", p.id,
                        "skuId", s.skuId, "thumbnailUrl", u + "?size=thumb", "url", u)),
                "promotePercent", p.promotePercent(), "promotePrice", p.promotePrice(s.price), "qty", s.qty,
                "rewardAmount", r == null ? 0 : r.rewardAmount(s.price), "rewardPercent", r == null ? 0 : r.rewardPercent,
                "skuId", s.skuId, "soldQty", s.soldQty, "value", s.value()));
        State.Promotion pr = p.promotion;
        Map<String, Object> promotion = Json.obj("createdBy", pr == null ? 0 : 1, "createdDate", pr == null ? "" : pr.createdDate,
                "fixedAmt", pr == null ? 0 : p.originalPrice() - p.promotePrice(), "id", pr == null ? 0 : pr.id, "percent", p.promotePercent(),
                "product", pr == null ? "" : p.name, "productId", pr == null ? 0 : p.id, "promoCode", pr == null ? "" : pr.promoCode,
                "totalAmt", p.promotePrice(), "updatedBy", "", "updatedDate", "");
        List<Object> sizeChart = new ArrayList<>();
        for (int i = 0; i < p.sizeChart.size(); i++)
            sizeChart.add(Json.obj("id", p.id * 10 + i + 1, "product", p.name, "productId", p.id, "serNo", i + 1,
                    "thumbnailUrl", p.sizeChart.get(i) + "?size=thumb", "url", p.sizeChart.get(i)));
        boolean fav = req.user != null && st.wishList(req.user.id).containsKey(p.id);
        return Json.obj(
                "brand", b == null ? Json.obj("description", "", "id", 0, "logoUrl", null, "name", "", "url", "")
                        : Json.obj("description", b.description, "id", b.id, "logoUrl", b.logoUrl, "name", b.name, "url", b.url),
                "categorySteps", steps, "description", p.description, "estFrom", p.estFrom, "estTo", p.estTo,
                "highLightMain", p.highlight.isEmpty() ? null : Json.obj("body", p.highlight, "id", p.id, "isMain", true, "productId", p.id, "serNo", 1, "title", "Highlight"),
                "id", p.id, "installation", infoBlock(p, 1, "Installation", p.installation), "isFav", fav, "isPreOrder", p.isPreOrder,
                "leftQty", p.totalQty(), "memberPointEarn", p.memberPointEarn, "message", "", "name", p.name, "originalPrice", p.originalPrice(),
                "priceId", p.priceId, "productCategoryId", p.categoryId,
                "productClips", p.clip.isEmpty() ? new ArrayList<>() : List.of(clipView(p)),
                "productImage", productImages(p), "productCategory", productCategories(st, p), "productPromotion", promotion,
                "promoteId", pr == null ? 0 : pr.id, "promotePercent", p.promotePercent(), "promotePrice", p.promotePrice(), "qty", p.totalQty(),
                "ref", null, "returnPolicy", infoBlock(p, 2, "Return Policy", p.returnPolicy), "sharedUrl", sharedUrl(p),
                "shippingInfo", infoBlock(p, 3, "Shipping Info", p.shippingInfo), "sizeChart", sizeChart, "skuValue", skus,
                "soldQty", p.soldQty(), "statusCode", 200, "tagsList", tagsView(st, p), "variant", variantsView(p),
                "variantValues", Json.map(p.variants.get(0).values, CatalogueApi::valueView),
                "warranty", infoBlock(p, 4, "Warranty", p.warranty), "isGetOne", hasGetOne(st, p), "promotionGetOne", promotionGetOne(st, p));
    }

    /**
     * The values of variant currentVariantId found in SKUs whose value for selectedVariantId is
     * selectedValueId (the next spinner's choices after one is picked).
     */
    private static Object variantValues(State st, Request req) {
        Product p = st.requireProduct(req.requireBodyInt("productId", "productId"));
        int current = variantIndex(p, req.bodyInt("currentVariantId", 0));
        if (current < 0) throw ApiError.badRequest("currentVariantId is not a variant of this product.");
        int selectedVariant = req.bodyInt("selectedVariantId", 0);
        int selected = selectedVariant == 0 ? -1 : variantIndex(p, selectedVariant);
        if (selectedVariant != 0 && selected < 0) throw ApiError.badRequest("selectedVariantId is not a variant of this product.");
        int valueId = req.bodyInt("selectedValueId", 0);
        List<Object> out = new ArrayList<>();
        for (State.VariantValue v : p.variants.get(current).values) {
            for (Sku s : p.skus) {
                if ((selected < 0 || s.valueIds.get(selected) == valueId) && s.valueIds.get(current) == v.valueId) {
                    out.add(valueView(v));
                    break;
                }
            }
        }
        return out;
    }

    private static int variantIndex(Product p, int variantId) {
        for (int i = 0; i < p.variants.size(); i++) if (p.variants.get(i).variantId == variantId) return i;
        return -1;
    }

    // ---------- related products and brands ----------

    private static Object relatedByCategory(State st, Request req) {
        Category c = requireCategory(st, req.requireQueryInt("CategoryId"));
        List<Product> ps = filterSorted(st, p -> st.inCategory(p, c.id), bestSelling());
        return Json.map(req.page(ps, 10), p -> {
            Map<String, Object> m = listItem(p);
            m.put("productCategoryId", p.categoryId);
            return m;
        });
    }

    /** Products sharing a tag with TagIDs, those sharing the most first. */
    private static Object relatedByTag(State st, Request req) {
        List<Integer> tags = req.queryInts("TagIDs");
        List<Product> ps = filterSorted(st, p -> p.tagIds.stream().anyMatch(tags::contains),
                Comparator.comparingLong((Product p) -> -p.tagIds.stream().filter(tags::contains).count()).thenComparing(bestSelling()));
        return Json.map(req.page(ps, 10), p -> {
            Map<String, Object> m = listItem(p);
            m.put("tagId", new ArrayList<>(p.tagIds));
            return m;
        });
    }

    private static Object productsByBrand(State st, Request req) {
        State.Brand b = st.brand(req.requireQueryInt("BrandId"));
        if (b == null) throw ApiError.notFound("Brand not found.");
        List<Product> ps = filterSorted(st, p -> p.brandId == b.id, latest());
        return Json.obj("brandLogo", b.logoUrl, "brandName", b.name, "description", b.description,
                "products", Json.map(req.page(ps, 10), CatalogueApi::newItem), "url", b.url);
    }

    // ---------- questions and answers ----------

    private static Object questions(State st, Request req) {
        Product p = st.requireProduct(req.requireQueryInt("ProductId"));
        List<State.Question> qs = new ArrayList<>();
        for (State.Question q : st.questions) if (q.productId == p.id) qs.add(q);
        qs.sort(Comparator.comparing((State.Question q) -> q.createdDateTime).reversed());
        return Json.map(qs, q -> Json.obj("text", q.text, "name", q.name, "createdDateTime", q.createdDateTime,
                "anserResponse", q.answer == null ? Json.obj("answerId", 0, "createdDateTime", "", "text", "")
                        : Json.obj("answerId", q.answer.answerId, "createdDateTime", q.answer.createdDateTime, "text", q.answer.text)));
    }

    private static Object saveQuestion(State st, Request req) {
        State.User u = req.requireUser();
        Product p = st.requireProduct(req.requireBodyInt("productId", "productId"));
        String text = req.requireBodyString("text", "Question");
        if (text.length() > 500) throw ApiError.badRequest("Question must be at most 500 characters.");
        State.Question q = new State.Question();
        q.id = st.nextId("question");
        q.productId = p.id;
        q.userId = u.id;
        q.name = u.name;
        q.text = text;
        q.createdDateTime = State.now();
        st.questions.add(q);
        return Json.obj("message", "Success", "id", q.id);
    }

    // ---------- wish list ----------

    private static Object wishList(State st, Request req) {
        State.User u = req.requireUser();
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : st.wishList(u.id).entrySet()) {
            Product p = st.product(e.getKey());
            if (p == null) continue;
            long from = Long.MAX_VALUE, to = 0;
            for (Sku s : p.skus) { from = Math.min(from, p.unitPrice(s)); to = Math.max(to, p.unitPrice(s)); }
            if (from == Long.MAX_VALUE) from = 0;
            out.add(0, Json.obj("fromPrice", from, "hasFromToPrice", from != to, "isFav", true, "name", p.name,
                    "originalPrice", p.originalPrice(), "productId", p.id, "promotePercent", p.promotePercent(), "promotePrice", p.promotePrice(),
                    "toPrice", to, "url", p.mainImage(), "whishListDate", e.getValue()));
        }
        return out;
    }

    private static Object updateWishList(State st, Request req) {
        State.User u = req.requireUser();
        Product p = st.requireProduct(req.requireQueryInt("productId"));
        if (req.query("isFav") == null) throw ApiError.badRequest("isFav is required.");
        boolean fav = req.queryBool("isFav", false);
        Map<Integer, String> list = st.wishList(u.id);
        if (fav) list.putIfAbsent(p.id, State.now());
        else list.remove(p.id);
        return Json.obj("message", fav ? "Added to your wish list." : "Removed from your wish list.");
    }
}
