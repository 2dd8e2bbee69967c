/*
 * Defines the lifecycle and event-reporting contract a stats plugin implements: pre-initialise,
 * initialise with the Application, report events with or without a parameter map, and handle
 * process kill.
 */
package com.brareto.camera.idphoto.providers.stats

import android.app.Application
import android.content.Context

interface IStatsPlugin {
    /**
     * 初始化方法，建议在application调用.
     */
    fun init(application: Application)

    /**
     * 结束进程.
     */
    fun onKillProcess(context: Context)

    /**
     * 预初始化.
     */
    fun preInit(application: Application)

    /**
     * 上报Map参数
     */
    fun uploadMapMessage(
        application: Application,
        eventId: String,
        params: HashMap<String, Any>
    )

    /**
     * 上报
     */
    fun uploadMessage(
        application: Application,
        eventId: String
    )

}
