/*
 * Waits for one WeChat reply on the entry provider's login event and routes it. A successful auth
 * response goes to ThirdLogin.handleWeChatResult and a share response is ignored. A null reply or
 * any error becomes a failure code on the login callback.
 */
package com.brareto.camera.idphoto.account

import androidx.lifecycle.Observer
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.wechat_entry.WeChatEntryProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class WeChatLoginObserver constructor(
        private val provider: WeChatEntryProvider,
        private val login: ThirdLogin,
        private val activity: BaseActivity<*>
) : Observer<BaseResp?> {
    override fun onChanged(resp: BaseResp?) {
        // Detaching first makes each observer handle a single event, since it was added with
        // observeForever.
        provider.getLoginEvent<BaseResp?>().removeObserver(this)
        if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            when (resp) {
                is SendAuth.Resp -> {
                    login.handleWeChatResult(resp, activity)
                }
                is SendMessageToWX.Resp -> {
                    // share
                }
            }
        } else {
            if (resp?.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) { // USER_CANCEL = -2
                login.callback.onLoginFailed(1)
            } else {
                login.callback.onLoginFailed(2)
            }
        }
    }
}
