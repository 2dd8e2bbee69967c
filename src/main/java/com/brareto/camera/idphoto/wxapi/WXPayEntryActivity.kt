/*
 * Receives WeChat SDK callbacks in its own activity, forwards qualifying responses onto the
 * LiveEventBus pay channel, then closes itself.
 */
package com.brareto.camera.idphoto.wxapi

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.camera.idphoto.wechat_entry.WxEventKey
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @description 微信支付的实体类 <br></br>
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent passes the launching intent to the SDK, which calls back onReq or onResp on
        // this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }


    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // Only responses of type 5 are posted; every response, posted or not, finishes the
        // activity.
        if (baseResp.type == 5) {
            LiveEventBus.get<Any>(WxEventKey.WX_PAY_EVENT).post(baseResp)
        }
        finish()
    }
}
