/*
 * Turns touch events into edits of a crop rect. ACTION_DOWN picks a mode, and for a corner it
 * records the opposite corner and the aspect ratio. Each ACTION_MOVE then moves or resizes the
 * rect the callback returns, in place, and calls onCropRectChanged. Up, cancel or a second finger
 * ends the gesture. setImageBounds may be called at any time; until it gets a non-empty rect,
 * nothing is clamped.
 */
package gesture

import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Turns touches into changes of the callback's crop rect: a drag that starts on a corner handle
 * resizes the rect around the opposite corner, keeping its aspect ratio (the mask's shape); a drag
 * that starts inside the rect moves it. The rect is kept inside the image bounds once those are
 * known (non-empty), and no side gets shorter than MIN_SIZE px.
 */
class CropGestureHandler {

    /**
     * While null, handleTouchEvent ignores every event and returns false.
     */
    private var callback: CropGestureCallback? = null
    /**
     * Copied by set, so later changes to the caller's Rect have no effect here.
     */
    private val imageBounds = Rect()

    private var mode = MODE_NONE
    /**
     * Previous pointer position, used for the deltas of a move.
     */
    private var lastX = 0f
    private var lastY = 0f
    // The corner that stays put while a corner is dragged.
    private var fixedX = 0f
    private var fixedY = 0f
    /**
     * Width over height, fixed at ACTION_DOWN on a corner so the shape holds during the whole
     * drag.
     */
    private var ratio = 1f

    fun setCallback(callback: CropGestureCallback?) {
        this.callback = callback
    }

    fun setImageBounds(bounds: Rect) {
        imageBounds.set(bounds)
    }

    fun handleTouchEvent(event: MotionEvent): Boolean {
        val cb = callback ?: return false
        val rect = cb.getCropRect()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // pickMode also sets fixedX, fixedY and ratio when a corner is hit.
                mode = pickMode(rect, event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                when (mode) {
                    MODE_MOVE -> move(rect, event.x - lastX, event.y - lastY)
                    MODE_CORNER -> resize(rect, event.x, event.y)
                    else -> return false
                }
                lastX = event.x
                lastY = event.y
                cb.onCropRectChanged()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mode = MODE_NONE
            // A second finger ends the gesture, so the rect does not jump between fingers.
            MotionEvent.ACTION_POINTER_DOWN -> mode = MODE_NONE
        }
        // On ACTION_DOWN this is false when the touch is neither near a corner nor inside the
        // rect, which tells the caller the touch is not a crop gesture.
        return mode != MODE_NONE
    }

    private fun pickMode(rect: RectF, x: Float, y: Float): Int {
        if (rect.isEmpty) return MODE_NONE
        // Each row holds a grabbable corner, then its opposite corner.
        val corners = arrayOf(
            floatArrayOf(rect.left, rect.top, rect.right, rect.bottom),
            floatArrayOf(rect.right, rect.top, rect.left, rect.bottom),
            floatArrayOf(rect.left, rect.bottom, rect.right, rect.top),
            floatArrayOf(rect.right, rect.bottom, rect.left, rect.top)
        )
        // First match wins. On a rect narrower or shorter than 100 px the handle squares overlap,
        // and top-left, listed first, takes precedence.
        for ((cx, cy, ox, oy) in corners) {
            if (abs(x - cx) <= HANDLE_RADIUS && abs(y - cy) <= HANDLE_RADIUS) {
                fixedX = ox
                fixedY = oy
                // The rect is non-empty here, so height is positive and the ratio is finite.
                ratio = rect.width() / rect.height()
                return MODE_CORNER
            }
        }
        return if (rect.contains(x, y)) MODE_MOVE else MODE_NONE
    }

    private fun move(rect: RectF, dx: Float, dy: Float) {
        var offsetX = dx
        var offsetY = dy
        if (!imageBounds.isEmpty) {
            // coerceIn throws when its minimum exceeds its maximum, which happens on an axis where
            // the rect is larger than the bounds, so that axis moves unclamped. Example: bounds
            // 0..1000, rect 100..400, dx -150 is clamped to -100, giving 0..300.
            if (rect.width() <= imageBounds.width()) {
                offsetX = offsetX.coerceIn(imageBounds.left - rect.left, imageBounds.right - rect.right)
            }
            if (rect.height() <= imageBounds.height()) {
                offsetY = offsetY.coerceIn(imageBounds.top - rect.top, imageBounds.bottom - rect.bottom)
            }
        }
        rect.offset(offsetX, offsetY)
    }

    private fun resize(rect: RectF, x: Float, y: Float) {
        // Dragging towards the fixed corner's right/bottom side flips the direction.
        val dirX = if (x >= fixedX) 1f else -1f
        val dirY = if (y >= fixedY) 1f else -1f
        // The larger drag extent, expressed as a width, wins. Fixed (100,100), ratio 0.75, touch
        // (400,600): max(300, 500*0.75) = 375, so height is 500.
        var width = max(abs(x - fixedX), abs(y - fixedY) * ratio)
        if (!imageBounds.isEmpty) {
            val roomX = if (dirX > 0) imageBounds.right - fixedX else fixedX - imageBounds.left
            val roomY = if (dirY > 0) imageBounds.bottom - fixedY else fixedY - imageBounds.top
            // roomY * ratio turns the vertical room into the width that would fill it.
            width = min(width, min(roomX, roomY * ratio))
        }
        // Makes the shorter side MIN_SIZE. Because this comes after the bounds clamp, the minimum
        // wins over the bounds.
        val minWidth = if (ratio >= 1f) MIN_SIZE * ratio else MIN_SIZE
        width = max(width, minWidth)
        val height = width / ratio
        val endX = fixedX + dirX * width
        val endY = fixedY + dirY * height
        // min and max order the edges, so the rect stays normalised whichever side of the fixed
        // corner the finger is on.
        rect.set(min(fixedX, endX), min(fixedY, endY), max(fixedX, endX), max(fixedY, endY))
    }

    private companion object {
        const val MODE_NONE = 0
        const val MODE_MOVE = 1
        const val MODE_CORNER = 2
        /** Half the side of the square around a corner that grabs it; the drawn handle's radius is 25. */
        const val HANDLE_RADIUS = 50f
        const val MIN_SIZE = 50f
    }
}
