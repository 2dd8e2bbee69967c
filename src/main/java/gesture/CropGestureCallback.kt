/*
 * Lets CropGestureHandler reach the live crop rect it edits in place, and tell the view after each
 * edit.
 */
package gesture

import android.graphics.RectF

/**
 * What CropGestureHandler works on: the view's crop rect, changed in place, and a call after each
 * change so the view redraws.
 */
interface CropGestureCallback {
    fun getCropRect(): RectF

    fun onCropRectChanged()
}
