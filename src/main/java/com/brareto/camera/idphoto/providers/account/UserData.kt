/*
 * Holds a logged-in user's id, access token and expiresIn value, written to a Parcel as two
 * strings and then a long. createFromParcel must read them in that order, or the values would land
 * in the wrong fields.
 */
package com.brareto.camera.idphoto.providers.account

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *     desc   : 登录的用户信息
 */
data class UserData(
    val id: String = "",
    var accessToken: String = "",
    val expiresIn: Long=0
) : Parcelable {

    /**
     * Returns 0 because this object writes no file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accessToken)
        parcel.writeLong(expiresIn)
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(
                id = parcel.readString()!!,
                accessToken = parcel.readString()!!,
                expiresIn = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }


}
