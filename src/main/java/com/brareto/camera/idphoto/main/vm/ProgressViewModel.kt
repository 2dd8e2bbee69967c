package com.brareto.camera.idphoto.main.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.common.ui.CommonBaseActivity

/**
 * Holds only observable progress and loading state, with no logic.
 */
class ProgressViewModel : CommonBaseActivity() {
    val progress = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
}
