/*
 * Read-only account details with contact data, city, town and user type names; every field is
 * required.
 */
package com.jalroza.maymayshopbuyer.model.response

data class MyAccountResponse(
    val address: String,
    val cityName: String,
    val email: String,
    val id: Int,
    val name: String,
    val phoneNo: String,
    val townName: String,
    val url: String,
    val userTypeName: String

)
