/*
 * Checks pieces of the app's base one at a time. Tests build the object or call the helper
 * directly rather than tapping through screens. Server calls go through the modules' request
 * functions with an onError callback and are polled with waitFor. Several pieces keep static
 * state, such as click times, MMKV's instances and the provider registry, so tests move the clock
 * or reset them before relying on a fresh value.
 */
package com.brareto.camera.idphoto

import account.AccountManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.os.Parcel
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brareto.architecture.widget.multiplestatus.StatusErrorLayout
import com.brareto.lib.imageprocess.MediaPipeResult
import com.brareto.lib.imageprocess.MediaPipeXYZ
import com.brareto.provider.center.kv.KVProvider
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.architecture.extens.requestMultiplePermissionSuspend
import com.brareto.architecture.extens.setClickListener
import com.brareto.architecture.network.RequestParams
import com.brareto.camera.idphoto.account.AccountProviderImpl
import com.brareto.camera.idphoto.account.api.requestIdphotoAccountApi
import com.brareto.camera.idphoto.common.App
import com.brareto.camera.idphoto.common.bean.HttpException
import com.brareto.camera.idphoto.main.api.mainApi
import com.brareto.camera.idphoto.main.ui.activity.SelectTypeActivity
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.account.UserInfo
import com.brareto.picture.PictureCropActivity
import com.brareto.utils_standard.util.ClickUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.RegexUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import account.AccountFeatureFlags
import provider.ProviderRegistry
import java.time.Duration

/** Start-up from the manifest, the core rules that can break on their own, and the network/account layer. */
class CoreTest : AppTest() {

    @Test
    fun bootsFromTheManifestLauncher() {
        // Robolectric created the Application class the manifest names.
        assertTrue(app is App)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails unless exactly one activity declares the launcher category.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        // Started by the name the manifest gives, as the launcher would.
        val activity = start(Class.forName(info.name) as Class<out Activity>, launcher)
        assertFalse(activity.isFinishing)
        // Start-up must have registered the account module's provider implementation.
        assertTrue(ProviderRegistry.get(AccountProvider::class.java) is AccountProviderImpl)
    }

    @Test
    fun debouncedClicksShareOneWindow() {
        ShadowSystemClock.advanceBy(Duration.ofHours(1)) // past any click an earlier test made
        val a = View(app)
        val b = View(app)
        val hits = ArrayList<View>()
        a.setClickListener { hits += it }
        b.setClickListener { hits += it }
        // Both views share one debounce window: after a's first click, a's second and b's click at
        // the same instant are dropped.
        a.performClick(); a.performClick(); b.performClick()
        assertEquals(listOf(a), hits)
        // 300 ms on, the shared window has passed, so b's click is taken.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        b.performClick()
        assertEquals(listOf(a, b), hits)
        // isFastClick keeps its own time: the first call records it and is not fast, and a second
        // call at the same instant is.
        assertFalse(ClickUtils.isFastClick())
        assertTrue(ClickUtils.isFastClick())
        // After 500 ms the check is slow again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        assertFalse(ClickUtils.isFastClick())
    }

    @Test
    fun fileNameRules() {
        assertEquals("c.png", FileUtils.getFileName("/a/b/c.png"))
        assertEquals("/a/b/", FileUtils.getDirName("/a/b/c.png"))
        // Only the file name's last dot counts: the dot in the b.c folder is ignored, and a name
        // with no dot gives an empty extension.
        assertEquals("gz", FileUtils.getFileExtension("/a/b.c/d.tar.gz"))
        assertEquals("", FileUtils.getFileExtension("/a/b.c/d"))
        // Query and fragment are cut off before the name is taken.
        assertEquals("a.png", FileUtils.getFileNameFromUrl("https://host/img/a.png?x=1#top"))
    }

    @Test
    fun emailCheck() {
        assertTrue(RegexUtils.isEmail("a.b@mail.example.com"))
        // Refused: a domain without a dot, a space inside, a trailing space and the empty string;
        // each input is its own failure message.
        listOf("a@b", "a b@c.com", "a@b.com ", "").forEach { assertFalse(it, RegexUtils.isEmail(it)) }
    }

    @Test
    fun activityResultAndPermissionSuspensionsResume() {
        val activity = start(SelectTypeActivity::class.java)
        var result: ActivityResult? = null
        var grants: Map<String, Boolean>? = null
        // lifecycleScope runs on the main thread's immediate dispatcher, so the coroutine runs up
        // to its suspension and has started the crop page before the next line reads it.
        activity.lifecycleScope.launch {
            result = activity.toActivityWaitResult(PictureCropActivity::class.java, extras = bundleOf("resourceUri" to "file:///p.png"))
        }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PictureCropActivity::class.java.name, started.component?.className)
        assertEquals("file:///p.png", started.getStringExtra("resourceUri"))
        // Delivering the result on the main thread resumes the coroutine at once, so result is set
        // without idling.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("pictureCropPath", "/c.png"))
        assertEquals(Activity.RESULT_OK, result?.resultCode)
        assertEquals("/c.png", result?.data?.getStringExtra("pictureCropPath"))

        val asked = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.lifecycleScope.launch { grants = activity.requestMultiplePermissionSuspend(asked) }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(asked.toList(), request.requestedPermissions.toList())
        // One grant and one denial come back as a map from each asked permission to true or false.
        activity.onRequestPermissionsResult(request.requestCode, asked,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(mapOf(asked[0] to true, asked[1] to false), grants)
    }

    @Test
    fun failingCodeReachesTheCallerAsHttpException() {
        var error: Throwable? = null
        mainApi(onError = { error = it }) {
            submitTask(RequestParams().put("featureId", 105).put("image", "").put("maskUrl", "")) // a VIP template
        }
        // A failing code in the body reaches onError as an HttpException holding the server's
        // bean, and the app also shows a toast for it.
        assertEquals(-10005, (waitFor("the error") { error } as HttpException).baseBean.code)
        waitForToast("该模板为会员专属")
    }

    @Test
    fun loginTokenIsSentAndStateSurvivesRestart() {
        var error: Throwable? = null
        // Without a saved login token the server answers 401, which arrives the same way.
        requestIdphotoAccountApi(onError = { error = it }) { getUserInfo() }
        assertEquals(401, (waitFor("the error") { error } as HttpException).baseBean.code)

        val email = "core${System.nanoTime()}@mail.example.com"
        var mine: UserInfo? = null
        requestIdphotoAccountApi {
            // Type 5 with only the e-mail and password filled; its token is saved before user/mine
            // so that call sends it.
            val login = login(5, "", "", "", "", "", "", "", "", "", "", email, "secret", false).data
            AccountFeatureFlags.saveLoginInfo(login)
            mine = getUserInfo().data
            AccountManager.saveUserInfo(mine)
        }
        val id = waitFor("user/mine") { mine }.user!!.id
        AccountFeatureFlags.setPrivacyAgreed(true)

        // A restart: a new Application registers the providers afresh and MMKV reads its files again.
        ProviderRegistry.onCreate(app)
        (MMKV::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Consent, login and the user id must come back from storage alone, and a new request must
        // still carry the saved token.
        assertTrue(AccountFeatureFlags.isPrivacyAgreed() && AccountManager.isLogin())
        assertEquals(id, AccountManager.userInfo?.user?.id)
        mine = null
        requestIdphotoAccountApi { mine = getUserInfo().data }
        assertEquals(id, waitFor("user/mine after restart") { mine }.user!!.id)
    }

    @Test
    fun errorLayoutClickGoesToItsButton() {
        val layout = StatusErrorLayout(app)
        layout.addView(FrameLayout(app).apply { addView(TextView(app)) })
        layout.addView(ImageView(app))
        // The retry button is the third child, after a frame holding text and an image; the
        // layout's listener must get the button as its view.
        val retry = Button(app).also { layout.addView(it) }
        var clicked: View? = null
        val onClicked: (View) -> Unit = { clicked = it }
        layout.setOnClickListener(onClicked)
        retry.performClick()
        assertEquals(retry, clicked)
    }

    @Test
    fun keyValueGroupsDefaultAndClear() {
        val kv = ProviderRegistry.get(KVProvider::class.java)
        // A null group writes where a read under sysGroup finds it, so null stands for sysGroup
        // here; clearing sysGroup then empties it for a null read too.
        kv.setStringValue("k", "v", null)
        assertEquals("v", kv.getStringValue("k", null, "sysGroup"))
        kv.clearGroup("sysGroup")
        assertNull(kv.getStringValue("k", null, null))
    }

    @Test
    fun faceMeshResultKeepsItsPointsThroughAParcel() {
        val result = MediaPipeResult(100f, 200f).apply { add(MediaPipeXYZ(1f, 2f, 3f)); add(MediaPipeXYZ(4f, 5f, 6f)) }
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        // Rewinds to the start, or createFromParcel would read from the end of what was written.
        parcel.setDataPosition(0)
        val read = MediaPipeResult.CREATOR.createFromParcel(parcel)
        assertEquals(result.toList(), read.toList())
        assertEquals(result, read)
        // Equality covers the points: the same two floats with one point fewer are not equal.
        assertNotEquals(result, MediaPipeResult(100f, 200f).apply { add(MediaPipeXYZ(1f, 2f, 3f)) })
    }
}
