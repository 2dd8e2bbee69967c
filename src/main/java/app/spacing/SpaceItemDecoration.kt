/*
 * RecyclerView decoration that gives every item the same inset on all four sides, equal to half of
 * spaceDp after the dp extension.
 */
package app.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brareto.architecture.extens.dp

class SpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Integer halving: a dp value of 15 gives 7 per side, so two neighbouring items end up 14
        // apart.
        val space = spaceDp.dp / 2
        outRect.top = space
        outRect.bottom = space
        outRect.left = space
        outRect.right = space
    }
}
