/*
 * Builds an ApiException from a BaseBean's msg, using "" when null, and code.
 */
package com.brareto.camera.idphoto.common.bean

import com.brareto.architecture.network.ApiException

class HttpException(val baseBean: BaseBean<*>): ApiException(baseBean.msg ?: "", baseBean.code)
