/*
 * Three click helpers: a process-wide check against repeated taps, a listener that dims a view
 * while it is pressed, and a base click listener that drops repeats. The timing helpers read
 * SystemClock.elapsedRealtime and use NEVER to mean no accepted click yet, so the first call
 * always passes.
 */
package com.brareto.utils_standard.util

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

object ClickUtils {
    private const val FAST_CLICK_INTERVAL = 500L
    private const val PRESSED_ALPHA = 0.6f
    /**
     * Not 0, because with 0 as the mark a tap in the first 500 ms after boot would look like a
     * repeat.
     */
    private const val NEVER = Long.MIN_VALUE

    private var lastFastClickCheck = NEVER

    /**
     * True when the previous accepted call was less than 500 ms ago. Only accepted calls restart the
     * window, so steady tapping still gets one through every 500 ms. This clock is separate from the
     * debouncing listeners', so a check inside a debounced click is not answered by that click. A
     * clock that reads earlier than the last accepted call (a reset clock) lets the call through.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastFastClickCheck
        // Calls at 1000, 1300 and 1600 ms: the first passes and is stored; 1300 comes 300 ms later
        // and is fast; 1600 is 600 ms after 1000 and passes.
        if (last != NEVER && now >= last && now - last < FAST_CLICK_INTERVAL) return true
        lastFastClickCheck = now
        return false
    }

    /**
     * Dims the view while it is pressed and restores its alpha on release or cancel. The touch is
     * not consumed, so clicks still reach the click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyClickEffect(view: View) {
        view.setOnTouchListener(object : View.OnTouchListener {
            private var restoreAlpha = 1f
            private var pressed = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // The alpha is saved only on the first DOWN, so a second DOWN without an
                        // UP in between does not save the dimmed value.
                        if (!pressed) restoreAlpha = v.alpha
                        pressed = true
                        v.alpha = restoreAlpha * PRESSED_ALPHA
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (pressed) v.alpha = restoreAlpha
                        pressed = false
                    }
                }
                return false
            }
        })
    }

    /**
     * A click listener that passes a click on to onDebouncingClick only when no earlier accepted
     * click lies less than duration ms back. With isGlobal every global listener shares one window,
     * so a tap on one view also blocks the others for that time; otherwise the window is this
     * listener's own.
     */
    abstract class OnDebouncingClickListener(
        private val isGlobal: Boolean,
        private val duration: Long
    ) : View.OnClickListener {

        private var lastClick = NEVER

        abstract fun onDebouncingClick(v: View)

        final override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            val last = if (isGlobal) lastGlobalClick else lastClick
            // As in isFastClick, a clock that reads earlier lets the click through, and a duration
            // of 0 or less lets every click through.
            if (last != NEVER && now >= last && now - last < duration) return
            if (isGlobal) lastGlobalClick = now else lastClick = now
            onDebouncingClick(v)
        }

        private companion object {
            /**
             * One field for all global listeners of every subclass, since the companion belongs to
             * OnDebouncingClickListener itself.
             */
            var lastGlobalClick = NEVER
        }
    }
}
