/*
 * Declares a view model with no state or methods, bound to the application.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class RingActivityViewModel(application: Application) : AndroidViewModel(application) {}
