/*
 * Fetches the voucher for one order in two forms, a VoucherResponse and a POSVoucher, each
 * returned as repository LiveData keyed by orderID.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.POSVoucher
import com.jalroza.maymayshopbuyer.model.response.VoucherResponse
import com.jalroza.maymayshopbuyer.network.Resource

class VoucherViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Must be set before either getter is called, because both read it at call time; if it is
     * never set, 0 is sent.
     */
    var orderID: Int = 0
    private val repository = BaseRepository(application)

    fun getVoucher(): MutableLiveData<Resource<VoucherResponse>> =
        repository.getVoucher(orderID)

    fun getPOSVoucher(): MutableLiveData<Resource<POSVoucher>> =
        repository.getPOSVoucher(orderID)

}
