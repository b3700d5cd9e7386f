/*
 * Old and new passwords plus user and config ids, all required.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ChangePasswordData(
    val newPassword: String,
    val oldPassword: String,
    val userId: Int,
    val applicationConfigId: Int
)
