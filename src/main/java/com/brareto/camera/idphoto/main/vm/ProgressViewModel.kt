/*
 * Exposes a progress number and a loading flag as live data that observers read and callers
 * update.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel

class ProgressViewModel : CommonBaseViewModel() {
    val progress = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
}
