/*
 * Holds an AI task's result and passes it through a Parcel by writing its fourteen fields in
 * declaration order, then reading them back in the same order in Creator. Reading depends only on
 * position, so adding, removing or reordering a field needs matching edits in both writeToParcel
 * and createFromParcel.
 */
package com.brareto.camera.idphoto.common.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * AITask信息
 */
data class AITaskResultBean(
    val successImgUrl: MutableList<String>,
    val taskHandleMessage: String,
    val taskHandleStatus: Int,
    val taskHandleTarget: Int,
    val taskId: String,
    val waitTime: Int,
    val waitNum: Int,
    val custom: String,
    val resultType: Int,
    val coverPic: String,
    val result: String,
    val feature: Feature,
    /**原图*/
    val originUrl: String,
    /**遮罩图*/
    val maskUrl: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list is written as a size followed by its strings, and createStringArrayList reads
        // it back as a new ArrayList.
        out.writeStringList(successImgUrl)
        out.writeString(taskHandleMessage)
        out.writeInt(taskHandleStatus)
        out.writeInt(taskHandleTarget)
        out.writeString(taskId)
        out.writeInt(waitTime)
        out.writeInt(waitNum)
        out.writeString(custom)
        out.writeInt(resultType)
        out.writeString(coverPic)
        out.writeString(result)
        // Feature's fields go inline between result and originUrl, so the reader must call
        // Feature's creator at this same position.
        feature.writeToParcel(out, flags)
        out.writeString(originUrl)
        out.writeString(maskUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AITaskResultBean> = Creator()
    }

    class Creator : Parcelable.Creator<AITaskResultBean> {
        override fun createFromParcel(parcel: Parcel): AITaskResultBean {
            return AITaskResultBean(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Feature>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int) = arrayOfNulls<AITaskResultBean?>(size)
    }
}
