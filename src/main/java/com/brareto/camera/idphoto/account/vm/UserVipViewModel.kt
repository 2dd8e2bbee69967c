/*
 * Holds the account screen's observable state: version name, login flag, VIP flag, user id and
 * expiry text. All values are read once when the model is created. They are read again only when
 * refreshState runs, which logout calls after clearing the saved user info and token.
 */
package com.brareto.camera.idphoto.account.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.providers.AppProvider
import java.text.SimpleDateFormat
import java.util.Date
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import account.AccountFeatureFlags
import account.AccountManager

class UserVipViewModel : CommonBaseViewModel() {
    val versionName = MutableLiveData(findProvider<AppProvider>().appVersionName)
    val loggedIn = MutableLiveData(AccountFeatureFlags.isLoggedIn())
    val vip = MutableLiveData(AccountManager.isVip())
    val userId = MutableLiveData("")
    val expireText = MutableLiveData("解锁所有会员专属特效")

    /**
     * Null, zero or past times give the default text. A future millisecond time gives that day as
     * yyyy-MM-dd followed by the expiry suffix.
     */
    fun formatExpireDate(time: Long?): String =
        if (time == null || time == 0L || time <= System.currentTimeMillis()) "解锁所有会员专属特效"
        else SimpleDateFormat("yyyy-MM-dd").format(Date(time)) + "到期"

    fun logout() {
        AccountManager.saveUserInfo(null); AccountFeatureFlags.setToken(null); refreshState()
    }

    fun refreshState() {
        loggedIn.value = AccountFeatureFlags.isLoggedIn()
        vip.value = AccountManager.isVip()
        // A missing user info or user leaves userId null, not the empty string it started with.
        userId.value = AccountManager.currentUserInfo()?.user?.id
        // Non-VIP users get the same default text that formatExpireDate returns for a missing
        // date.
        expireText.value = if (AccountManager.isVip()) formatExpireDate(AccountManager.currentUserInfo()?.vip?.endUnix?.toLong())
        else "解锁所有会员专属特效"
    }
}
