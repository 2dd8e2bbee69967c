/*
 * Holds one AI task's id, message, status, target and wait values, and makes them Parcelable.
 * writeToParcel and createFromParcel must use the same field order: two strings, then four ints.
 */
package com.brareto.camera.idphoto.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class AITaskBean(
    /**
     * 任务id
     */
    val taskId: String?,
    /**
     * 任务处理消息
     */
    val taskHandleMessage: String?,
    /**
     * 任务处理状态
     */
    val taskHandleStatus: Int,
    /**
     * 任务发布目标
     */
    val taskHandleTarget: Int,
    val wait_num: Int ,
    val waitTime: Int ,
) : Parcelable {
    
    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AITaskBean> {
        override fun createFromParcel(parcel: Parcel) = AITaskBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<AITaskBean>(size)
    }
    
    /**
     * Returning 0 means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(taskId)
            writeString(taskHandleMessage)
            writeInt(taskHandleStatus)
            writeInt(taskHandleTarget)
            writeInt(wait_num)
            writeInt(waitTime)
        }
    }

}
