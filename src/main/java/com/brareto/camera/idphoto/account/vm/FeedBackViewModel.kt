package com.brareto.camera.idphoto.account.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.Event
import com.brareto.camera.idphoto.account.api.requestIdphotoAccountApi
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.providers.toast.toast

class FeedBackViewModel : CommonBaseViewModel() {

    val content = MutableLiveData("")

    fun commit() {
        // The success toast and close event follow submitFeedback, so a failed request skips them.
        requestIdphotoAccountApi {
            // Null content is sent as an empty string.
            submitFeedback(content.value ?: "")
            toast("反馈成功")
            event.setValue(Event.empty())
        }
    }
}
