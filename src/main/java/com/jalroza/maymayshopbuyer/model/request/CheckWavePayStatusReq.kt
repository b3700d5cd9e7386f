/*
 * Request for checking a payment's status, carrying amount, merchant, order, transaction and hash
 * details.
 */
package com.jalroza.maymayshopbuyer.model.request

/**
 * Every field is a string that defaults to empty rather than null, including amount, requestTime
 * and timeToLiveSeconds.
 */
data class CheckWavePayStatusReq(
  var amount: String = "",
  var backendResultUrl: String = "",
  var currency: String = "",
  var frontendResultUrl: String = "",
  var hashValue: String = "",
  var initiatorMsisdn: String = "",
  var merchantId: String = "",
  var merchantReferenceId: String = "",
  var orderId: String = "",
  var paymentDescription: String = "",
  var paymentRequestId: String = "",
  var requestTime: String = "",
  var status: String = "",
  var timeToLiveSeconds: String = "",
  var transactionId: String = ""
)
