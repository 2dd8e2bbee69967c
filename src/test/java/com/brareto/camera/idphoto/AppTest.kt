/*
 * Base of the Robolectric tests. The companion starts the server once per JVM and points the app
 * and the crash reporter at it. The helpers start activities, follow those the app starts, advance
 * the main looper and poll for outcomes. start records each activity's controller so resume can
 * find it later. The @Before and @After hooks reset static state that a real process would start
 * without, since all tests share one JVM.
 */
package com.brareto.camera.idphoto

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import backend.Server
import com.brareto.camera.idphoto.main.ui.activity.SplashActivity
import com.brareto.utils_standard.util.ClickUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app from its launcher under Robolectric against the replacement server (stubs/server), started once
 * on a free port of this machine, and drives it as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /** WeChat's public signing certificate, which the OpenSDK checks before talking to WeChat. */
        const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"

        /**
         * Port 0 lets the server take a free port; its base URL is published as a system property
         * before any test starts the app.
         */
        val server: Server by lazy {
            Server(0).also {
                it.start()
                System.setProperty("idphoto.baseUrl", it.baseUrl())
                // The crash reporter the app starts reports to this machine, not to its own servers.
                com.tencent.bugly.crashreport.CrashReport.setServerUrl(it.baseUrl() + "bugly")
            }
        }

        init {
            // Reading server here starts it as soon as the class loads, before the first test.
            server
        }
    }

    private val controllers = ArrayList<ActivityController<out Activity>>()

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Advances the main looper's clock by [ms] in slices, letting background calls to the server finish. */
    fun idle(ms: Long = 100) {
        // Advances at most 50 ms of looper time per step, with 5 ms of real sleep for background
        // threads to post back; idle(120) runs steps of 50, 50 and 20 ms, and idle(0) still runs
        // one step that executes tasks already due.
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 50)))
            Thread.sleep(5)
            left -= 50
        } while (left > 0)
    }

    /** Idles until [condition] holds, failing after [timeoutMs] of real time. */
    fun <T> waitFor(what: String, timeoutMs: Long = 15000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle(50)
            // Null and false mean not yet; any other value, such as true, an id or an intent, is
            // returned.
            condition()?.takeIf { it != false }?.let { return it }
        }
        fail("timed out waiting for $what")
        // fail always throws, so this line only gives the function its return type.
        throw AssertionError()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        // setup takes the activity through create, start, resume and visible, so it is in front on
        // return.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** Starts the launcher activity, as the host does. */
    fun launch(): SplashActivity = start(SplashActivity::class.java)

    /** Waits for the app to start an activity of [cls] and creates it with the app's intent. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(cls: Class<T>, timeoutMs: Long = 15000): T {
        val intent = waitFor("${cls.simpleName} to start", timeoutMs) {
            // Each call takes one started intent off Robolectric's record; an intent for another
            // class fails at once rather than timing out.
            shadowOf(app).nextStartedActivity?.also {
                if (it.component?.className != cls.name) {
                    fail("expected ${cls.simpleName}, started ${it.component?.className}")
                }
            }
        }
        // Created with the app's own intent, so the extras the app passed reach the activity.
        return start(cls, intent)
    }

    /** Returns the result an activity finished with, after it finished. */
    fun resultOf(activity: Activity): Pair<Int, Intent?> {
        // Result code and data are set before finish, so the shadow holds them once isFinishing is
        // true.
        waitFor("${activity.javaClass.simpleName} to finish") { activity.isFinishing }
        val shadow = shadowOf(activity)
        return shadow.resultCode to shadow.resultIntent
    }

    fun click(activity: Activity, id: Int) {
        // A missing id fails with its number rather than with a null pointer later.
        val view = activity.findViewById<View>(id) ?: fail("no view $id") as View
        view.performClick()
        idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(expected: String) {
        // Only the latest toast counts, so a matching toast followed by another one does not
        // satisfy the wait.
        waitFor("toast $expected") { ShadowToast.shownToastCount() > 0 && latestToast() == expected }
        assertEquals(expected, latestToast())
    }

    /** Finds a shown dialog fragment of [cls] on [activity]. */
    fun <T : DialogFragment> dialog(activity: AppCompatActivity, cls: Class<T>): T = waitFor("${cls.simpleName}") {
        // Polls until a fragment of that class is attached; the first one found is returned.
        activity.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isAdded }
    }

    /** Waits for the app to start an activity of [cls] and returns its intent, without creating the activity. */
    fun startedIntent(cls: Class<out Activity>, timeoutMs: Long = 15000): Intent =
        waitFor("${cls.simpleName} to start", timeoutMs) {
            shadowOf(app).nextStartedActivity?.also {
                if (it.component?.className != cls.name) {
                    fail("expected ${cls.simpleName}, started ${it.component?.className}")
                }
            }
        }

    /** Waits for [child] to finish and hands its result to [caller], which started it for a result. */
    fun returnTo(caller: Activity, child: Activity) {
        val (code, data) = resultOf(child)
        // Robolectric matches the child's start intent to the request code the caller used, then
        // delivers code and data to the caller.
        shadowOf(caller).receiveResult(child.intent, code, data)
        idle()
    }

    /**
     * A fresh app process remembers no earlier tap: forgets the click-debouncing times (ClickUtils) that
     * outlive a test in this JVM while the looper clock starts again at each test.
     */
    @Before
    fun forgetEarlierClicks() {
        // Long.MIN_VALUE as the last click time puts any new click far from it, whatever the
        // restarted clock reads; a renamed field makes getDeclaredField throw and fails every test
        // in setup.
        listOf(
            ClickUtils::class.java to "lastFastClickCheck",
            ClickUtils.OnDebouncingClickListener::class.java to "lastGlobalClick"
        ).forEach { (cls, field) ->
            cls.getDeclaredField(field).apply { isAccessible = true }.setLong(null, Long.MIN_VALUE)
        }
    }

    /** Brings [activity] (started by start/next) to the front again, as when a screen above it closed. */
    fun resume(activity: Activity) {
        // Pause then resume replays the screen above closing; first throws if the activity was not
        // started through start or next.
        controllers.first { it.get() === activity }.pause().resume()
        idle()
    }

    /**
     * A fresh app process has no FileProvider roots cached yet: forgets those androidx's FileProvider keeps in a
     * static map, which would still name an earlier test's app folders.
     */
    @Before
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    /** The device's part: WeChat installed, signed with WeChat's certificate, naming its pay entry. */
    fun installWeChat() {
        // The signature is built from the hex text above; packageName is set on both the package
        // and its application info, as an installed package has it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_CERT))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply {
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity")
                }
            }
        })
    }

    /**
     * Taken when this test instance is built and put back after each test, so a handler installed
     * by the app does not outlive its test.
     */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** The crash reporter the app starts takes over uncaught exceptions; a new process starts without it. */
    @After
    fun restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }
}
