/*
 * Error-state container with a hint text, an image and a click target. Each view is first looked
 * up by an id given in XML attributes once inflation finishes. If any view is still null when its
 * setter is called, one depth-first scan of descendants fills the gaps. The custom
 * setOnClickListener takes a Kotlin function and attaches it to the click target, not to the
 * layout itself.
 */
package com.brareto.architecture.widget.multiplestatus

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brareto.architecture.R

class StatusErrorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var hintView: TextView? = null
    private var drawableView: ImageView? = null
    private var clickableView: View? = null

    private var hintViewId: Int = NO_ID
    private var drawableViewId: Int = NO_ID
    private var clickableViewId: Int = NO_ID

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.ViewGroup,
            defStyleAttr, 0
        ).also {
            hintViewId = it.getResourceId(R.styleable.ViewGroup_status_hintViewId, -1)
            drawableViewId = it.getResourceId(R.styleable.ViewGroup_status_drawableViewId, -1)
            // Each missing attribute becomes -1 (NO_ID), so that view is null after
            // onFinishInflate.
            clickableViewId = it.getResourceId(R.styleable.ViewGroup_status_clickableViewId, -1)
        }.recycle()
    }

    private var hintFound = false

    private fun findViews(viewGroup: ViewGroup) {
        if (hintFound) return

        for (view in viewGroup.children) {
            // Stops once hint, image and clickable view are all found.
            if (hintView != null && drawableView != null && clickableView != null) {
                return
            }
            when {
                // Button extends TextView, so while hintView is null a Button is taken as the
                // hint. Example: children [Button, TextView] make the Button the hint and skip the
                // TextView, and the fallback below then picks the same Button as the click target.
                hintView == null && view is TextView -> hintView = view
                drawableView == null && view is ImageView -> drawableView = view
                clickableView == null && view is Button -> clickableView = view
                view is ViewGroup -> findViews(view)
            }
        }

        // Without a Button, the first direct child of this layout is used as the click target,
        // once the whole layout has been scanned.
        if (clickableView == null && viewGroup === this) {
            clickableView = children.firstOrNull()
        }

        if (viewGroup === this) {
            // Later calls skip the scan, so views added after it are never picked up.
            hintFound = true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        hintView = findViewById(hintViewId)
        drawableView = findViewById(drawableViewId)
        clickableView = findViewById(clickableViewId)
    }

    fun setDrawable(drawable: Drawable?) {
        if (drawableView == null) {
            findViews(this)
        }
        drawableView?.setImageDrawable(drawable)
    }

    fun setHint(sequence: CharSequence?) {
        if (hintView == null) {
            findViews(this)
        }
        hintView?.text = sequence
    }

    /**
     * This overload takes a function type. A null argument returns without changing the click
     * target, so any listener set earlier stays in place.
     */
    fun setOnClickListener(onClicked: ((View) -> Unit)?) {
        if (clickableView == null) {
            findViews(this)
        }
        onClicked?.let {
            clickableView?.setOnClickListener { onClicked.invoke(it) }
        }
    }
}
