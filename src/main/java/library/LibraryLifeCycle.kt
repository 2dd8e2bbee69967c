package library

import lifecycle.AppLifecycles

/**
 * The app's own AppLifecycles entry (added by AppConfig). No library in the app needs starting
 * here: the providers start themselves on first use and App starts NoHttp, so every callback
 * keeps its empty default.
 */
object LibraryLifeCycle : AppLifecycles
