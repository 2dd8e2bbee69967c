/*
 * Service locator for the app's providers. onCreate fills providerClasses with
 * interface-to-implementation pairs. get turns a requested interface into one shared, initialised
 * instance, created on first request. In the shown code both maps are touched only under this
 * object's lock, so a lookup on one thread waits while another thread is registering or creating.
 * get must run after onCreate has registered the classes; before that every lookup throws.
 * ProviderLazy defers that call to first use.
 */
package provider

import android.app.Application
import com.brareto.architecture.base.application
import com.brareto.camera.idphoto.AppProviderImpl
import com.brareto.camera.idphoto.account.AccountProviderImpl
import com.brareto.camera.idphoto.aitask.AITaskProviderImpl
import com.brareto.camera.idphoto.camera.CameraProviderImpl
import com.brareto.camera.idphoto.main.MainProviderImpl
import com.brareto.camera.idphoto.pay.PayProviderImpl
import com.brareto.camera.idphoto.permission.PermissionImpl
import com.brareto.camera.idphoto.providers.AppProvider
import com.brareto.camera.idphoto.providers.ResourceSelectorProvider
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.aitask.AITaskProvider
import com.brareto.camera.idphoto.providers.camera.CameraProvider
import com.brareto.camera.idphoto.providers.imageloader.ImageLoaderProvider
import com.brareto.camera.idphoto.providers.imageprocess.FaceDetectionProvider
import com.brareto.camera.idphoto.providers.imageprocess.ImageProcessProvider
import com.brareto.camera.idphoto.providers.logger.LogProvider
import com.brareto.camera.idphoto.providers.main.MainProvider
import com.brareto.camera.idphoto.providers.pay.PayProvider
import com.brareto.camera.idphoto.providers.permission.PermissionProvider
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import com.brareto.camera.idphoto.providers.toast.ToastProvider
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.camera.idphoto.providers.wechat_entry.WeChatEntryProvider
import com.brareto.camera.idphoto.stats.StatsProviderImpl
import com.brareto.camera.idphoto.webview.WebProviderImpl
import com.brareto.camera.idphoto.wechat_entry.WeChatEntryProviderImpl
import com.brareto.datastorage.kv.NewKVProviderImpl
import com.brareto.lib.imageloader.ImagerLoaderProviderImpl
import com.brareto.lib.imageprocess.FaceDetectionProviderImpl
import com.brareto.lib.imageprocess.ImageProcessProviderImpl
import com.brareto.lib.logger.LogProviderImpl
import com.brareto.lib.resourceselector.ResourceSelectorProviderImpl
import com.brareto.lib.toast.ToastProviderImpl
import com.brareto.provider.center.kv.KVProvider
import lifecycle.AppLifecycles

/**
 * Maps each provider interface to its implementation class and caches the created instances.
 * Callers lock this object while they look up, create and cache an instance.
 */
object ProviderRegistry : AppLifecycles {

    /** Provider interface -> its created, initialised instance. */
    val providerInstances = HashMap<Class<*>, Any>()

    /** Provider interface -> the implementation class created on first lookup. */
    val providerClasses = HashMap<Class<*>, Class<*>>()

    /**
     * Registers the implementation of every provider interface when the app is created, so every
     * lookup finds it.
     */
    override fun onCreate(application: Application) {
        // Holding the lock keeps a concurrent get from seeing the maps half filled.
        synchronized(this) {
            // Instances made for an earlier application object are not reused.
            providerInstances.clear()
            // Keys are the interfaces callers pass to get. Each value must implement its key and
            // have an accessible no-argument constructor, because Class.newInstance creates it.
            providerClasses[KVProvider::class.java] = NewKVProviderImpl::class.java
            providerClasses[ImageLoaderProvider::class.java] = ImagerLoaderProviderImpl::class.java
            providerClasses[ImageProcessProvider::class.java] = ImageProcessProviderImpl::class.java
            providerClasses[FaceDetectionProvider::class.java] = FaceDetectionProviderImpl::class.java
            providerClasses[LogProvider::class.java] = LogProviderImpl::class.java
            providerClasses[ToastProvider::class.java] = ToastProviderImpl::class.java
            providerClasses[ResourceSelectorProvider::class.java] = ResourceSelectorProviderImpl::class.java
            providerClasses[AITaskProvider::class.java] = AITaskProviderImpl::class.java
            providerClasses[StatsProvider::class.java] = StatsProviderImpl::class.java
            providerClasses[PayProvider::class.java] = PayProviderImpl::class.java
            providerClasses[AccountProvider::class.java] = AccountProviderImpl::class.java
            providerClasses[AppProvider::class.java] = AppProviderImpl::class.java
            providerClasses[PermissionProvider::class.java] = PermissionImpl::class.java
            providerClasses[MainProvider::class.java] = MainProviderImpl::class.java
            providerClasses[CameraProvider::class.java] = CameraProviderImpl::class.java
            providerClasses[WeChatEntryProvider::class.java] = WeChatEntryProviderImpl::class.java
            providerClasses[WebProvider::class.java] = WebProviderImpl::class.java
        }
    }

    /**
     * Returns the cached instance of [clazz], or creates it from the registered class, inits it with
     * the application context and caches it once init has returned. Throws when nothing is
     * registered or creating it fails.
     */
    fun <T : ProviderBase> get(clazz: Class<T>): T = synchronized(this) {
        // A cache hit returns at once, and init does not run again.
        @Suppress("UNCHECKED_CAST")
        var instance = providerInstances[clazz] as? T
        if (instance == null) {
            // With no registered class, instance stays null and the call ends in the
            // NullPointerException below.
            val implClass = providerClasses[clazz]
            if (implClass != null) {
                instance = try {
                    @Suppress("UNCHECKED_CAST")
                    (implClass.newInstance() as T).also {
                        // init runs while the lock is held. synchronized is reentrant, so an init
                        // that calls get for another provider on the same thread goes through,
                        // while other threads wait.
                        it.init(application.applicationContext)
                        // Caching only after init returns means an init that throws leaves nothing
                        // cached, and the next get tries again with a new instance.
                        providerInstances[clazz] = it
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        // The message carries the interface's simple name, as in "not found provider impl :
        // PayProvider , please check @Provider".
        instance
    } ?: throw NullPointerException("not found provider impl : " + clazz.simpleName + " , please check @Provider")
}
