/*
 * Drives a phone-binding screen: sending an SMS code, a 60-second resend countdown, and binding
 * the number then refreshing account info. sendCode calls the API and then starts the countdown,
 * whose state the UI reads from LiveData fields; setPhone brackets binding with loading events and
 * reports success through event.
 */
package com.brareto.camera.idphoto.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.BaseViewModel
import com.brareto.architecture.base.Event
import com.brareto.camera.idphoto.main.api.mainApi
import com.brareto.camera.idphoto.main.api.mainApiSuspend
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import account.AccountManager
import kotlin.random.Random

class PhoneViewModel : BaseViewModel() {
    val phone = MutableLiveData("")
    val codeText = MutableLiveData("")
    val sendEnabled = MutableLiveData(true)
    val canSet = MutableLiveData(false)
    val sendButtonText = MutableLiveData("发送验证码")
    val countdownSeconds = MutableLiveData(0L)

    /**
     * Countdown coroutine, kept so that a second start reuses the running loop.
     */
    private var job: Job? = null

    private fun startCountDown() {
        sendEnabled.value = false
        countdownSeconds.value = 60
        sendButtonText.value = countdownSeconds.value.toString()
        // A running loop is not restarted; because the values were just reset to 60, it simply
        // continues counting from 60.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            if ((countdownSeconds.value ?: 0L) <= 0) {
                sendEnabled.value = true
                sendButtonText.value = "重发验证码"
                return@launch
            }

            delay(1000L)
            while (true) {
                // Example: 60 becomes 59 after the first second, and so on; reaching 0 after about
                // 60 s re-enables sending.
                countdownSeconds.value = (countdownSeconds.value ?: 0L) - 1
                sendButtonText.value = countdownSeconds.value.toString()

                if ((countdownSeconds.value ?: 0L) <= 0) {
                    sendEnabled.value = true
                    sendButtonText.value = "重发验证码"
                    break
                }
                delay(1000L)
            }
        }
    }

    suspend fun setPhone(phone: String, code: String) {
        loadingEvent.value = Event.of(true)
        mainApiSuspend {
            bindMobile(phone, code)
            // Random pause of 2-4 s before reloading the user info
            delay(Random.nextLong(2000L, 4000L))
            AccountManager.updateUserInfo(getUserInfo().data)
            event.value = Event.success()
        }
        // Cleared after mainApiSuspend returns.
        loadingEvent.value = Event.of(false)
    }

    fun sendCode(phone: String) {
        mainApi {
            sendSmsCode(phone)
            startCountDown()
        }
    }
}
