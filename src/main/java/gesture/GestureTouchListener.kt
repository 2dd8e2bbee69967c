/*
 * Passes every event to a GestureDetector, and only single taps reach onTap. The detector is made
 * on the first touch from that view's context and reused afterwards, so it keeps its state across
 * the events of one gesture. Returning true from onTouch keeps the view receiving the rest of each
 * gesture.
 */
package gesture

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Hands each single tap on the view to onTap with the tap's event (its x and y are view
 * coordinates). Drags and long presses are not taps. All touches are consumed.
 */
class GestureTouchListener(private val onTap: (MotionEvent) -> Unit) : View.OnTouchListener {

    private var detector: GestureDetector? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val gestureDetector = detector
            ?: GestureDetector(v.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    onTap(e)
                    return true
                }
            }).also { detector = it }
        gestureDetector.onTouchEvent(event)
        return true
    }
}
