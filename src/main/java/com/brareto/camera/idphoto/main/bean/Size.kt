/*
 * Carries an optional width and height across a Parcel. Each dimension is written as a presence
 * flag, 0 for null or 1 otherwise, followed by its value only when the flag is 1, so Size(295,
 * null) writes 1, 295, 0.
 */
package com.brareto.camera.idphoto.main.bean

import android.os.Parcel
import android.os.Parcelable

data class Size (
    val w: Int? = 0,
    val h: Int? = 0
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Size> = object : Parcelable.Creator<Size> {
            override fun createFromParcel(source: Parcel): Size {
                // Reads in the same order writeToParcel writes, w before h, and a flag of 0
                // consumes no value.
                val w = if (source.readInt() == 0) null else source.readInt()
                val h = if (source.readInt() == 0) null else source.readInt()
                return Size(
                    w,
                    h,
                )
            }
            override fun newArray(size: Int): Array<Size?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (w == null) writeInt(0) else {
                writeInt(1)
                writeInt(w)
            }

            if (h == null) writeInt(0) else {
                writeInt(1)
                writeInt(h)
            }


        }
    }
}
