/*
 * Fetches the remote app config and writes each field into the shared ConfigBean object, using
 * default strings where a field is missing. It then runs the caller's callback, and status carries
 * a Status value for observers.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brareto.camera.idphoto.common.bean.ConfigBean
import com.brareto.camera.idphoto.common.bean.TimesBean
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.main.api.mainApiSuspend
import com.brareto.camera.idphoto.providers.ad.Status

class SplashViewModel : CommonBaseViewModel() {

    val status = MutableLiveData<Status>()

    // Copies the remote app config into ConfigBean (with defaults), then invokes call
    suspend fun getOtherConfig(call: () -> Unit) {
        mainApiSuspend {
            val bean = getAppConfig().data
            ConfigBean.apply {
                aos_watermark = bean?.aos_watermark?:"1"
                aos_Number = bean?.aos_Number?:"1"
                aos_firstpop = bean?.aos_firstpop?: "1"
                Mask_extension = bean?.Mask_extension?:"0"
                // If the times-limit value is null or is not a valid JSON list of TimesBean, the
                // result is null and an empty list is stored.
                aos_timeslimit = kotlin.runCatching {
                    Gson().fromJson<ArrayList<TimesBean>?>(bean?.aos_timeslimit, object:TypeToken<ArrayList<TimesBean>>() {}.type)
                }.getOrNull() ?: arrayListOf()
            }
        }
        // This runs after the mainApiSuspend block, so on success the callback already sees
        // ConfigBean filled in.
        call()
    }
}
