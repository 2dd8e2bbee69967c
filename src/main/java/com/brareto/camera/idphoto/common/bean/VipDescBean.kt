/*
 * Parcelable description of a VIP offer: two nullable flags, a button label and an optional nested
 * Detail. Each nullable non-string field is written after a presence int, which is 0 for null or 1
 * followed by the value, so the Creator can tell null apart from false.
 */
package com.brareto.camera.idphoto.common.bean

import android.os.Parcel
import android.os.Parcelable

data class VipDescBean (
    val Renewal : Boolean? = false,//是否自动续费 默认false
    val remind :  Boolean? = false,//是否需要提前提醒 默认false
    val button : String?="",
    val detail : Detail?=null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: Renewal true writes 1 then 1, false writes 1 then 0, and null writes a single
        // 0.
        if (Renewal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (Renewal) 1 else 0)
        }
        if (remind == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (remind) 1 else 0)
        }
        out.writeString(button)
        if (detail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            detail.writeToParcel(out,flags)
        }
    }



    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipDescBean> = Creator()
    }

    class Creator : Parcelable.Creator<VipDescBean> {
        override fun createFromParcel(parcel: Parcel): VipDescBean {
            return VipDescBean(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Detail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VipDescBean?> {
            return arrayOfNulls(size)
        }
    }
}
