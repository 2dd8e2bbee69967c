/*
 * Wraps one face-detection run as a FaceDetectionResult: the source bitmap plus either a list of
 * FaceInfo or the failure. Instances come only from the companion factories. fromResult converts
 * ML Kit faces to FaceInfo, and ofResult then splits the Result into a list and an exception.
 * Every per-index getter reads that same list.
 */
package com.brareto.lib.imageprocess

import android.graphics.Bitmap
import android.graphics.Rect
import com.brareto.camera.idphoto.providers.imageprocess.FaceDetectionResult
import com.google.mlkit.vision.face.Face
import face.FaceInfo

class FaceDetectionResultImpl private constructor(
    override val image: Bitmap,
    private val faceList: MutableList<FaceInfo>? = null,
    override val exception: Throwable? = null
) : FaceDetectionResult {

    companion object {
        fun ofResult(
            image: Bitmap,
            result: Result<MutableList<FaceInfo>>
        ): FaceDetectionResult {
            // toMutableList stores a new list, so later edits to the caller's list do not reach
            // this result; a failed Result leaves the list null and keeps its exception.
            return FaceDetectionResultImpl(image, result.getOrNull()?.toMutableList(), result.exceptionOrNull())
        }

        /**
         * The detector's faces as FaceInfo (bounds, head angles, tracking id); a failed Result
         * keeps its exception.
         */
        fun fromResult(
            image: Bitmap,
            result: Result<List<Face>>
        ): FaceDetectionResult {
            return ofResult(image, result.map { faces ->
                faces.mapTo(ArrayList()) {
                    FaceInfo(it.boundingBox, it.headEulerAngleX, it.headEulerAngleY, it.headEulerAngleZ, it.trackingId)
                }
            })
        }

        fun ofException(
            image: Bitmap,
            exception: Throwable
        ): FaceDetectionResult {
            // No face list is stored, so isSuccess is false and faceCount is 0.
            return FaceDetectionResultImpl(image, exception = exception)
        }
    }

    /**
     * A detection that succeeds but finds no faces reports true with faceCount 0.
     */
    override val isSuccess: Boolean
        get() = faceList != null && exception == null

    override val faceCount: Int
        get() = faceList?.size ?: 0

    /**
     * getOrNull returns null instead of throwing for any index outside 0 until faceCount, or after
     * a failed run; with two faces, index 2 gives null.
     */
    override fun getFaceBound(index: Int): Rect? {
        return faceList?.getOrNull(index)?.bound()
    }

    override fun getRotX(index: Int): Float? {
        return faceList?.getOrNull(index)?.rotX()
    }

    override fun getRotY(index: Int): Float? {
        return faceList?.getOrNull(index)?.rotY()
    }

    override fun getRotZ(index: Int): Float? {
        return faceList?.getOrNull(index)?.rotZ()
    }

    override fun getFaceId(index: Int): Int? {
        return faceList?.getOrNull(index)?.faceId()
    }
}
