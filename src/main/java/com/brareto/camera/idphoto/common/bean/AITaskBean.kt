/*
 * Carries a nullable AI task id across a Parcel; writeToParcel and Creator.createFromParcel each
 * handle that one string, so a null id comes back as null.
 */
package com.brareto.camera.idphoto.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * AI任务信息
 */
data class AITaskBean constructor(val taskId: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(taskId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AITaskBean> = Creator()
    }

    class Creator : Parcelable.Creator<AITaskBean> {
        override fun createFromParcel(parcel: Parcel) = AITaskBean(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<AITaskBean?>(size)
    }
}
