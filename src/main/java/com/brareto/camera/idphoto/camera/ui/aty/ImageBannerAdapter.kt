/*
 * Binds banner entries to a Banner image adapter. Each page's holder image view loads that entry's
 * preImg through the project's load extension, and the position and size arguments are not used.
 */
package com.brareto.camera.idphoto.camera.ui.aty

import com.brareto.camera.idphoto.common.bean.BannerBean
import com.brareto.camera.idphoto.providers.imageloader.load
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ImageBannerAdapter(datas: List<BannerBean>) : BannerImageAdapter<BannerBean>(datas) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerBean,
        position: Int,
        size: Int
    ) {
        holder.imageView.load(data.preImg)
    }
}
