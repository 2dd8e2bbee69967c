/*
 * Handles account navigation and the user-info refresh. The navigation methods open screens from
 * the activity that ActivityTracker reports as current, and do nothing when there is none. The VIP
 * entry first resolves AppProvider through ProviderRegistry and checks its channel. The suspend
 * variants take the caller's activity instead and wait for the opened screen's result.
 */
package com.brareto.camera.idphoto.account

import account.AccountFeatureFlags
import account.AccountManager
import tracker.ActivityTracker
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.account.api.requestIdphotoAccountApi
import com.brareto.camera.idphoto.account.ui.DeleteAccountActivity
import com.brareto.camera.idphoto.account.ui.LoginActivity
import com.brareto.camera.idphoto.account.ui.PersonActivity
import com.brareto.camera.idphoto.account.ui.PreVipActivity
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.AppProvider
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.account.UserInfo
import com.brareto.camera.idphoto.providers.toast.toast
import provider.ProviderRegistry

class AccountProviderImpl : AccountProvider {

    override suspend fun refreshUserInfoByServer(): Result<UserInfo?> {
        // With sync on, the request job is joined, so the return below reads
        // AccountManager.userInfo only after that job completes. With sync off, the stored value
        // is returned unchanged.
        if (AccountFeatureFlags.serverSyncEnabled) {
            // getUserInfo runs inside the request block, and its data replaces the stored user
            // info.
            requestIdphotoAccountApi {
                AccountManager.userInfo = getUserInfo().data
            }.join()
        }

        // The result is always a success, and the user info inside may be null.
        return Result.success(AccountManager.userInfo)
    }

    override fun toDelAccountPage(bundle: Bundle?) {
        // The bundle is ignored here and in the next two methods. The current activity is read at
        // call time.
        val activity = ActivityTracker.currentActivity ?: return
        activity.startActivityWithCallback(DeleteAccountActivity::class.java)
    }

    override fun toLoginPage(bundle: Bundle?) {
        val activity = ActivityTracker.currentActivity ?: return
        activity.startActivityWithCallback(LoginActivity::class.java)
    }

    override fun toPersonPage(bundle: Bundle?) {
        val activity = ActivityTracker.currentActivity ?: return
        activity.startActivityWithCallback(PersonActivity::class.java)
    }

    override fun toVipPage(bundle: Bundle?) {
        // Use the cached instance, otherwise create and register the implementation class
        val appProvider = synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providerInstances[AppProvider::class.java] as? AppProvider
            if (provider == null) {
                val implClass = ProviderRegistry.providerClasses[AppProvider::class.java]
                if (implClass != null) {
                    provider = try {
                        (implClass.newInstance() as AppProvider).also {
                            // Registered after init, so an init that throws leaves nothing for
                            // later lookups, which try again.
                            it.init(AppContextHolder.application.applicationContext)
                            ProviderRegistry.providerInstances[AppProvider::class.java] = it
                        }
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            // A null provider here becomes the NullPointerException below. It is thrown before any
            // channel check or navigation.
            provider
        } ?: throw NullPointerException(
            "not found provider impl : " + AppProvider::class.java.simpleName + " , please check @Provider"
        )
        // A channel that contains "NoVip" anywhere, case-sensitive, shows a toast and skips the
        // VIP screen. This check runs before the current-activity check, so it happens even when
        // no activity is tracked.
        if (appProvider.appChannel.contains("NoVip")) {
            toast("敬请期待")
            return
        }
        val activity = ActivityTracker.currentActivity ?: return
        activity.startActivityWithCallback(PreVipActivity::class.java, bundle)
    }

    override suspend fun suspendToLoginPage(activity: Activity, ext: Bundle?): ActivityResult {
        // activity must be a BaseActivity; any other type throws. Suspends until
        // LoginActivity returns, with ext passed as its config.
        return (activity as BaseActivity<*>).toActivityWaitResult(LoginActivity::class.java, extras = ext)
    }

    /**
     * As with the login variant, a caller that is not a BaseActivity fails on the cast. The call
     * resumes with PreVipActivity's result, and ext is passed as extras.
     */
    override suspend fun suspendToPreVipPage(activity: Activity, ext: Bundle?): ActivityResult {
        return (activity as BaseActivity<*>).toActivityWaitResult(PreVipActivity::class.java, extras = ext)
    }
}
