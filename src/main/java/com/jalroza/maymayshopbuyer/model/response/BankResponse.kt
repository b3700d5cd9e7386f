/*
 * Holds one bank entry: id, name, account number, holder name, and two URLs.
 */
package com.jalroza.maymayshopbuyer.model.response

data class BankResponse(
    val accountNo: String,
    val holderName: String,
    val id: Int,
    val name: String,
    val selectUrl: String,
    val url: String
)
