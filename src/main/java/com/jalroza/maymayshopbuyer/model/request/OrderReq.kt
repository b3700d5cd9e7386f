/*
 * Holds an order as nested data classes for delivery, payment and product lines, plus fee and
 * amount totals. Every property has a default, so an empty instance can be built and filled field
 * by field; nothing here computes or checks the amounts.
 */
package com.jalroza.maymayshopbuyer.model.request

/**
 * paymentInfo is the only nullable top-level property, and platform is the only one that cannot be
 * reassigned after construction.
 */
data class OrderReq(
        var deliveryFee: Double = 0.0,
        var deliveryInfo: DeliveryInfo = DeliveryInfo(),
        var netAmt: Double = 0.0,
        var paymentInfo: PaymentInfo? = PaymentInfo(),
        var productInfo: List<ProductInfo> = listOf(),
        val platform: Int = 1,
        var totalAmt: Double = 0.0
) {
    data class DeliveryInfo(
            var address: String = "",
            var cityId: Int = 0,
            var deliverServiceId: Int = 0,
            var deliveryDate: String = "",
            var fromTime: String = "",
            var name: String = "",
            var phoNo: String = "",
            var remark: String = "",
            var toTime: String = "",
            var townshipId: Int = 0
    )

    /**
     * remark is the only nullable field here.
     */
    data class PaymentInfo(
            var approvalImage: ApprovalImage = ApprovalImage(),
            var bankId: Int = 0,
            var paymentServiceId: Int = 0,
            var phoNo: String = "",
            var remark: String? = ""
    ) {
            data class ApprovalImage(
                    var approvalImage: String = "",
                    var approvalImageExtension: String = ""
            )
    }

    /**
     * price and qty are stored as given; no line total is derived.
     */
    data class ProductInfo(
            var price: Double = 0.0,
            var productId: Int = 0,
            var qty: Int = 0,
            var skuId: Int = 0
    )
}
