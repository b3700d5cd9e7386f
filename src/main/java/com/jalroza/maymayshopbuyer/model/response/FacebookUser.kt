/*
 * User record with contact details, birth date and city and township ids; every property is
 * read-only with no default.
 */
package com.jalroza.maymayshopbuyer.model.response

data class FacebookUser(
    val id: Int,
    val facebookId: String,
    val phoneNo: String,
    val email: String,
    val name: String,
    val dateOfBirth: String,
    val cityId: Int,
    val townshipId: Int
)
