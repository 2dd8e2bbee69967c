/*
 * View helpers built on ClickUtils' debouncing listener and press effect. They also bind a
 * BaseQuickAdapter to an ObservableArrayList's change callbacks, size a view to the status bar and
 * set visibility from data-binding booleans. setClickListener goes through setOnClickListener, so
 * it replaces any listener the view already had.
 */
package com.brareto.architecture.extens

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brareto.utils_standard.util.StatusBarUtil
import com.brareto.utils_standard.util.ClickUtils

/**
 * Applies the press effect first, then a listener that ignores taps within the duration window in
 * milliseconds.
 */
fun View.setDebouncedClick(duration: Long = 300L, call: (View) -> Unit) {
    // The press effect is applied separately, so setClickListener alone gives debouncing without
    // the effect.
    setAntiShake()
    setClickListener(duration, call)
}

/**
 * The activity-scope forms: the same listeners set on view.
 */
fun Activity.setDebouncedClick(view: View, call: (View) -> Unit) = view.setDebouncedClick(call = call)

/**
 * Uses the default 300 ms window and no press effect.
 */
fun Activity.setClickListener(view: View, call: (View) -> Unit) = view.setClickListener(call = call)

/**
 * Sets the 300 ms debounced listener without the press effect.
 */
fun View.clickEnable(call: (View) -> Unit) = setClickListener(call = call)


/**
 * Positions are forwarded unchanged, so the adapter must show this same list in the same order.
 */
fun <T> BaseQuickAdapter<T, *>.bindList(list: ObservableArrayList<T>) {
    list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
        override fun onChanged(sender: ObservableArrayList<T>?) {
            // onChanged reports a change the list does not describe as a range, so the whole
            // adapter refreshes.
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) { // 当列表中某些对象的内容发生变化时调用
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) { // 当向列表中插入新元素时
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(sender: ObservableArrayList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {  // 当列表中某些元素的位置发生移动时
            notifyItemMoved(fromPosition, toPosition)

        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) { // 当从列表中删除元素时
            notifyItemRangeRemoved(positionStart, itemCount)
        }

    })
}

/**
 * Without the JvmName, this function and the extension would both compile to the same static
 * bindList(adapter, list) signature.
 */
@JvmName("bindListTo")
fun <T> bindList(adapter: BaseQuickAdapter<T, *>, list: ObservableArrayList<T>) = adapter.bindList(list)

fun View.matchStatusBarHeight() {
    // layoutParams is null until the view has been given params, and in that case the next line
    // throws.
    val params = layoutParams
    // Reassigning layoutParams makes the view lay out again with the new height.
    params.height = StatusBarUtil.getStatusBarHeight()
    layoutParams = params
}

// 设置点击事件
fun View.setClickListener(duration: Long = 300L, call: (View) -> Unit) {
    // Taps that come within duration milliseconds of the last accepted tap are ignored.
    object : ClickUtils.OnDebouncingClickListener(true, duration) {
        override fun onDebouncingClick(v: View) {
            // Passes the view this listener was attached to.
            call.invoke(this@setClickListener)
        }
    }.also {
        this@setClickListener.setOnClickListener(it)
    }

}

fun View.setAntiShake() {
    // Adds ClickUtils' press feedback only and sets no listener.
    ClickUtils.applyClickEffect(this@setAntiShake)
}

/**
 * Visibility setters the data-binding classes call: shown when true, gone otherwise (null too).
 */
fun View.setVisible(visible: Boolean) {
    // GONE, unlike INVISIBLE, means a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A null value, such as an unset LiveData gives, hides the view.
 */
fun View.setVisibleNullable(visible: Boolean?) = setVisible(visible == true)

/**
 * Behaves like setVisibleNullable: only true shows the view.
 */
fun View.setLoadingVisible(loading: Boolean?) = setVisible(loading == true)
