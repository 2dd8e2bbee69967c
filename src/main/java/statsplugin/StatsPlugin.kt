/*
 * Implements every IStatsPlugin callback as a single info line under the StatsPlugin tag; nothing
 * is stored or sent.
 */
package statsplugin

import android.app.Application
import android.content.Context
import android.util.Log
import com.brareto.camera.idphoto.providers.stats.IStatsPlugin

/**
 * The built-in stats plugin StatsProviderImpl registers. No stats SDK is part of the app, so the
 * events are written to the log.
 */
object StatsPlugin : IStatsPlugin {
    private const val TAG = "StatsPlugin"

    override fun init(application: Application) {
        Log.i(TAG, "init")
    }

    override fun onKillProcess(context: Context) {
        Log.i(TAG, "onKillProcess")
    }

    override fun preInit(application: Application) {
        Log.i(TAG, "preInit")
    }

    override fun uploadMapMessage(application: Application, eventId: String, params: HashMap<String, Any>) {
        // The map prints through its toString as {key=value} entries in HashMap order, so share
        // with type 1 logs "share {type=1}".
        Log.i(TAG, "$eventId $params")
    }

    override fun uploadMessage(application: Application, eventId: String) {
        Log.i(TAG, eventId)
    }
}
