/*
 * Holds five config strings and moves them through a Parcel in declaration order, then reads them
 * back positionally into the constructor.
 */
package com.brareto.camera.idphoto.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfigInfo(
    var aos_watermark: String? = "1", //是否加水印  1为  需要加  0为不加
    var aos_Number: String? = "1", // 蒙层免费张数
    var aos_firstpop: String? = "1", //动态  1为冷启动 首次弹窗  0 也是
    var aos_timeslimit: String?, // 多少次不弹窗
    var Mask_extension: String?,  //蒙层跳转后判断
) : Parcelable {

    /**
     * Parcel strings can hold null, so no marker is written; this order must match the argument
     * order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aos_watermark)
        parcel.writeString(aos_Number)
        parcel.writeString(aos_firstpop)
        parcel.writeString(aos_timeslimit)
        parcel.writeString(Mask_extension)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigInfo> {
        override fun createFromParcel(parcel: Parcel): ConfigInfo {
            // All five arguments are passed, so the "1" defaults never apply here: a null written
            // for aos_watermark comes back null, not "1".
            return ConfigInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigInfo?> {
            return arrayOfNulls(size)
        }
    }
}
