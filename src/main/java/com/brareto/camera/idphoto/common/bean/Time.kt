/*
 * Parcelable pair of nullable strings: writeToParcel writes date and then describe, and the
 * Creator reads them back in that same order.
 */
package com.brareto.camera.idphoto.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Either field may be null, and writeString and readString carry a null through the parcel
 * unchanged.
 */
data class Time(
    var date: String? = "0", //日期
    var describe: String? = ""
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeString(describe)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Time> = Creator()
    }

    class Creator : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            return Time(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }
    }
}
