/*
 * Forwards every stats call to each registered plugin in registration order. preInit and
 * init(application) each run at most once, and registerPlugin replays whichever already ran, so a
 * plugin added later reaches the same lifecycle state.
 */
package com.brareto.camera.idphoto.stats

import android.app.Application
import android.content.Context
import com.brareto.architecture.base.AppContextHolder
import com.brareto.camera.idphoto.providers.stats.IStatsPlugin
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import statsplugin.StatsPlugin

class StatsProviderImpl : StatsProvider {

    /**
     * Duplicate-free, since registerPlugin skips plugins already present.
     */
    private val plugins = ArrayList<IStatsPlugin>()

    private var initialized = false
    private var preInitialized = false

    override fun init(context: Context) {
        super.init(context)

        // Register the built-in stats plugin
        registerPlugin(StatsPlugin)
    }

    override fun onKillProcess(context: Context) {
        plugins.forEach {
            it.onKillProcess(context)
        }
    }

    override fun preInit(application: Application) {
        if (preInitialized) return
        preInitialized = true
        plugins.forEach {
            it.preInit(application)
        }
    }

    override fun registerPlugin(plugin: IStatsPlugin) {
        // Already-registered plugins are ignored, so repeated registration never replays lifecycle
        // calls.
        if (plugins.contains(plugin)) return
        // Bring a late-registered plugin up to the current lifecycle state
        if (preInitialized) {
            // preInit is replayed before init, using AppContextHolder.application rather than the
            // Application passed to the original calls.
            plugin.preInit(AppContextHolder.application)
        }
        if (initialized) {
            plugin.init(AppContextHolder.application)
        }
        plugins.add(plugin)
    }

    override fun uploadMapMessage(
        application: Application,
        eventId: String,
        params: HashMap<String, Any>
    ) {
        plugins.forEach {
            it.uploadMapMessage(application, eventId, params)
        }
    }

    override fun uploadMessage(application: Application, eventId: String) {
        plugins.forEach {
            it.uploadMessage(application, eventId)
        }
    }

    override fun init(application: Application) {
        // The flag is set before forwarding; plugins registered afterwards are initialised by
        // registerPlugin instead.
        if (initialized) return
        initialized = true
        plugins.forEach {
            it.init(application)
        }
    }
}
