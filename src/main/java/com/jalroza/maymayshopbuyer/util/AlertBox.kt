/*
 * Declares a single-method listener interface for a positive-button action.
 */
package com.jalroza.maymayshopbuyer.util

class AlertBox {

    interface AlertButtonListener {
        fun onPositiveClick()
    }
}
