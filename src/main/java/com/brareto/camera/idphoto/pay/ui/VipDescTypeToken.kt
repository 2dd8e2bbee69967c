package com.brareto.camera.idphoto.pay.ui

import com.google.gson.reflect.TypeToken
import com.brareto.camera.idphoto.common.bean.VipDescBean

/**
 * VipDescBean 类型
 * Subclassing keeps VipDescBean as the runtime generic type that Gson reads.
 */
internal class VipDescTypeToken : TypeToken<VipDescBean>()
