/*
 * Groups a titled list of GalleryItem entries and parcels them by nesting each item's own layout
 * after the title and a count, so reading depends on GalleryItem's write and read staying in step.
 */
package com.brareto.camera.idphoto.main.bean

import android.os.Parcel
import android.os.Parcelable

data class GalleryTag(
    var title:String? = "",
    var children:ArrayList<GalleryItem>? = arrayListOf()
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // 0 marks a null list, otherwise 1, the item count and the items follow
        val list = children
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Items get no per-entry marker, so each is rebuilt by GalleryItem.CREATOR in
                // sequence; two items become 1, 2, then both items.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryTag> {
        override fun createFromParcel(parcel: Parcel): GalleryTag {
            val title = parcel.readString()
            val list: ArrayList<GalleryItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val count = parcel.readInt()
                list = ArrayList(count)
                var i = 0
                // A count of 0 yields an empty list, kept distinct from the null case marked by
                // the leading 0.
                while (i != count) {
                    list.add(GalleryItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return GalleryTag(title, list)
        }

        override fun newArray(size: Int): Array<GalleryTag?> {
            return arrayOfNulls(size)
        }
    }
}
