package lifecycle

/**
 * The name AppLifecycleConfig implementations use for AppLifecycles.
 */
typealias LifecycleCallbacks = AppLifecycles
