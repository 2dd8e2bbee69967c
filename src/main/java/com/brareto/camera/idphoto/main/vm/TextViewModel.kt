/*
 * Holds one text value as live data that views can observe and set.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel

class TextViewModel : CommonBaseViewModel() {

    val text = MutableLiveData<String>()

}
