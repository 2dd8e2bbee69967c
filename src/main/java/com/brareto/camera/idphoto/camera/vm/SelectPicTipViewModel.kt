/*
 * Turns upload clicks into one-shot events on a shared flow for collectors to receive.
 */
package com.brareto.camera.idphoto.camera.vm

import androidx.lifecycle.viewModelScope
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SelectPicTipViewModel : CommonBaseViewModel() {

    /** 上传按钮点击事件 */
    val uploadEvents = MutableSharedFlow<Unit>()

    fun onUploadClick() {
        // The flow keeps no replay, so an emission with no active collector is lost.
        viewModelScope.launch {
            uploadEvents.emit(Unit)
        }
    }
}
