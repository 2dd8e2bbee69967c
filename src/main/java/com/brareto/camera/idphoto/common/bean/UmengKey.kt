/*
 * Constant event keys for analytics counting: one registration key, plus enter, start and success
 * steps for the camera flow and the purchase flow.
 */
package com.brareto.camera.idphoto.common.bean

object UmengKey {

    //注册
    const val AppRegister = "app_register"
    /**
     * 拍照统计指标
     */
    //拍照进入
    const val CameraEnter = "camera_enter"
    const val CameraStart = "camera_start"
    const val CameraSuccess = "camera_success"

    /**
     * 购买统计指标
     */
    const val PurchaseEnter  = "purchase_enter"
    const val PurchaseStart = "purchase_start"
    const val PurchaseSuccess  = "purchase_success"

}
