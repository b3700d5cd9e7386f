/*
 * Holds the shared cart nav controller, assigned in CartActivity.onCreate; reading it earlier
 * throws.
 */
@file:JvmName("CartActivityKt")

package com.jalroza.maymayshopbuyer.ui.cart

import androidx.navigation.NavController

lateinit var navController: NavController
