package com.brareto.camera.idphoto

import android.app.Activity
import android.content.Intent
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
        val server: Server by lazy {
            Server(0).also {
                it.start()
                System.setProperty("idphoto.baseUrl", it.baseUrl())
            }
        }

        init {
            server
        }
    }

    private val controllers = ArrayList<ActivityController<out Activity>>()

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Advances the main looper's clock by [ms] in slices, letting background calls to the server finish. */
    fun idle(ms: Long = 100) {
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
            condition()?.takeIf { it != false }?.let { return it }
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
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
            shadowOf(app).nextStartedActivity?.also {
                if (it.component?.className != cls.name) {
                    fail("expected ${cls.simpleName}, started ${it.component?.className}")
                }
            }
        }
        return start(cls, intent)
    }

    /** Returns the result an activity finished with, after it finished. */
    fun resultOf(activity: Activity): Pair<Int, Intent?> {
        waitFor("${activity.javaClass.simpleName} to finish") { activity.isFinishing }
        val shadow = shadowOf(activity)
        return shadow.resultCode to shadow.resultIntent
    }

    fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id) ?: fail("no view $id") as View
        view.performClick()
        idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(expected: String) {
        waitFor("toast $expected") { ShadowToast.shownToastCount() > 0 && latestToast() == expected }
        assertEquals(expected, latestToast())
    }

    /** Finds a shown dialog fragment of [cls] on [activity]. */
    fun <T : DialogFragment> dialog(activity: AppCompatActivity, cls: Class<T>): T = waitFor("${cls.simpleName}") {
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
        shadowOf(caller).receiveResult(child.intent, code, data)
        idle()
    }

    /**
     * A fresh app process remembers no earlier tap: forgets the click-debouncing times (ClickUtils) that
     * outlive a test in this JVM while the looper clock starts again at each test.
     */
    @Before
    fun forgetEarlierClicks() {
        listOf(
            ClickUtils::class.java to "lastFastClickCheck",
            ClickUtils.OnDebouncingClickListener::class.java to "lastGlobalClick"
        ).forEach { (cls, field) ->
            cls.getDeclaredField(field).apply { isAccessible = true }.setLong(null, Long.MIN_VALUE)
        }
    }

    /** Brings [activity] (started by start/next) to the front again, as when a screen above it closed. */
    fun resume(activity: Activity) {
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
}
