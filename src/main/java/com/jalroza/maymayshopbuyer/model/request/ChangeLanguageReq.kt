/*
 * Request holding a user ID, a language code and an application config ID, all integers.
 */
package com.jalroza.maymayshopbuyer.model.request

data class ChangeLanguageReq(
  val userId: Int,
  val language: Int,
  val applicationConfigId: Int
)
