/*
 * Describes a prompt tied to a product id, with a title, a text, confirm and cancel labels and a
 * display flag. It parcels five strings followed by the flag as an int.
 */
package com.brareto.camera.idphoto.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Timeslimit (
    var productid : String = "",//商品id
    var title : String="",
    var describe : String="",
    var confirm : String="",
    var cancel : String="",
    var display : Boolean=false //是否提示
):Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productid)
        out.writeString(title)
        out.writeString(describe)
        out.writeString(confirm)
        out.writeString(cancel)
        // display is encoded as 1 or 0, and the Creator treats any nonzero int as true.
        out.writeInt(if (display) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timeslimit> = Creator()
    }

    class Creator : Parcelable.Creator<Timeslimit> {
        override fun createFromParcel(parcel: Parcel): Timeslimit {
            return Timeslimit(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Timeslimit?> {
            return arrayOfNulls(size)
        }
    }
}
