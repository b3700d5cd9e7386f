/*
 * Mutable holder whose three var fields all default, so it can be built without arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class PaymentService(
    var imgPath: String = "",
    var bankName: String = "",
    var name : String = "",
)
