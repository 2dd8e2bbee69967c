/*
 * Holds one question record of five nullable strings and makes it Parcelable by hand, so it can be
 * passed between Android components in an Intent or Bundle.
 */
package com.brareto.camera.idphoto.providers.aitask

import android.os.Parcel
import android.os.Parcelable

data class AIChatPdfQuestionBean(
    var id: String? = null,
    var type: String? = null,
    var title: String ?=null,
    var status: String? = null,
    var created: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(title)
        out.writeString(status)
        out.writeString(created)
    }

    companion object CREATOR : Parcelable.Creator<AIChatPdfQuestionBean> {
            override fun createFromParcel(parcel: Parcel): AIChatPdfQuestionBean {
                // Reads the strings back in the same order writeToParcel wrote them (id, type,
                // title, status, created); changing one order without the other silently swaps
                // fields. Null strings come back as null.
                return AIChatPdfQuestionBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AIChatPdfQuestionBean?> {
                return arrayOfNulls(size)
            }

    }
}
