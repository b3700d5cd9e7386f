/*
 * Holds a product's detail data as one data class with nested data classes for its brand,
 * policies, per-SKU pricing, images, variants and a get-one promotion. Almost every property
 * defaults to zero, false, an empty string, an empty list or a new nested instance, so the outer
 * class and most nested ones can be built with no arguments. ProductSkuImage and VariantValue are
 * the exceptions, with read-only properties that must all be passed.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * Only highLightMain, returnPolicy, shippingInfo and warranty are nullable among the nested-object
 * properties, and highLightMain alone defaults to null. brand, installation, productPromotion and
 * promotionGetOne can never be null. estFrom, estTo and ref are typed Any?, so callers must check
 * the runtime type before using them.
 */
data class P2ProductDetailResponse(
   var brand: Brand = Brand(),
   var categorySteps: List<String> = listOf(),
   var description: String = "",
   var estFrom: Any? = null,
   var estTo: Any? = null,
   var highLightMain: HighlightMain? = null,
   var id: Int = 0,
   var installation: Installation= Installation(),
   var isFav: Boolean= false,
   var isPreOrder: Boolean= false,
   var leftQty: Int = 0,
   var memberPointEarn: Int = 0,
   var message: String = "",
   var name: String = "",
   var originalPrice: Double = 0.0,
   var priceId: Int= 0,
   var productCategoryId: Int = 0,
   var productClips: List<ProductClip> = listOf(),
   var productImage: List<ProductImage> = listOf(),
   var productCategory: List<ProductCategory> = listOf(),
   var productPromotion: ProductPromotion = ProductPromotion(),
   var promoteId: Int= 0,
   var promotePercent: Int= 0,
   var promotePrice: Double= 0.0,
   var qty: Int= 0,
   var ref: Any? = null,
   var returnPolicy: ReturnPolicy? =ReturnPolicy(),
   var sharedUrl: String = "",
   var shippingInfo: ShippingInfo? = ShippingInfo(),
   var sizeChart: List<SizeChart> = listOf(),
   var skuValue: List<SkuValue> = listOf(),
   var soldQty: Int = 0,
   var statusCode: Int= 0,
   var tagsList: List<Tags> = listOf(),
   var variant: List<Variant> = arrayListOf(),
   var variantValues: List<VariantValue> = listOf(),
   var warranty: Warranty?= Warranty(),
   var isGetOne: Boolean= false,
   var promotionGetOne: PromotionGetOne= PromotionGetOne()
) {
   /**
    * logoUrl is the only nullable field here and defaults to null, while the other strings default
    * to empty.
    */
   data class Brand(
      var description: String = "",
      var id: Int = 0,
      var logoUrl: String? = null,
      var name: String = "",
      var url: String = ""
   )
   data class HighlightMain(
      var body: String = "",
      var id: Int = 0,
      var isMain: Boolean = false,
      var productId: Int = 0,
      var serNo: Int = 0,
      var title: String = ""
   )
   data class Installation(
      var createdBy: Int = 0,
      var createdDate: String = "",
      var description: String = "",
      var id: Int = 0,
      var serNo: Int = 0,
      var title: String = ""
   )
   /**
    * This is the element type of SkuValue.productSkuImages. It has no defaults, so every field
    * must be supplied when one is built.
    */
   data class ProductSkuImage(
      val id: Int,
      val productId: Int,
      val skuId: Int,
      val thumbnailUrl: String,
      val url: String
   )

   /**
    * The amounts are Double but percent is an Int, so a fractional percentage cannot be held.
    */
   data class ProductPromotion(
      var createdBy: Int = 0,
      var createdDate: String = "",
      var fixedAmt: Double= 0.0,
      var id: Int = 0,
      var percent: Int = 0,
      var product: String = "",
      var productId: Int = 0,
      var promoCode: String = "",
      var totalAmt: Double =0.0,
      var updatedBy: String = "",
      var updatedDate: String = ""
   )

   data class ReturnPolicy(
      var createdBy: Int = 0,
      var createdDate: String = "",
      var description: String = "",
      var id: Int = 0,
      var serNo: Int = 0,
      var title: String = ""
   )

   data class ShippingInfo(
      var createdBy: Int = 0,
      var createdDate: String = "",
      var description: String = "",
      var id: Int = 0,
      var serNo: Int = 0,
      var title: String = ""
   )

   data class SizeChart(
      var id: Int= 0,
      var product: String = "",
      var productId: Int= 0,
      var serNo: Int = 0,
      var thumbnailUrl: String= "",
      var url: String = ""
   )

   /**
    * Carries per-SKU stock and price values next to the product-level qty, soldQty, originalPrice
    * and promotePrice of the outer class. The date fields are plain strings, so no date format is
    * checked here.
    */
   data class SkuValue(
      var bestBeforeDate: String= "",
      var canPreOrder: Boolean= false,
      var expireDate: String = "",
      var fixedAmount: Double= 0.0,
      var isShowLeftQty: Boolean= false,
      var isShowSoldQty: Boolean= false,
      var manufactureDate: String= "",
      var memberPointEarn: Int = 0,
      var originalPrice: Double = 0.0,
      var point: Int= 0,
      var productPreOrder: String= "",
      var productSkuImages: List<ProductSkuImage> = listOf(),
      var promotePercent: Int = 0,
      var promotePrice: Double = 0.0,
      var qty: Int= 0,
      var rewardAmount: Double = 0.0,
      var rewardPercent: Int =0,
      var skuId: Int =0,
      var soldQty: Int =0,
      var value: String = ""
   )

   /**
    * Every field is a required val, so an instance cannot change after construction and copy is
    * the way to derive an altered one.
    */
   data class VariantValue(
      val message: String,
      val ref: String,
      val statusCode: Int,
      val url: String,
      val valueId: Int,
      val valueName: String
   )

   data class Warranty(
      var createdBy: Int = 0,
      var createdDate: String = "",
      var description: String = "",
      var id: Int = 0,
      var serNo: Int = 0,
      var title: String = ""
   )

   /**
    * Because the outer promotionGetOne is never null, a product without get-one data still holds
    * this default instance, with isActive false and both product ids 0. getOneProductImage is a
    * mutable ArrayList, unlike the read-only List fields elsewhere.
    */
   data class PromotionGetOne(
      var productId: Int = 0,
      var getOneProductId: Int = 0,
      var category: String= "",
      var getOneProductName: String= "",
      var getOneDescription: String= "",
      var getOneOriginalPrice: Double= 0.0,
      var getOneProductImage: ArrayList<GetOneProductImage> = arrayListOf(),
      var skuId: Int= 0,
      var isActive: Boolean= false,
      var getProductDetailSkuValueForGetOne: SkuDetail = SkuDetail(),
      var url: String= ""
   ) {
      data class GetOneProductImage(
         var id: Int= 0,
         var publicId: Int= 0,
         var url: String= "",
         var thumbnailPublicId: Int= 0,
         var thumbnailUrl: String= "",
         var isMain: Boolean= false,
         var productId: Int= 0,
         var seqNo: Int= 0
      )

      // Keeps only the SKU id and its value string, a small subset of the fields in SkuValue.
      data class SkuDetail(
         var skuId: Int= 0,
         var value: String= ""
      )
   }
}
