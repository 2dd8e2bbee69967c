/*
 * Runs the photo flow with native graphics, so bitmaps are decoded, cropped and compressed for
 * real. home() sets up an account before launch: e-mail login, a bound phone and, if asked, a paid
 * plan. camera() points HostCamera at a prepared PNG via a system property and opens
 * CameraActivity as a template tap does. Later steps use the app's own upload, task and
 * page-opening calls, and wait on variables filled in by coroutines. onePerson gives a face and
 * nobody gives none, so each test steers the face check by its choice of picture.
 */
package com.brareto.camera.idphoto

import account.AccountManager
import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.download.MediaStorage
import com.brareto.architecture.network.RequestParams
import com.brareto.camera.idphoto.account.AccountProviderImpl
import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody
import com.brareto.camera.idphoto.account.ui.PreVipActivity
import com.brareto.camera.idphoto.account.vm.LoginViewModel
import com.brareto.camera.idphoto.aitask.AITaskProviderImpl
import com.brareto.camera.idphoto.camera.CameraProviderImpl
import com.brareto.camera.idphoto.camera.R
import com.brareto.camera.idphoto.camera.ui.aty.CameraActivity
import com.brareto.camera.idphoto.camera.ui.aty.VerifyFaceFailActivity
import com.brareto.camera.idphoto.camera.ui.dialog.SelectPicTipDialog
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.main.MainProviderImpl
import com.brareto.camera.idphoto.main.api.mainApi
import com.brareto.camera.idphoto.main.ui.activity.MainActivity
import com.brareto.camera.idphoto.main.ui.activity.PreviewActivity
import com.brareto.camera.idphoto.main.ui.activity.ShareActivity
import com.brareto.camera.idphoto.main.ui.activity.WaitActivity
import com.brareto.camera.idphoto.main.vm.PhoneViewModel
import com.brareto.camera.idphoto.pay.api.runPayApi
import com.brareto.picture.PictureCropActivity
import com.zhihu.matisse.ui.MatisseActivityOrigin
import host.Gallery
import host.camera.HostCamera
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import account.AccountFeatureFlags
import com.brareto.camera.idphoto.common.FileProviderHelper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The photo flow: camera, face check, upload and task, wait, preview and save, share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest : AppTest() {

    /**
     * Debian's photograph of one person, cut to a 3:4 portrait round her head and scaled up to 900 x 1200, so that
     * the camera's crop to the template keeps the detector's 480 px width.
     */
    private fun onePerson(): File = picture("one_person") {
        // Relative to the working directory; the decode returns null if the file is missing, which
        // fails the crop below.
        val photo = BitmapFactory.decodeFile(File("target/test-photos/astronaut.png").path)
        // Takes the 360 x 480 region starting at x = 120 (3:4), then scales it by 2.5 to 900 x
        // 1200.
        Bitmap.createScaledBitmap(Bitmap.createBitmap(photo, 120, 0, 360, 480), 900, 1200, true)
    }

    /** A drawn room without anybody in it. */
    private fun nobody(): File = picture("nobody") {
        Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.drawColor(Color.rgb(200, 210, 220))
            // A flat background and one rectangle give the detector nothing that looks like a
            // face.
            canvas.drawRect(100f, 700f, 800f, 1200f, Paint().apply { color = Color.rgb(120, 90, 60) })
        }
    }

    /**
     * Each picture is written to the cache dir as PNG under its name, overwriting an earlier copy;
     * the quality value has no effect on PNG.
     */
    private fun picture(name: String, draw: () -> Bitmap): File =
        File(app.cacheDir, "$name.png").apply { outputStream().use { draw().compress(Bitmap.CompressFormat.PNG, 100, it) } }

    /** A returning user, logged in by e-mail with a bound phone ([vip]: with a paid plan), on the home page. */
    private fun home(vip: Boolean = false): MainActivity {
        AccountFeatureFlags.setPrivacyAgreed(true)
        AccountFeatureFlags.setLaunched(true)
        AccountFeatureFlags.saveGender("woman")
        LoginViewModel().thirdLogin(ReqThirdLoginBody().apply {
            login_type = "5"
            email = "photo${System.nanoTime()}@test.example"
            password = "secret1"
        })
        waitFor("login") { AccountManager.userInfo?.user?.accessToken?.isNotEmpty() }
        // The phone is bound before launch, so the pages opened later see a user with a bound
        // mobile.
        bindPhone()
        if (vip) becomeVip()
        launch()
        return next(MainActivity::class.java)
    }

    /** Binds a fresh mobile through the phone page's model: code sent, the server's code entered. */
    private fun bindPhone() {
        // Eleven digits: 139 followed by nanoTime mod 100,000,000, left-padded to eight, so a
        // remainder of 12345 gives 13900012345.
        val mobile = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val phone = PhoneViewModel()
        phone.sendCode(mobile)
        // The code is read from the server, the way a user would read it from the SMS.
        val code = waitFor("sms code") { server.smsCode(mobile) }
        // setPhone is a suspend call; the wait below watches the user info for the bound flag.
        MainScope().launch { phone.setPhone(mobile, code) }
        waitFor("bound mobile") { AccountManager.userInfo?.user?.isBindingMobile }
    }

    /** Pays a week plan for the logged-in user on the server and lets the app refresh user/mine. */
    private fun becomeVip() {
        var orderId: String? = null
        runPayApi {
            orderId = createOrder(RequestParams().put("productId", "vip_week").put("payType", "alipay").put("payItem", 3)).data?.orderId
        }
        server.markOrderPaid(waitFor("order") { orderId })
        MainScope().launch { AccountProviderImpl().refreshUserInfoByServer() }
        waitFor("VIP from user/mine") { AccountManager.isVip() }
    }

    /** Opens the camera from [main] for template [id] (w x h) as a template tap does, [picture] before its lens. */
    private fun camera(main: MainActivity, id: Int, w: Int, h: Int, picture: File, granted: Boolean = true): CameraActivity {
        // Set before the camera opens, so the camera's lens shows this file.
        System.setProperty(HostCamera.PICTURE_PROPERTY, picture.path)
        // With granted false the permissions stay missing, and the camera asks for them (see
        // refusingCameraPermissionShowsItsToast).
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // toCameraActivity is suspend, so it runs in the home page's lifecycle scope as a template
        // tap would.
        main.lifecycleScope.launch { CameraProviderImpl().toCameraActivity(main, id, w, h) }
        return next(CameraActivity::class.java)
    }

    /** Taps [view] once the tap-debouncing window (300 ms) of an earlier tap has passed, as a user would. */
    private fun press(view: View) {
        idle(350)
        view.performClick()
        idle()
    }

    /** Takes a photo and confirms it. */
    private fun shoot(camera: CameraActivity) {
        // Gives the freshly opened camera page time before the shutter is pressed.
        idle(500)
        press(camera.findViewById(R.id.flTakePhoto))
        // ivOk becomes visible only after a photo is taken, so pressing it earlier would do
        // nothing.
        waitFor("photo taken") { camera.findViewById<View>(R.id.ivOk).visibility == View.VISIBLE }
        press(camera.findViewById(R.id.ivOk))
    }

    /** Uploads [file] with the app's uploader (task/hs/uploadToken, then the object store); its URL. */
    private fun upload(file: File): String {
        var url: String? = null
        // The uploader is suspend; url stays null until it returns, and waitFor polls it.
        MainScope().launch { url = AITaskProviderImpl().imagesUploadToHS(arrayListOf(file.path))?.firstOrNull() }
        return waitFor("upload") { url }
    }

    /** Submits a task of template [featureId] for the photo at [image] with the app's task/submit call. */
    private fun submit(featureId: Int, image: String): String {
        var taskId: String? = null
        // taskId is filled in from the mainApi block and read back through waitFor; the photo URL
        // is also sent as the mask.
        mainApi { taskId = submitTask(RequestParams().put("featureId", featureId).put("image", image).put("maskUrl", image)).data?.taskId }
        return waitFor("task") { taskId }
    }

    /** A finished task of template 201 for the one-person photo, opened through the wait page as the camera does. */
    private fun preview(): PreviewActivity {
        val image = upload(onePerson())
        // Opens the wait page with the task, the uploaded URL and the local path, as the camera
        // does after a shot.
        MainProviderImpl().toWaitPage(submit(201, image), image, onePerson().path)
        next(WaitActivity::class.java)
        // The wait page moves on to the preview only once the task finishes, hence the 30 s limit.
        return next(PreviewActivity::class.java, 30000)
    }

    private fun shownTexts(view: View): List<String> = when {
        // Hidden views and their whole subtrees add nothing, so only text a user could see is
        // collected.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(preview: PreviewActivity) {
        val save = preview.findViewById<TextView>(R.id.btnHeadRightBtn)
        // Also checks that the header's right button is the save button before pressing it.
        assertEquals("保存", save.text.toString())
        press(save)
    }

    @Test
    fun photoWithOneFaceIsMadeIntoAPreviewOfTheTemplateSize() {
        val camera = camera(home(), 201, 295, 413, onePerson())
        // the camera page's view is made again, as on coming back from the back stack; one result opens one wait page
        val page = camera.supportFragmentManager.findFragmentByTag("CameraIDPhotoFragment")!!
        camera.supportFragmentManager.beginTransaction().detach(page).commitNow()
        camera.supportFragmentManager.beginTransaction().attach(page).commitNow()
        shoot(camera)
        // The first upload asks for confirmation; confirming it sets isUploadConfirmed.
        press(dialog(camera, DoubleDialog::class.java).binding.tvOk)
        // Face check, upload and task submit all happen before the wait page opens, so the limit
        // is generous.
        next(WaitActivity::class.java, 60000)
        assertTrue(AccountFeatureFlags.isUploadConfirmed)
        val preview = next(PreviewActivity::class.java, 30000)
        // The result is fetched from the server by the URL the preview was given; its size must
        // equal the template's 295 x 413.
        val result = server.`object`(preview.intent.getStringExtra("path")!!)!!
        val bitmap = BitmapFactory.decodeByteArray(result, 0, result.size)
        assertEquals(295 to 413, bitmap.width to bitmap.height)
    }

    @Test
    fun importedPhotoIsCroppedToTheTemplateRatioAndUploaded() {
        Gallery.pictures = listOf(onePerson())
        // Registers Gallery under the MediaStore authority, so the picker lists its picture.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // Upload is already confirmed, so no confirmation dialog interrupts the flow.
        AccountFeatureFlags.setUploadConfirmed(true)
        // The lens shows nobody, so any face found can only come from the imported picture.
        val camera = camera(home(), 201, 295, 413, nobody())
        press(camera.findViewById(R.id.tvImportPic))
        press(dialog(camera, SelectPicTipDialog::class.java).binding.ivUpload)
        val picker = next(MatisseActivityOrigin::class.java)
        // Takes the picker's first ListView; clicking position 0 picks the only picture.
        val list = (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ListView
        list.performItemClick(null, 0, 0)
        returnTo(camera, picker)
        val crop = next(PictureCropActivity::class.java)
        press(crop.findViewById(R.id.iv_success))
        // The crop page's result intent carries the path of the cropped file.
        val cropped = BitmapFactory.decodeFile(resultOf(crop).second!!.getStringExtra("pictureCropPath"))
        // 295 / 413 is about 0.714; the crop must match it within 0.01.
        assertEquals(295f / 413f, cropped.width.toFloat() / cropped.height, 0.01f)
        returnTo(camera, crop)
        next(WaitActivity::class.java, 60000)
    }

    @Test
    fun photoWithoutFaceOpensFailPageWithNoFaceReason() {
        AccountFeatureFlags.setUploadConfirmed(true)
        shoot(camera(home(), 201, 295, 413, nobody()))
        val fail = next(VerifyFaceFailActivity::class.java, 30000)
        // The reason list must hold code 2, and the matching no-face text must be shown on the
        // page.
        assertTrue(fail.intent.getIntegerArrayListExtra("failLists")!!.contains(2))
        assertTrue(shownTexts(fail.window.decorView).contains(fail.getString(R.string.camera_fail_no_face)))
        // the "order" banners are shown under the reasons
        waitFor("order banners") { fail.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner).realCount > 0 }
    }

    @Test
    fun vipTemplateForNonVipUserIsRefusedByTaskSubmitAndOpensVipPage() {
        AccountFeatureFlags.setUploadConfirmed(true)
        // Counting before the shot lets the check below prove exactly one submit was made.
        val submits = server.calls("task/submit")
        shoot(camera(home(), 205, 600, 800, onePerson()))
        next(PreVipActivity::class.java, 60000)
        // The VIP page opens only after the server has refused the submit, not before it.
        assertEquals(submits + 1, server.calls("task/submit"))
    }

    @Test
    fun waitPageFailureDialogRetriesTheTask() {
        // Only the account matters here; the wait page is opened directly.
        home()
        // The task is submitted before its photo is in the store, so it fails; the photo arrives before the retry.
        val image = server.baseUrl() + "idphoto/late_${System.nanoTime()}.png"
        MainProviderImpl().toWaitPage(submit(201, image), image, onePerson().path)
        val wait = next(WaitActivity::class.java)
        val failed = dialog(wait, DoubleDialog::class.java)
        assertEquals("制作失败", failed.binding.tvTitle.text.toString())
        (URL(image).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(onePerson().readBytes()) }
            assertEquals(200, responseCode)
        }
        // The dialog's OK retries the same task, which now completes.
        press(failed.binding.tvOk)
        next(PreviewActivity::class.java, 30000)
    }

    @Test
    fun nonMemberSaveOpensVipPage() {
        home()
        // Without a paid plan, saving from the preview leads to the VIP page.
        save(preview())
        next(PreVipActivity::class.java)
    }

    @Test
    fun memberSaveDownloadsTheResultAndOpensSharePage() {
        home(vip = true)
        val preview = preview()
        save(preview)
        // Saving downloads the result before the share page opens, hence the longer limit.
        val share = next(ShareActivity::class.java, 30000)
        val url = preview.intent.getStringExtra("path")!!
        assertEquals(url, share.intent.getStringExtra("oriPath"))
        // The saved file is named after the URL's last path segment in the image dir, and its
        // bytes must equal the server's object.
        assertArrayEquals(server.`object`(url), File(MediaStorage.getImageDir(), url.substringAfterLast('/')).readBytes())
    }

    @Test
    fun shareToWeChatStartsWeChatWithTheSavedPicture() {
        installWeChat()
        // Copies a picture straight into the image dir, so the share page can be tested without
        // the save flow.
        val saved = onePerson().copyTo(File(MediaStorage.getImageDir(), "saved.png"), overwrite = true)
        val uri = FileProviderHelper.getUri(app, saved.path).toString()
        val share = start(ShareActivity::class.java, Intent(app, ShareActivity::class.java).putExtra("localUri", uri))
        press(share.findViewById(R.id.llWechat))
        // The share must be the next activity started after the tap.
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), sent.component)
        // The stream extra must be the same FileProvider URI the share page was given.
        assertEquals(uri, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun refusingCameraPermissionShowsItsToast() {
        val camera = camera(home(), 201, 295, 413, onePerson(), granted = false)
        val asking = dialog(camera, DoubleDialog::class.java).binding
        idle()
        // both buttons lie on screen, wide enough for a finger
        for (button in listOf(asking.tvEnd, asking.tvOk)) {
            val shown = Rect()
            // getGlobalVisibleRect returns false for a button off screen; the width must be at
            // least 48 dp in pixels.
            assertTrue(button.getGlobalVisibleRect(shown) && shown.width() >= 48 * app.resources.displayMetrics.density)
        }
        press(asking.tvOk)
        idle()
        // The permission request the OK button made is read back and answered as denied for every
        // permission asked.
        val asked = shadowOf(camera).lastRequestedPermission
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitForToast("请先授予权限后再使用此功能")
    }
}

