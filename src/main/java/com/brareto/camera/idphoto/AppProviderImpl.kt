/*
 * Supplies app-level data: a distribution channel, fixed version values and a one-shot startup
 * step for third-party SDKs. The channel comes from ChannelReader on every access. If that is
 * empty, it comes from an in-memory cache, and otherwise from the application's manifest
 * meta-data. The startup step initializes Bugly crash reporting, then obtains the stats provider
 * through ProviderRegistry and initializes it.
 */
package com.brareto.camera.idphoto

import android.content.pm.PackageManager
import android.text.TextUtils
import channel.ChannelReader
import com.brareto.architecture.base.AppContextHolder
import com.brareto.camera.idphoto.providers.AppProvider
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import com.tencent.bugly.crashreport.CrashReport
import provider.ProviderRegistry

class AppProviderImpl : AppProvider {

    /**
     * Holds only the meta-data result. An empty value means the meta-data has not been read yet or
     * held no channel.
     */
    private var cachedChannel: String = ""
    override val appChannel: String
        get() {
            val channel = ChannelReader.getChannel(AppContextHolder.application)
            if (!TextUtils.isEmpty(channel)) {
                return channel
            }

            // An empty cache is skipped, so an absent or failed meta-data read is repeated on each
            // access.
            cachedChannel.takeIf { it.isNotEmpty() }?.let { return it}
            return try {
                val info = AppContextHolder.application.packageManager.getApplicationInfo(
                        AppContextHolder.application.packageName, PackageManager.GET_META_DATA)
                // A missing meta-data bundle or key gives an empty string, and so does any
                // exception.
                info.metaData?.getString("UMENG_CHANNEL") ?: ""
            } catch (e: Exception) {
                ""
            }.also { cachedChannel = it }
        }
    override val appVersionCode: Int
        get() =  1
    override val appVersionName: String
        get() =  "0.0.1"

    override suspend fun initThirdPartSdkSuspend(): Pair<Boolean, String> {
        //崩溃收集
        CrashReport.initCrashReport(
            AppContextHolder.application,
            "YOUR_BUGLY_APP_ID",
            false
        )
        // Use the cached instance, otherwise create and register the implementation class
        val statsProvider = synchronized(ProviderRegistry) {
            // Locking on the registry keeps two callers from both creating and registering a
            // StatsProvider.
            var provider = ProviderRegistry.providerInstances[StatsProvider::class.java] as? StatsProvider
            if (provider == null) {
                val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                if (implClass != null) {
                    // Every creation failure, including an exception from init, is printed and
                    // yields null. That null becomes the NullPointerException after the block.
                    provider = try {
                        (implClass.newInstance() as StatsProvider).also {
                            // Stored after init runs. If init throws, this call ends in the
                            // exception below, and later lookups try again.
                            it.init(AppContextHolder.application.applicationContext)
                            ProviderRegistry.providerInstances[StatsProvider::class.java] = it
                        }
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            provider
        } ?: throw NullPointerException(
            "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
        )
        statsProvider.also {
            // init runs here on every call. When the instance was just created, this comes on top
            // of the init inside the block.
            it.init(AppContextHolder.application)
        }
        return true to ""
    }
}
