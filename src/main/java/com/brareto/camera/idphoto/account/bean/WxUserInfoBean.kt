/*
 * Holds eight user profile strings, each defaulting to empty, and makes the bean Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order.
 */
package com.brareto.camera.idphoto.account.bean

import android.os.Parcel
import android.os.Parcelable

data class WxUserInfoBean(
    var errcode: String = "",
    var nickname: String = "",
    var sex: String = "",
    var province: String = "",
    var openid: String = "",
    var city: String = "",
    var headimgurl: String = "",
    var unionid: String = ""
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. The !! throws on a null string,
     * which writeToParcel never writes because every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errcode)
        parcel.writeString(nickname)
        parcel.writeString(sex)
        parcel.writeString(province)
        parcel.writeString(openid)
        parcel.writeString(city)
        parcel.writeString(headimgurl)
        parcel.writeString(unionid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WxUserInfoBean> {
        override fun createFromParcel(parcel: Parcel): WxUserInfoBean {
            return WxUserInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<WxUserInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
