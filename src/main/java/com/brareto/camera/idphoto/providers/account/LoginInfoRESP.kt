/*
 * Carries a login response (a register flag plus optional user and alias data) between Android
 * components through a hand-written Parcel format. writeToParcel writes the flag, then for each
 * nested object a presence int followed by that object's own fields. createFromParcel reads them
 * back in the same order and hands each nested part to its own creator.
 */
package com.brareto.camera.idphoto.providers.account

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *     desc   : 登录返回对象
 */
data class LoginInfoRESP(
    var register: Boolean = false,
    var user: UserData? = null,
    var umeng: UmengData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (register) 1 else 0)
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel, flags)
        }
        if (umeng == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            umeng!!.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<LoginInfoRESP> {
        override fun createFromParcel(parcel: Parcel): LoginInfoRESP {
            // Arguments are evaluated top to bottom, so the reads follow the write order; a 0
            // marker gives null and reads nothing more for that object.
            return LoginInfoRESP(
                register = parcel.readInt() != 0,
                user = if (parcel.readInt() == 0) null else UserData.CREATOR.createFromParcel(parcel),
                umeng = if (parcel.readInt() == 0) null else UmengData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoginInfoRESP?> {
            return arrayOfNulls(size)
        }
    }
}
