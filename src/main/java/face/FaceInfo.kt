/*
 * Holds one detected face, with private fields read only through short accessor methods.
 */
package face

import android.graphics.Rect

/**
 * One face found in an image: its bounds in image pixels, its head rotation in degrees around the
 * x (up/down), y (left/right) and z (tilt) axes, and the tracking id a detector gives it (null when
 * it gives none).
 */
class FaceInfo(
    private val boundingBox: Rect,
    private val headEulerAngleX: Float,
    private val headEulerAngleY: Float,
    private val headEulerAngleZ: Float,
    private val trackingId: Int? = null
) {
    /**
     * Returns the stored Rect itself, not a copy, so changing it changes this face's bounds.
     */
    fun bound(): Rect = boundingBox

    fun rotX(): Float = headEulerAngleX

    fun rotY(): Float = headEulerAngleY

    fun rotZ(): Float = headEulerAngleZ

    fun faceId(): Int? = trackingId
}
