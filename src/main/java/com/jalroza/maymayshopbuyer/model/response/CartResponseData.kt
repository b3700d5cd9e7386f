/*
 * Nested mutable data classes hold a cart's totals, delivery details, payment options, product
 * lines and issues. Every property has a non-null default: nested objects start as fresh instances
 * and lists start empty, so any of these classes can be built with no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * The three amounts are stored independently, and nothing here derives totalAmt or netAmt from the
 * fee or the product prices. Only newPaymentService and productInfo are mutable list types that
 * can be edited in place.
 */
data class CartResponseData (
        var deliveryFee: Double = 0.0,
        var deliveryInfo: DeliveryInfoCart = DeliveryInfoCart(),
        var netAmt: Double = 0.0,
        var newPaymentService: MutableList<NewPaymentService> = ArrayList(),
        var paymentService: List<PaymentServiceCart> = emptyList(),
        var productInfo: ArrayList<ProductInfo> = ArrayList(),
        var productIssues: List<ProductIssue> = emptyList(),
        var totalAmt: Double = 0.0
) {
    /**
     * Each entry groups its gateways under one paymentType; serNo is stored as given and is not
     * used for sorting here.
     */
    data class NewPaymentService(
            var id: Int = 0,
            var name: String = "",
            var paymentServiceGateWay: List<PaymentServiceGateWay> = emptyList(),
            var paymentType: String = "",
            var serNo: Int = 0,
            var url: String = ""
    )

    data class PaymentServiceCart(
            var id: Int = 0,
            var imgUrl: String = "",
            var name: String = ""
    )

    /**
     * Estimated delivery is held two ways: as a day range from fromEstDeliveryDay to
     * toEstDeliveryDay, and as a date string with from and to time strings.
     */
    data class DeliveryInfoCart(
            var address: String = "",
            var areaInfo: String = "",
            var cityId: Int = 0,
            var cityName: String = "",
            var deliveryAmt: Double = 0.0,
            var deliveryDate: String = "",
            var deliveryFromTime: String = "",
            var deliveryServiceId: Int = 0,
            var deliveryToTime: String = "",
            var fromEstDeliveryDay: Int = 0,
            var name: String = "",
            var phoNo: String = "",
            var remark: String = "",
            var toEstDeliveryDay: Int = 0,
            var townshipId: Int = 0,
            var townshipName: String = "",
            var userId: Int = 0
    )

    /**
     * qty defaults to 1 while the other numbers default to 0. promotionGetOne is always present,
     * even when isGetOne is false.
     */
    data class ProductInfo(
            var availableQty: Int = 0,
            var name: String = "",
            var price: Double = 0.0,
            var productId: Int = 0,
            var productUrl: String = "",
            var promotePrice: Double = 0.0,
            var qty: Int = 1,
            var skuId: Int = 0,
            var variation: String = "",
            var isGetOne: Boolean = false,
            var promotionGetOne: PromotionGetOneCart = PromotionGetOneCart()
    )

    data class PaymentServiceGateWay(
            var id: Int = 0,
            var isPaymentGateWay: Boolean = false,
            var name: String = "",
            var url: String = ""
    )

    /**
     * Ties the product to its get-one product through ids, a sku id and a nested sku value.
     */
    data class PromotionGetOneCart(
        var productId: Int = 0,
        var getOneProductId: Int = 0,
        var getOneProductName: String = "",
        var skuId: Int = 0,
        var getProductDetailSkuValueForGetOne: GetOneSku = GetOneSku(),
        var url: String = ""
    ) {
        data class GetOneSku (
            var value: String = "",
            var skuId: Int = 0
        )
    }

}
