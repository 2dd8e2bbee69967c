/*
 * Empty-state container that shows a hint text and an image. The target views are looked up after
 * inflation by ids given in XML attributes. When a view is still null, setHint or setDrawable
 * falls back to a depth-first scan of descendants for the first TextView and the first ImageView.
 */
package com.brareto.architecture.widget.multiplestatus

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brareto.architecture.R

class StatusEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var hintView: TextView? = null
    private var drawableView: ImageView? = null

    private var hintViewId: Int = NO_ID
    private var drawableViewId: Int = NO_ID

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ViewGroup,
            defStyleAttr,
            0
        ).also {
            // A missing attribute gives -1, which equals NO_ID, so findViewById in onFinishInflate
            // returns null and the fallback scan is used.
            hintViewId = it.getResourceId(R.styleable.ViewGroup_status_hintViewId, -1)
            drawableViewId = it.getResourceId(R.styleable.ViewGroup_status_drawableViewId, -1)
        }.recycle()
    }

    private var hintFound = false

    private fun findViews(viewGroup: ViewGroup) {
        // The flag is set only at the end of a scan that started at this layout, so a view that
        // was never found does not trigger another scan.
        if (hintFound) return

        for (view in viewGroup.children) {
            if (hintView != null && drawableView != null) {
                return
            }
            when {
                // Example: children [ImageView, FrameLayout[TextView]] make the ImageView the
                // drawable view, then the recursion into the FrameLayout supplies the hint.
                hintView == null && view is TextView -> hintView = view
                drawableView == null && view is ImageView -> drawableView = view
                view is ViewGroup -> findViews(view)
            }
        }

        if (viewGroup === this) {
            hintFound = true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        hintView = findViewById(hintViewId)
        drawableView = findViewById(drawableViewId)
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
}
