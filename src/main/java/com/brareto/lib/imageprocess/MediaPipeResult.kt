/*
 * Collects landmark points as MediaPipeXYZ values, with the width and height their coordinates are
 * measured against. toMediaPipeResult builds one at the default 1×1 size from the first landmark
 * list, truncating coordinates to three decimals. resetWH later rescales every point to a real
 * size. It parcels as width, height, then points.
 */
package com.brareto.lib.imageprocess

import android.os.Parcel
import android.os.Parcelable
import com.google.common.collect.ImmutableList
import com.google.mediapipe.formats.proto.LandmarkProto

data class MediaPipeResult(
    //原始大小
    var width: Float = 1f,
    var height: Float = 1f
) : ArrayList<MediaPipeXYZ>(), Parcelable {

    /**
     * Each factor is new size over old. Points at width 1 reset to 720 are multiplied by 720, and
     * a later reset to 360 halves them. z uses the width factor.
     */
    fun resetWH(width: Float, height: Float) {
        val scaleW = (width / this.width)
        val scaleH = (height / this.height)
        forEach { xyz ->
            xyz.scale(scaleW, scaleH, scaleW)
        }
        this.width = width
        this.height = height
    }

    override fun removeAt(index: Int): MediaPipeXYZ {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    /**
     * Two results are equal only when width, height and every point match, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPipeResult) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + super.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaPipeResult(width=$width, height=$height)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeTypedList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPipeResult> = object : Parcelable.Creator<MediaPipeResult> {
            override fun createFromParcel(parcel: Parcel): MediaPipeResult {
                // The two floats are read in the order written, width then height, before the
                // typed list is filled.
                return MediaPipeResult(parcel.readFloat(), parcel.readFloat()).also {
                    parcel.readTypedList(it, MediaPipeXYZ.CREATOR)
                }
            }

            override fun newArray(size: Int): Array<MediaPipeResult?> {
                return arrayOfNulls(size)
            }
        }
    }


}

fun ImmutableList<LandmarkProto.NormalizedLandmarkList>.toMediaPipeResult(
    transform: MediaPipeXYZ.() -> Unit = {}
): MediaPipeResult {
    val result = MediaPipeResult()
    // Only the first landmark list is read; an empty input gives an empty 1×1 result.
    getOrNull(0)?.also { landmarks ->
        landmarks.landmarkList?.forEach { point ->
            // 创建MediaPipeXYZ
            // 小数点后三位精确
            val x = point.x
            // Multiplying by 1000 and truncating with toInt keeps three decimals toward zero:
            // 0.12345 becomes 123, then 0.123; -0.0019 becomes -1, then -0.001.
            val yThousandths = ((point.y) * 1000).toInt()
            val zThousandths = ((point.z) * 1000).toInt()
            val xyz = MediaPipeXYZ(
                (x * 1000).toInt() / 1000f,
                yThousandths / 1000f,
                zThousandths / 1000f
            )
            // The transform runs after rounding, so its changes are not truncated.
            xyz.transform()
            result.add(xyz)
        }
    }
    return result
}
