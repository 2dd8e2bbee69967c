package com.brareto.camera.idphoto.wxapi

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.camera.idphoto.wechat_entry.WxEventKey
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @description 微信登录实体类 <br></br>
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent dispatches the incoming result to onReq or onResp below.
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.type) {
            // Pay responses also go to the login channel, but the activity is left open.
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // posted without closing the activity
                LiveEventBus.get<Any>(WxEventKey.WX_LOGIN_EVENT).post(baseResp)
                return
            }
            // Mini-program launch responses are dropped without posting, and the activity is not finished.
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                return
            }
            else -> {
                LiveEventBus.get<Any>(WxEventKey.WX_LOGIN_EVENT).post(baseResp)
            }
        }
        // Only the else branch reaches here, so other responses close the screen after posting.
        finish()
    }
}
