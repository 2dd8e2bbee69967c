/*
 * Loads the gallery tags for the selected gender and exposes in items only the children of tags
 * whose title equals category.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.main.api.mainApi
import com.brareto.camera.idphoto.main.bean.GalleryItem
import account.AccountFeatureFlags

class GalleryAllViewModel : CommonBaseViewModel() {
    /**
     * Falls back to "woman" when no gender flag is set; any value other than "man" requests type
     * 0.
     */
    val genderLiveData = MutableLiveData(AccountFeatureFlags.gender ?: "woman")
    val items = ObservableArrayList<GalleryItem>()
    var category = ""
    fun loadFeature() {
        mainApi {
            val res = getGalleryTags(
                when (genderLiveData.value) {
                    "man" -> 1
                    else -> 0
                }
            )
            val list = res.data ?: listOf()
            // Cleared before refilling so repeated loads don't duplicate; null data leaves items
            // empty, and every tag with a matching title adds its children.
            items.clear()
            list.forEach { tag ->
                if (tag.title == category) {
                    items.addAll(tag.children.orEmpty())
                }
            }
        }
    }
}
