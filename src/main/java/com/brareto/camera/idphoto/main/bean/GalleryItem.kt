package com.brareto.camera.idphoto.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * id : 15	封面标识
 * title : 白底动漫头像	标题
 * coverImg : 封面图
 * cateId : 3	标签id
 * sort : 304	排序 降序
 * status : 1	状态 1,2
 * size : {"w":1024,"h":1024}	尺寸类
 * isVip : false	UI使用
 * prompt : 模型提示词
 * negativePrompt : black shades、nsfw、worst quality, normal quality, low quality, low res, blurry, text, watermark, logo, banner, extra digits, cropped, jpeg artifacts, signature, username, error, sketch ,duplicate, ugly, monochrome, horror, geometry, mutation, disgusting,child, kids，deformed	除了想分出来的东西，其他任何内容
 * type : 2	1-不走sd模型
 * denoisingStrength : 0.6	权重
 * extends : 	json数据，动态扩展
 * referUrl : 	github地址或其他链接地址
 */

data class GalleryItem(
    val id: Int? = 0,
    val title: String? = "",
    val coverImg: String? = "",
    val cateId: Int? = 0,
    val sort: Int? = 0,
    val status: Int? = 0,
    val size: Size?=null,
    val isVip: Boolean?=false,
    val prompt: String? = "",
    val negativePrompt: String? = "",
    val type: Int? = 0,
    val denoisingStrength: Double? = 0.0,
    val extends: String? = "",
    val referUrl: String? = ""
):Parcelable {

    /**
     * Field order here must match createFromParcel exactly; for example, id 15 writes 1,15, while
     * a null id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by 0 (null) or 1 (value follows)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(coverImg)
        if (cateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cateId)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Size gets no flag of its own beyond the one above, so its own writer and
            // Size.CREATOR must consume the same bytes.
            size.writeToParcel(parcel, flags)
        }
        if (isVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // flag.
            parcel.writeInt(if (isVip) 1 else 0)
        }
        parcel.writeString(prompt)
        parcel.writeString(negativePrompt)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (denoisingStrength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored as a double, so 0.6 writes 1 followed by 0.6 with no rounding.
            parcel.writeDouble(denoisingStrength)
        }
        parcel.writeString(extends)
        parcel.writeString(referUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryItem> {
        override fun createFromParcel(parcel: Parcel): GalleryItem {
            // Arguments are evaluated left to right, so each nullable number reads its flag and
            // then, only if the flag is nonzero, its value. Adding, removing or reordering a field
            // means changing both methods together.
            return GalleryItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GalleryItem?> {
            return arrayOfNulls(size)
        }
    }
}
