/*
 * Holds an alias and an alias type, which go into a Parcel as two strings and are read back in the
 * same order.
 */
package com.brareto.camera.idphoto.providers.account

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *     desc   : UmengData
 */
data class UmengData(
    var alias: String = "",
    var aliasType: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(aliasType)
    }

    companion object CREATOR : Parcelable.Creator<UmengData> {
        /**
         * Both fields are non-null, so writeToParcel never writes a null string; the !! throws
         * only on a parcel not written by this class.
         */
        override fun createFromParcel(parcel: Parcel): UmengData {
            return UmengData(
                alias = parcel.readString()!!,
                aliasType = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UmengData?> {
            return arrayOfNulls(size)
        }
    }
}
