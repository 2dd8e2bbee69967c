/*
 * Keeps a ViewPager2 FragmentStateAdapter in step with a data-binding ObservableArrayList. Each
 * list change event is passed on as the matching adapter notification, so pages are added, removed
 * or rebound as the list is edited, and a whole-list change rebuilds every page.
 */
package com.brareto.camera.idphoto.common.ext

import android.annotation.SuppressLint
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.viewpager2.adapter.FragmentStateAdapter

class BindListCallback(private val adapter: FragmentStateAdapter) :
    ObservableList.OnListChangedCallback<ObservableArrayList<Any>>() {
    /**
     * A whole-list change carries no positions, so a full refresh is the only notification that
     * fits, hence the lint suppression.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(sender: ObservableArrayList<Any>) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(
        sender: ObservableArrayList<Any>,
        positionStart: Int,
        itemCount: Int
    ) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(
        sender: ObservableArrayList<Any>,
        positionStart: Int,
        itemCount: Int
    ) {
        // Positions are passed on unchanged, so the adapter must report its items from this same
        // list or the ranges will not line up.
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(
        sender: ObservableArrayList<Any>,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(
        sender: ObservableArrayList<Any>,
        positionStart: Int,
        itemCount: Int
    ) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
