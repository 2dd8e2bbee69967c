package com.brareto.camera.idphoto.main.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.common.ui.CommonBaseActivity

class TextViewModel : CommonBaseActivity() {

    /**
     * Holds null until a value is set.
     */
    val text = MutableLiveData<String>()

}
