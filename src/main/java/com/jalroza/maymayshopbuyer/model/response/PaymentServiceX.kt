/*
 * Mutable id, image URL and name, each defaulted so construction without arguments works.
 */
package com.jalroza.maymayshopbuyer.model.response

data class PaymentServiceX(
    var id: Int = 0,
    var imgUrl: String = "",
    var name: String = ""
)
