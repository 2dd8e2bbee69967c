/*
 * Drives a preview screen that submits an image-processing task for a chosen feature, checks the
 * task's status, records finished result URLs and saves the final image through an AI task
 * provider. Each request goes through mainApi, whose onError and call lambdas write their outcomes
 * into LiveData fields that observers read. submitTask stores the taskId that deleteTask sends,
 * fetchTaskInfo empties it again on a final status, and the resultImageUrl that fetchTaskInfo sets
 * is what download later reads. The loading flag is raised by submitTask and fetchTaskInfo and
 * lowered on error or on a final status.
 */
package com.brareto.camera.idphoto.main.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.Event
import com.brareto.architecture.network.RequestParams
import com.brareto.camera.idphoto.common.bean.HttpException
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.main.api.mainApi
import com.brareto.camera.idphoto.main.bean.GalleryItem
import com.brareto.camera.idphoto.main.bean.GalleryTag
import com.brareto.camera.idphoto.providers.aitask.AITaskProvider
import com.brareto.camera.idphoto.providers.toast.toast
import kotlinx.coroutines.launch
import provider.ProviderRegistry
import account.AccountFeatureFlags
import com.brareto.camera.idphoto.common.FileProviderHelper

class PreviewViewModel : CommonBaseViewModel() {
    var tags = MutableLiveData<List<GalleryTag>>()
    /**
     * Starts from the account's saved gender, or "woman" when none is set; getFeature sends 1 for
     * "man" and 0 for any other value.
     */
    val gender: MutableLiveData<String> = MutableLiveData(AccountFeatureFlags.gender ?: "woman")
    val resultImageUrl: MutableLiveData<String> = MutableLiveData()

    val image: MutableLiveData<String> = MutableLiveData()
    val maskUrl: MutableLiveData<String?> = MutableLiveData()
    val featureId: MutableLiveData<Int> = MutableLiveData()

    val selectedItem : MutableLiveData<GalleryItem> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * An empty string means no task is held; fetchTaskInfo resets it to empty on both the failed
     * and the finished status.
     */
    val taskId = MutableLiveData("")
    val taskSubmitted = MutableLiveData<Boolean>()
    val resultReady = MutableLiveData<Boolean>()
    val failedFeatureId: MutableLiveData<Int> = MutableLiveData()
    val downloadedUri = MutableLiveData<String>()
    val quotaExceeded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A pair of feature id and first result URL is appended on each finished status; nothing in
     * this class removes entries.
     */
    val results  : ArrayList<Pair<Int, String>> = ArrayList()


    fun download(context: Context) {
        // The provider lookup runs under a lock on ProviderRegistry, so only one caller at a time
        // can create, init and register the instance; any exception during creation leaves
        // provider null.
        val processJob = viewModelScope.launch {
            // Look up the cached provider, or create, register and init it from its registered impl class
            var provider: AITaskProvider?
            synchronized(ProviderRegistry) {
                provider = ProviderRegistry.providerInstances[AITaskProvider::class.java] as? AITaskProvider
                if (provider == null) {
                    val implClass = ProviderRegistry.providerClasses[AITaskProvider::class.java]
                    if (implClass != null) {
                        try {
                            val instance = implClass.newInstance() as AITaskProvider
                            provider = instance
                            instance.init(AppContextHolder.application.applicationContext)
                            ProviderRegistry.providerInstances[AITaskProvider::class.java] = instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            provider = null
                        }
                    }
                }
            }
            // Throws when no impl class is registered or its creation failed.
            val aiTaskProvider = provider
                ?: throw NullPointerException("not found provider impl : " + AITaskProvider::class.java.simpleName + " , please check @Provider")
            // An unset result URL is passed as an empty string, and a null or empty returned path
            // shows the failure toast instead of publishing a URI.
            val result = aiTaskProvider.downLoadImg(resultImageUrl.value ?: "")
            if (!result.isNullOrEmpty()) {
                // The returned file path is turned into a FileProvider URI and published as a
                // string through downloadedUri.
                val uri = FileProviderHelper.getUri(context, result)
                downloadedUri.value = "$uri"
            } else {
                "下载失败".toast()
            }
        }

        // A second coroutine shows the loading event around the download; join suspends until
        // processJob finishes, and only then is the event set back to false.
        viewModelScope.launch {
            loadingEvent.value = Event.of(true)
            processJob.join()  // 等待下载任务完成
            loadingEvent.value = Event.of(false)

        }
    }


    fun fetchTaskInfo(id: String) {
        try {
            loading.value = true
            mainApi(onError = {
                loading.value = false
            },

                call = {
                    val data = this.getTaskInfo(id).data
                    data?.apply {
                        // Status -1 is the failed case and 1 the finished case; any other status
                        // changes no field, so loading stays true.
                        when (taskHandleStatus) {
                            -1 -> {
                                this@PreviewViewModel.taskId.value = ""
                                loading.value = false
                                failedFeatureId.value = data.feature.id
                            }

                            1 -> {
                                this@PreviewViewModel.taskId.value = ""
                                loading.value = false
                                resultReady.value = true
                                // Only the first entry of successImgUrl is used, both as the shown
                                // result and in results.
                                resultImageUrl.value = successImgUrl[0]
                                results.add(Pair(data.feature.id,successImgUrl[0]))
                            }

                            else -> {}
                        }


                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    fun submitTask(id: Int,item: GalleryItem?) {
        loading.value = true
        featureId.value = id
        mainApi(
            onError = {
                if (it is HttpException && it.baseBean.code == -10004) {
                    "您今日的使用次数已用完".toast()
                } else if (it is HttpException && it.baseBean.code == -10005) {
                    quotaExceeded.value = true
                }
                loading.value = false
            },
            call = {
                val params = RequestParams().apply {
                    put("featureId", id)
                    put("image", image.value)
                    put("maskUrl", maskUrl.value)
                }
                val data = submitTask(params).data
                data?.taskId?.let {
                    taskId.value = it
                    selectedItem.value = item
                    taskSubmitted.value = true
                }
            })
    }

    fun deleteTask() {
        mainApi(
            call = {
                val params = RequestParams().apply {
                    // Sends the current taskId, or an empty string when it is unset.
                    put("id", taskId.value ?: "")
                }
               removeTask(params)
            })
    }

    fun getFeature() {
        mainApi(
            call = {
                val data = getGalleryTags(if (gender.value == "man") 1 else 0).data
                tags.value = data ?: ArrayList()
                tags.value?.forEach {
                    it.children?.forEach {item ->
                        if (item.id == featureId.value) {
                            selectedItem.value = item
                        }
                    }
                }
            })

    }

}
