/*
 * Deletes the account: unRegister shows loading and runs closeAccount through
 * requestIdphotoAccountApi, whose onFinally saves null user and login info, hides loading and
 * posts an empty event.
 */
package com.brareto.camera.idphoto.account.vm

import account.AccountFeatureFlags
import account.AccountManager
import com.brareto.architecture.base.Event
import com.brareto.camera.idphoto.account.api.requestIdphotoAccountApi
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel

class DelAccountViewModel : CommonBaseViewModel() {
    fun unRegister() {
        loadingEvent.value = Event.of(true)
        // Local state is reset in onFinally, not after closeAccount.
        requestIdphotoAccountApi(onFinally = {
            AccountManager.saveUserInfo(null)
            AccountFeatureFlags.saveLoginInfo(null)
            loadingEvent.value = Event.of(false)
            event.setValue(Event.empty())
        }) {
            closeAccount()
        }
    }
}
