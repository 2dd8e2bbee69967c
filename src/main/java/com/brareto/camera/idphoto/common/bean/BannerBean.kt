/*
 * Describes one banner entry with nullable string fields and a nullable VIP flag, and parcels them
 * in declaration order. The type string chooses the target through isAppNativePage and isWebPage;
 * a null type, or one matching neither, leaves both false.
 */
package com.brareto.camera.idphoto.common.bean

import android.os.Parcel
import android.os.Parcelable

data class BannerBean(
    var id: String? = "",
    var sizeH: String? = "",
    var sizeW: String? = "",
    var linkUrl: String? = "",
    var params: String? = "",
    var preImg: String? = "",
    var serverUrl: String? = "",
    var title: String? = "",
    var type: String? = "",
    var isVip: Boolean? = false
) : Parcelable {

    val isAppNativePage: Boolean
        get() = type == "app"
    val isWebPage: Boolean
        get() = type == "h5"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(sizeH)
        out.writeString(sizeW)
        out.writeString(linkUrl)
        out.writeString(params)
        out.writeString(preImg)
        out.writeString(serverUrl)
        out.writeString(title)
        out.writeString(type)
        // 标记位：0 表示 null，1 表示后面跟着实际值
        isVip?.also {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerBean> = Creator()
    }

    class Creator : Parcelable.Creator<BannerBean> {
        /**
         * These strings are read without !!, so a field written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = BannerBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<BannerBean?>(size)
    }
}
