/*
 * Moves a list of ResInfo records and a target number through a Parcel. The list length is written
 * first so that the reader knows how many records to rebuild before it reads target.
 */
package com.brareto.camera.idphoto.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class ProcessInfo(val resInfo: List<ResInfo>, val target: Int):Parcelable{
    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.run {
           writeInt(resInfo.size)
           resInfo.forEach {
               it.writeToParcel(this, flags)
           }
           writeInt(target)
       }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProcessInfo> {
            override fun createFromParcel(source: Parcel): ProcessInfo {
                val infoSize = source.readInt()
                val infoList = mutableListOf<ResInfo>()
                // 1..infoSize runs infoSize times, and a count of 0 leaves the list empty. Each
                // record must be read back in the same order writeToParcel wrote it.
                for(i in 1..infoSize){
                    infoList.add(ResInfo.CREATOR.createFromParcel(source))
                }
                val targetNum = source.readInt()

                return ProcessInfo(infoList, targetNum)
            }
            override fun newArray(size: Int) = arrayOfNulls<ProcessInfo>(size)
        }
    }


}
