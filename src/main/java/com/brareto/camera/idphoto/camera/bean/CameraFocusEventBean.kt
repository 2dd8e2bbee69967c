/*
 * Models a tap-to-focus event as either a start holding the touch coordinates or an end holding
 * whether focus succeeded.
 */
package com.brareto.camera.idphoto.camera.bean

sealed class CameraFocusEventBean {

    class Start(val x: Float, val y: Float) : CameraFocusEventBean()

    class End(val success: Boolean) : CameraFocusEventBean()

    companion object {
        fun onStart(x: Float, y: Float) = Start(x, y)
        fun onEnd(success: Boolean) = End(success)
    }
}
