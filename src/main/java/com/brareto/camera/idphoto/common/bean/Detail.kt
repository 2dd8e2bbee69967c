/*
 * Carries up to four optional Time values and copies them through an Android Parcel by hand. Each
 * slot is written as an int flag, 0 for null or 1 followed by that Time's own data, and CREATOR
 * reads the flags back in the same slot order.
 */
package com.brareto.camera.idphoto.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Detail(
    var time1: Time? = null,
    var time2: Time? = null,
    var time3: Time? = null,
    var time4: Time? = null
) :Parcelable{

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // each time is written as a presence flag followed by its data
        if (time1 == null){
            // The 0 flag stands in for null, so the reader knows no Time data follows.
            out.writeInt(0)
        }else{
            out.writeInt(1)
            time1!!.writeToParcel(out, flags)
        }
        if (time2 == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            time2!!.writeToParcel(out, flags)
        }
        if (time3 == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            time3!!.writeToParcel(out, flags)
        }
        if (time4 == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            time4!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
            // Arguments run left to right, so each readInt takes the next flag; for example, flags
            // 1, 0, 0, 1 give time1 and time4 values and leave time2 and time3 null.
            override fun createFromParcel(parcel: Parcel): Detail =
                Detail(
                    if (parcel.readInt()==0) null else Time.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt()==0) null else Time.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt()==0) null else Time.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt()==0) null else Time.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
        }
    }
}
