/*
 * Holds the web page screen's two values as LiveData; the accessors return the mutable objects
 * themselves, so callers both set and observe the same instance.
 */
package webmodel

import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel

/**
 * State of the web page screen: the HTML it shows (data) or the address it loads (url); either may
 * be null.
 */
class WebPageModel : CommonBaseViewModel() {
    private val data = MutableLiveData<String?>()
    private val url = MutableLiveData<String?>()

    fun dataLiveData(): MutableLiveData<String?> = data

    fun urlLiveData(): MutableLiveData<String?> = url
}
