/*
 * Runs an AI image task through the main API and shares its state through live data. fetchTaskInfo
 * loads a task into taskResult. reTryTask then resubmits using that result's feature, origin and
 * mask URLs, and it publishes the new task ID. deleteTask removes the task whose ID taskId holds.
 * Failures show up as toasts, a finish event, needUpgrade or a "fail" status.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.Event
import com.brareto.architecture.network.RequestParams
import com.brareto.camera.idphoto.common.bean.AITaskResultBean
import com.brareto.camera.idphoto.common.bean.HttpException
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.main.api.mainApi
import com.brareto.camera.idphoto.providers.toast.toast

class WaitViewModel : CommonBaseViewModel() {

    val originImageUrl = MutableLiveData("")
    /**
     * Starts empty, and reTryTask overwrites it with the new task's ID, which deleteTask sends.
     */
    val taskId = MutableLiveData("")
    val taskCreated = MutableLiveData<Boolean>()
    val resultImageUrl = MutableLiveData<String>()
    val taskStatus = MutableLiveData<String>()

    //错误：需要升级
    val needUpgrade = MutableLiveData<Boolean>()

    val taskResult = MutableLiveData<AITaskResultBean>()

    //重新发起任务
    fun reTryTask() {
        // Needs a task result already loaded by fetchTaskInfo.
        val value = taskResult.value
        if (value == null) {
            toast("数据错误")
            event.value = Event.finish()
            return
        }
        // Every error ends with a finish event. Server code -10004 shows a "no uses left today"
        // toast, and -10005 sets needUpgrade instead of showing a toast.
        mainApi(onError = {
            if (it is HttpException && it.baseBean.code == -10004) {
                toast("您今日的使用次数已用完")
            } else if (it is HttpException && it.baseBean.code == -10005) {
                needUpgrade.value = true
            } else {
                toast("提交任务失败")
            }
            event.value = Event.finish()
        }) {
            val params = RequestParams().apply {
                put("featureId", taskResult.value?.feature?.id)
                put("image", taskResult.value?.originUrl)
                put("maskUrl", taskResult.value?.maskUrl)
            }
            val data = submitTask(params).data
            val taskId = data?.taskId
            // When the ID is null, neither value changes, so observers of taskCreated get no
            // signal.
            if (taskId != null) {
                this@WaitViewModel.taskId.value = taskId
                this@WaitViewModel.taskCreated.value = true
            }
        }
    }

    fun fetchTaskInfo(id: String) {
        try {
            // On failure taskStatus becomes "fail".
            mainApi(onError = {
                taskStatus.value = "fail"
            }) {
                val task = getTaskInfo(id)
                val data = task.data
                taskResult.value = data
                data?.let {
                    // Status -1 clears taskStatus to an empty string, and 1 publishes the first
                    // success image URL. Any other value only updates taskResult.
                    when (it.taskHandleStatus) {
                        -1 -> {
                            taskStatus.value = ""
                        }
                        1 -> {
                            resultImageUrl.value = data.successImgUrl[0]
                        }
                    }
                }

            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

    fun deleteTask() {
        mainApi {
            val params = RequestParams().apply {
                // A missing ID is sent as an empty string.
                put("id", taskId.value ?: "")
            }
            removeTask(params)
        }
    }
}
