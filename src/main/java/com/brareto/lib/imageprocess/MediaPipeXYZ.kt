/*
 * A single landmark point whose coordinates change only through scale, which multiplies each axis
 * in place. It is parcelled as three floats in x, y, z order and compared by exact float value.
 */
package com.brareto.lib.imageprocess

import android.os.Parcel
import android.os.Parcelable

class MediaPipeXYZ(
    x: Float = 0f,
    y: Float = 0f,
    z: Float = 0f
) : Parcelable {
    var x: Float = x
        private set
    var y: Float = y
        private set
    var z: Float = z
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(z)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This mutates the point in place, so every list holding it sees the change; scaling by 2, 2,
     * 1 turns (0.5, 0.25, 0.1) into (1.0, 0.5, 0.1).
     */
    fun scale(scaleW: Float, scaleH: Float, scaleZ: Float) {
        x *= scaleW
        y *= scaleH
        z *= scaleZ
    }

    override fun toString(): String {
        return "MediaPipeXYZ(x=$x, y=$y, z=$z)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPipeXYZ) return false

        if (x != other.x) return false
        if (y != other.y) return false
        if (z != other.z) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + z.hashCode()
        return result
    }

    /**
     * The companion itself is the CREATOR and reads the floats in the order writeToParcel wrote
     * them.
     */
    companion object CREATOR : Parcelable.Creator<MediaPipeXYZ> {
        override fun createFromParcel(parcel: Parcel): MediaPipeXYZ {
            return MediaPipeXYZ(parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<MediaPipeXYZ?> {
            return arrayOfNulls(size)
        }
    }

}
