/*
 * Carries seven string fields of a reply and lets Android pass it through a Parcel; writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.jalroza.maymayshopbuyer.model.response

import android.os.Parcel
import android.os.Parcelable

data class Response(
    var code: String = "",
    var merch_order_id: String = "",
    var msg: String = "",
    var prepay_id: String = "",
    var result: String = "",
    var sign: String = "",
    var sign_type: String = ""
) : Parcelable {

    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(merch_order_id)
        parcel.writeString(msg)
        parcel.writeString(prepay_id)
        parcel.writeString(result)
        parcel.writeString(sign)
        parcel.writeString(sign_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }

}
