/*
 * Loads banners through cameraApi into a plain list, then posts a success event. Observers should
 * read banners only after bannerLiveData fires, because the LiveData carries no data itself.
 */
package com.brareto.camera.idphoto.camera.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.Event
import com.brareto.architecture.base.Resource
import com.brareto.camera.idphoto.camera.api.cameraApi
import com.brareto.camera.idphoto.common.bean.BannerBean
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel

class VerifyFaceViewModel : CommonBaseViewModel() {


    //banner
    val banners: MutableList<BannerBean> = mutableListOf()
    /**
     * Carries only the load status; the banner items live in banners.
     */
    val bannerLiveData = MutableLiveData<Resource<*>>()

    fun loadBanner() {
        cameraApi {
            val result = fetchBanners("order")
            // Null data becomes an empty list, so old banners are still cleared.
            val data = result.data ?: emptyList()
            banners.clear()
            banners.addAll(data)
            bannerLiveData.value = Event.success()
        }
    }


}
