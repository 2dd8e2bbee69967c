/*
 * Flattens one result record (a job list, a message id, a selected index and a small url) into a
 * Parcel, and reads it back field by field in the same order.
 */
package com.brareto.camera.idphoto.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class ResInfo(val joblist:List<String>, val msgid:String, val selectIndex :Int, val smallurl:String):Parcelable{
    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.run {
           writeStringList(joblist)
           writeString(msgid)
           writeInt(selectIndex)
           writeString(smallurl)
       }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResInfo> {
            override fun createFromParcel(source: Parcel): ResInfo {
                // The reads must follow the write order exactly. Each !! throws if a null list or
                // string was written for that field.
                return ResInfo(source.createStringArrayList()!!, source.readString()!!, source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ResInfo>(size)

        }
    }


}
