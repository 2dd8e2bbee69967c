/*
 * Carries a bitmap's width and height as a Parcelable pair of ints, so it can be passed between
 * Android components.
 */
package com.brareto.camera.idphoto.providers.aitask

import android.os.Parcel
import android.os.Parcelable

data class BmpSizeBean(
    val width: Int,
    val height: Int,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }
    companion object CREATOR : Parcelable.Creator<BmpSizeBean> {
        /**
         * Reads width then height, the same order writeToParcel writes them; swapping either order
         * would transpose the dimensions.
         */
        override fun createFromParcel(parcel: Parcel): BmpSizeBean {
            return BmpSizeBean(
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<BmpSizeBean?> {
            return arrayOfNulls(size)
        }

    }
}
