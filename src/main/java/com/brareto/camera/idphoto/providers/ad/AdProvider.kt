package com.brareto.camera.idphoto.providers.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import provider.ProviderBase

/**
 * Each ad load method reports progress through its callback as a Status plus an adInfo string.
 */
interface AdProvider : ProviderBase {

    /**
     * Suspends until the ad SDK has initialised; the result pairs a Boolean flag with a String.
     */
    suspend fun initSdk(context: Context): Pair<Boolean, String>

    /**
     * 请求开屏广告
     * @container 开屏广告container
     * @callback 广告状态回调
     */
    fun loadSplash(container: ViewGroup?, callback: (status: Status, adInfo: String) -> Unit)

    /**
     * 请求feed流广告
     * @codeId 广告id
     * @container 广告container
     * @activity 当前需要加载广告的Activity
     * @callback 广告状态回调
     */
    fun loadFeed(codeId: String?, container: ViewGroup?, activity: Activity?, callback: (status: Status, adInfo: String) -> Unit)

    /**
     * 请求banner广告
     * @codeId 广告id
     * @container 广告container
     * @activity 当前需要加载广告的Activity
     * @callback 广告状态回调
     */
    fun loadBanner(codeId: String?, container: ViewGroup?, activity: Activity?, callback: (status: Status, adInfo: String) -> Unit)

    /**
     * 请求激励视频广告
     */
    fun loadReward(callback: (status: Status, adInfo: String) -> Unit)

    /**
     * 请求全屏广告
     */
    fun loadFullScreen(callback: (status: Status, adInfo: String) -> Unit)

    /**
     * Only delegates to the ProviderBase default.
     */
    override fun init(context: Context) {
        super.init(context)
    }
}
