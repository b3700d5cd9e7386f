/*
 * One notification: title defaults to empty, url and redirect fields may be null, and count and
 * isSeen can change after creation.
 */
package com.jalroza.maymayshopbuyer.model.response

data class NotificationResponse(
    val title: String = "",
    val body: String,
    val bodyEng: String,
    var count: Int,
    val id: Int,
    var isSeen: Boolean,
    val url: String?,
    val notificationDate: String,
    val redirectAction: String?,
    val referenceAttribute: String?
)
