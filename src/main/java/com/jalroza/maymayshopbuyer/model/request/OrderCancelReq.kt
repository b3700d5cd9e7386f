/*
 * Request naming the order to cancel, whose orderId defaults to 0 when unset.
 */
package com.jalroza.maymayshopbuyer.model.request

data class OrderCancelReq(
  var orderId: Int = 0
)
