package com.brareto.camera.idphoto.camera.vm

/**
 * 相机闪光灯模式
 */
enum class CameraFlashMode {
    /** 自动模式 */
    AUTO,
    /** 开启 */
    ON,
    /** 关闭 */
    OFF
}
