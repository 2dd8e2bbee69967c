/*
 * Runs QQ, WeChat and email sign-in and turns each result into a ReqThirdLoginBody for the
 * LoginCallback, or into a failure code. QQ and email results come back through onActivityResult,
 * which the host activity must forward. QQ results then reach the IUiListener methods here. WeChat
 * sends an auth request, then a WeChatLoginObserver on the entry provider's login event calls
 * handleWeChatResult. That method trades the code for a token and then for user info. The WeChat
 * and QQ API clients are created on first use and kept for reuse.
 */
package com.brareto.camera.idphoto.account

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.gson.GsonBuilder
import com.brareto.architecture.base.LoadingHelper
import com.brareto.architecture.base.application
import com.brareto.camera.idphoto.account.api.requestAccountApi
import com.brareto.camera.idphoto.account.bean.QQAuthBean
import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody
import com.brareto.camera.idphoto.account.bean.WxAcessTokenBean
import com.brareto.camera.idphoto.account.ui.EmailLoginActivity
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.camera.idphoto.providers.wechat_entry.WeChatEntryProvider
import com.brareto.utils_standard.util.AppUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import provider.ProviderRegistry

/**
 * callback is public because WeChatLoginObserver reports WeChat failures through it directly.
 */
class ThirdLogin(val callback: LoginCallback) : IUiListener {

    private var wxApi: IWXAPI? = null
    private var tencent: Tencent? = null

    /**
     * Must be called from the host activity's onActivityResult. For the QQ request code, the
     * intent goes to the Tencent SDK with this object as listener, so onComplete, onCancel or
     * onError follows.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_QQ_LOGIN -> {
                Tencent.onActivityResultData(requestCode, resultCode, data, this)
            }
            REQUEST_EMAIL_LOGIN -> {
                // Any non-null data, whatever resultCode is, produces a submitEmailLogin call;
                // missing extras become empty strings.
                data?.let {
                    val email = it.getStringExtra("email")
                    val password = it.getStringExtra("password")
                    val body = ReqThirdLoginBody()
                    body.email = email ?: ""
                    body.password = password ?: ""
                    body.login_type = "5"
                    callback.submitEmailLogin(body)
                }
            }
        }
    }

    fun loginWithWeChat(activity: BaseActivity<*>) {
        // Without the WeChat app installed, only a toast is shown; no request is sent and no
        // observer is set up.
        if (!AppUtils.isAppInstalled(WX_PACKAGE)) {
            toast("你还没有安装微信")
            return
        }
        // registerApp runs only when the client is first created; later logins reuse the same
        // client.
        if (wxApi == null)
            wxApi = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true).apply {
                registerApp(WX_APP_ID)//将应用的appId注册到微信
            }
        // The reply to this auth request is not returned here; it is read later from the
        // provider's login event by the observer attached below.
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"//提现这个 作用域 就行
        wxApi?.sendReq(request)//向微信请求数据

        // 查找已注册的 WeChatEntryProvider 实例，没有则创建并初始化
        val registry = ProviderRegistry
        // The lookup and lazy creation run under the registry lock, so two callers cannot both
        // build and store a provider. If only the class is registered, it is built by reflection,
        // initialised with the application context and cached for later calls.
        val entryProvider = synchronized(registry) {
            var instance = registry.providerInstances[WeChatEntryProvider::class.java] as? WeChatEntryProvider
            if (instance == null) {
                val providerClass = registry.providerClasses[WeChatEntryProvider::class.java]
                if (providerClass != null) {
                    try {
                        val created = providerClass.newInstance() as WeChatEntryProvider
                        created.init(application.applicationContext)
                        registry.providerInstances[WeChatEntryProvider::class.java] = created
                        instance = created
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            instance
        } ?: throw NullPointerException(
                "not found provider impl : " + WeChatEntryProvider::class.java.simpleName + " , please check @Provider"
        )
        // 注意如果 activity 模拟被别的App杀死， observeForever 会内存泄漏
        entryProvider.getLoginEvent<BaseResp?>().observeForever(WeChatLoginObserver(entryProvider, this, activity))
    }

    /**
     * Returns true only when a QQ login was started. Returns false when the saved session is still
     * valid or when no Tencent instance exists.
     */
    fun loginWithQQ(activity: Activity): Boolean {
        Tencent.setIsPermissionGranted(true)
        if (tencent == null)
            tencent = Tencent.createInstance(QQ_APP_ID, activity.applicationContext)
        tencent?.let {
            if (!it.isSessionValid)
                it.login(activity, "all", this)
            else
                return false
            return true
        } ?: run {
            toast("你还没有安装QQ")
            return false
        }
    }

    /**
     * The result comes back through onActivityResult under REQUEST_EMAIL_LOGIN, which builds the
     * email body.
     */
    fun startEmailLogin(activity: BaseActivity<*>) {
        val intent = Intent(activity, EmailLoginActivity::class.java)
        activity.startActivityForResult(intent, REQUEST_EMAIL_LOGIN)
    }

    /**
     * Cancellation is reported as failure code 1, while onError and onWarning use 2. These match
     * the codes WeChatLoginObserver sends.
     */
    override fun onCancel() {
        Log.e("cancel", "cancel: ")
        callback.onLoginFailed(1)
    }

    override fun onComplete(response: Any?) {
        // The SDK response is parsed from its string form into QQAuthBean; its token and openid
        // are then used to fetch the profile.
        val authInfo = GsonBuilder().create().fromJson(response.toString(), QQAuthBean::class.java)
        requestAccountApi {
            val userInfo = getQqUserInfo(authInfo.access_token, authInfo.openid, QQ_APP_ID)
            // A non-negative ret counts as success. Otherwise only a toast appears and the
            // callback is not told.
            if (userInfo.ret >= 0) {
                val body = ReqThirdLoginBody()
                body.gender = userInfo.gender
                body.image = userInfo.figureurl_qq_1
                body.name = userInfo.nickname
                // For QQ, openid fills both source_id and union_id, while the WeChat path uses
                // separate openid and unionid values.
                body.source_id = authInfo.openid
                body.union_id = authInfo.openid
                body.login_type = "3"
                callback.submitThirdLogin(body)
            } else {
                toast("获取QQ用户信息失败")
            }
        }
    }

    override fun onError(error: UiError?) {
        Log.e("error", "onError: ")
        callback.onLoginFailed(2)
    }

    override fun onWarning(warning: Int) {
        callback.onLoginFailed(2)
    }

    /**
     * Turns the WeChat auth code into an access token, then into user info. The loading indicator
     * goes on only when the code is non-empty. It is cleared on request error, an empty token or
     * an empty code. On success it is still on when submitThirdLogin runs.
     */
    fun handleWeChatResult(resp: SendAuth.Resp, activity: BaseActivity<*>) {
        val code = resp.code
        if (!TextUtils.isEmpty(code)) {
            LoadingHelper.setLoading(activity, true)
            requestAccountApi(onError = {
                LoadingHelper.setLoading(activity, false)
            }) {
                val bean = getWxAccessToken(code, WX_APP_SECRET, WX_APP_ID, "authorization_code")
                if (!TextUtils.isEmpty(bean.access_token)) {
                    getWxUserInfo(bean, activity)
                } else {
                    LoadingHelper.setLoading(activity, false)
                    // Shows the error code from the token reply as the toast text.
                    toast(bean.errcode)
                }
            }
        } else LoadingHelper.setLoading(activity, false)
    }

    /**
     * 获取用户信息
     */
    private fun getWxUserInfo(bean: WxAcessTokenBean, activity: BaseActivity<*>) {
        requestAccountApi(onError = {
            LoadingHelper.setLoading(activity, false)
        }) {
            // These two string arguments cannot match the enclosing method's parameters, so the
            // call goes to the account API and does not recurse.
            val userInfo = getWxUserInfo(bean.access_token, bean.openid)
            // A WeChat user without a unionid is dropped: loading is cleared, but no callback is
            // made.
            if (TextUtils.isEmpty(userInfo.unionid).not()) {
                val body = ReqThirdLoginBody()
                body.gender = userInfo.sex
                body.image = userInfo.headimgurl
                body.name = userInfo.nickname
                body.source_id = userInfo.openid
                body.city = userInfo.city
                body.union_id = userInfo.unionid
                body.login_type = "4"
                callback.submitThirdLogin(body)
            } else {
                LoadingHelper.setLoading(activity, false)
            }
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult; they must differ from each other and from any
         * other request codes the host activity uses.
         */
        private const val REQUEST_QQ_LOGIN = 11101
        private const val REQUEST_EMAIL_LOGIN = 11102
        private const val WX_PACKAGE = "com.tencent.mm"
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }
}
