/*
 * Holds home-screen data: banners fetched for "home" and gallery tags fetched for the current
 * gender, each replacing its previous contents inside a mainApi block.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.Event
import com.brareto.architecture.base.Resource
import com.brareto.camera.idphoto.common.bean.BannerBean
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.main.api.mainApi
import com.brareto.camera.idphoto.main.bean.GalleryTag
import account.AccountFeatureFlags

class MainViewModel : CommonBaseViewModel() {
    /**
     * A plain list, not observable; observers learn of new banners only through uiState.
     */
    val banners = mutableListOf<BannerBean>()
    val tags = ObservableArrayList<GalleryTag>()
    val uiState = MutableLiveData<Resource<*>>()
    val genderLiveData = MutableLiveData(AccountFeatureFlags.gender ?: "woman")

    fun loadBanner() {
        mainApi {
            val res = getBanners("home")
            val list = res.data ?: listOf()
            banners.clear()
            banners.addAll(list)
            // Posted after the banners are replaced, so observers reading banners see the full new
            // list.
            uiState.value = Event.success()
        }
    }

    fun loadFeature() {
        mainApi {
            // Gender maps to 1 for "man" and 0 otherwise, the same as in GalleryAllViewModel.
            val res = getGalleryTags(
                when (genderLiveData.value) {
                    "man" -> 1
                    else -> 0
                }
            )
            val list = res.data ?: listOf()
            // tags is observable, so clear and addAll notify bound views directly without touching
            // uiState.
            tags.clear()
            tags.addAll(list)
        }
    }

}
