/*
 * Carries one nullable Boolean flag between Android components as a Parcelable, writing and
 * reading it with the same presence-marker layout.
 */
package com.brareto.camera.idphoto.main.bean

import android.os.Parcel
import android.os.Parcelable

data class CodeBean(
    var androidUsed: Boolean? = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 is followed by the value itself
        val used = androidUsed
        if (used == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (used) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeBean> {
        override fun createFromParcel(parcel: Parcel): CodeBean {
            // Kotlin evaluates the marker read before the branch, so reads happen in the same
            // order as in writeToParcel; false arrives as 1,0 and becomes false, and a lone 0
            // becomes null.
            return CodeBean(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
