/*
 * Declares the app's version name, code and channel, and a suspending SDK init that returns a
 * Boolean and String pair.
 */
package com.brareto.camera.idphoto.providers

import provider.ProviderBase

interface AppProvider : ProviderBase {
    val appVersionName: String
    val appVersionCode: Int
    val appChannel: String

    suspend fun initThirdPartSdkSuspend(): Pair<Boolean, String>
}
