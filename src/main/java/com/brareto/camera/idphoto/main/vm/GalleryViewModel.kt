/*
 * Keeps gallery items in an observable list that bound views can watch.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.databinding.ObservableArrayList
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.main.bean.GalleryItem

class GalleryViewModel : CommonBaseViewModel() {

    val items = ObservableArrayList<GalleryItem>()

    fun setItems(list: ArrayList<GalleryItem>) {
        // Clearing first makes the list mirror the argument, and observers get a clear notice and
        // then an add notice.
        items.clear()
        items.addAll(list)
    }
}
