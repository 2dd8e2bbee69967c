/*
 * Logs in by login type: thirdLogin sends the body's fields to login and saves the returned login
 * info. If that info has register set, it reports the sign-up to a StatsProvider, which it takes
 * from ProviderRegistry or creates there under a lock. It then fetches and stores the user profile
 * through getUser, which posts an empty event. onFinally hides loading.
 */
package com.brareto.camera.idphoto.account.vm

import account.AccountFeatureFlags
import account.AccountManager
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.Event
import com.brareto.architecture.base.Resource
import com.brareto.camera.idphoto.account.api.UserAccountApi
import com.brareto.camera.idphoto.account.api.requestIdphotoAccountApi
import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import provider.ProviderRegistry

class LoginViewModel : CommonBaseViewModel() {
    private val userResult = MutableLiveData<Resource<*>>()

    /**
     * Runs last in thirdLogin, so its empty event marks that login, saving and reporting all
     * finished.
     */
    private suspend fun getUser(api: UserAccountApi) {
        val user = api.getUserInfo().data
        AccountManager.saveUserInfo(user)
        event.setValue(Event.empty())
    }

    /**
     * Null body fields fall back to defaults: login_type to "3", password to a fixed string, most
     * others to empty strings, and the ninth argument is always empty. A non-numeric login_type
     * makes toInt throw.
     */
    fun thirdLogin(body: ReqThirdLoginBody) {
        // The call block's receiver is the api, which lets login and getUser(this) use it.
        requestIdphotoAccountApi(call = {
            val loginInfo = login(
                (body.login_type ?: "3").toInt(),
                body.device_id ?: "",
                body.source_id ?: "",
                body.device_info ?: "",
                body.name ?: "",
                body.image ?: "",
                body.gender ?: "",
                body.city ?: "",
                "",
                body.phone ?: "",
                body.code ?: "",
                body.email ?: "",
                body.password ?: "Oye",
                body.binding
            ).data

            AccountFeatureFlags.saveLoginInfo(loginInfo)

            loginInfo?.run {
                // Only a newly registered account is reported; an existing login goes straight to
                // getUser.
                if (register) {
                    val map = HashMap<String, Any>()
                    // The raw login_type picks the label: "4" gives "wechat", while null or an
                    // unlisted code such as "7" gives "other", even though a null type was sent to
                    // login as 3.
                    map["type"] = if ("3" == body.login_type) {
                        "QQ"
                    } else if ("4" == body.login_type) {
                        "wechat"
                    } else if ("5" == body.login_type) {
                        "email"
                    } else if ("6" == body.login_type) {
                        "phone"
                    } else if ("8" == body.login_type) {
                        "device"
                    } else {
                        "other"
                    }
                    // Use the cached StatsProvider, or create, cache and initialise it
                    val registry = ProviderRegistry
                    // The lock on the registry makes concurrent callers share one StatsProvider.
                    // The instance is cached after init, so a failing init caches nothing and
                    // this call gets null.
                    val statsProvider = synchronized(registry) {
                        // The as? cast yields null both for a missing entry and for one of another
                        // type.
                        var provider = registry.providerInstances[StatsProvider::class.java] as? StatsProvider
                        if (provider == null) {
                            // With no registered class, provider stays null and the exception
                            // below is thrown.
                            val providerClass = registry.providerClasses[StatsProvider::class.java]
                            if (providerClass != null) {
                                provider = try {
                                    // init runs before caching, so a throwing init leaves no
                                    // instance behind.
                                    val instance = providerClass.newInstance() as StatsProvider
                                    instance.init(AppContextHolder.application.applicationContext)
                                    registry.providerInstances[StatsProvider::class.java] = instance
                                    instance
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
                        provider
                    }
                    // Throwing here ends the call block, so getUser is skipped and no event is
                    // posted.
                    if (statsProvider == null) {
                        throw NullPointerException(
                            "not found provider impl : " + StatsProvider::class.java.simpleName +
                                " , please check @Provider"
                        )
                    }
                    statsProvider.uploadMapMessage(AppContextHolder.application, UmengKey.AppRegister, map)
                }
            }


            getUser(this)
        }, onFinally = {
            loadingEvent.value = Event.of(false)
        })

    }
}
