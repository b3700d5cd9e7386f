/*
 * Declares an empty AndroidViewModel that holds no state or methods.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class AlarmViewModel(application: Application) : AndroidViewModel(application) {
}
