/*
 * Combines the provider base with the stats plugin contract and adds plugin registration.
 */
package com.brareto.camera.idphoto.providers.stats

import android.content.Context
import provider.ProviderBase

interface StatsProvider : ProviderBase, IStatsPlugin {

    override fun init(context: Context) {
        super.init(context)
    }

    fun registerPlugin(plugin: IStatsPlugin)

}
