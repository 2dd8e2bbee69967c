/*
 * Tests the home page by launching the app, following each activity it opens, and checking what
 * the home page lists or starts. home() sets the account flags, launches from the splash and, when
 * no one is logged in, closes the pre-VIP page it shows first. It then waits until templates have
 * loaded, so callers can read them at once. logIn and becomeVip go through the app's own view
 * model and pay API, so AccountManager matches the server. They must run before home() for the
 * launched pages to see that account. Template ids are read from nested RecyclerViews that are
 * measured and laid out again on every lookup.
 */
package com.brareto.camera.idphoto

import account.AccountManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brareto.architecture.network.RequestParams
import com.brareto.camera.idphoto.account.AccountProviderImpl
import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody
import com.brareto.camera.idphoto.account.ui.LoginActivity
import com.brareto.camera.idphoto.account.ui.PreVipActivity
import com.brareto.camera.idphoto.account.vm.LoginViewModel
import com.brareto.camera.idphoto.camera.ui.aty.CameraActivity
import com.brareto.camera.idphoto.common.ui.dialog.ProDialog
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.common.R as CommonR
import com.brareto.camera.idphoto.main.bean.GalleryItem
import com.brareto.camera.idphoto.main.ui.activity.GalleryAllActivity
import com.brareto.camera.idphoto.main.ui.activity.GuideActivity
import com.brareto.camera.idphoto.main.ui.activity.MainActivity
import com.brareto.camera.idphoto.main.ui.activity.SelectTypeActivity
import com.brareto.camera.idphoto.main.ui.dialog.VipDialog
import com.brareto.camera.idphoto.main.ui.fragment.GuideFragment1
import com.brareto.camera.idphoto.main.ui.fragment.GuideFragment2
import com.brareto.camera.idphoto.main.ui.fragment.GuideFragment3
import com.brareto.camera.idphoto.pay.api.runPayApi
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import account.AccountFeatureFlags
import java.text.SimpleDateFormat
import java.util.Date

class HomeTest : AppTest() {

    /**
     * Template ids the home page must list for the "man" gender, in row order; templates() is
     * compared against the whole list, so count and order both count.
     */
    private val man = listOf(101, 102, 103, 104, 105, 106, 107, 108, 109)
    /**
     * Same for "woman", which is home()'s default gender; the taps on 201, 202 and 205 below rely
     * on these being shown.
     */
    private val woman = listOf(201, 202, 203, 204, 205, 206, 207, 208, 209)

    /** A returning user (privacy agreed, launched before) with [gender] stored opens the app and reaches home. */
    private fun home(gender: String = "woman"): MainActivity {
        // With both flags set the splash skips the privacy dialog and guide that
        // firstLaunchGoesThroughGuideAndGenderChoiceToHome walks through.
        AccountFeatureFlags.setPrivacyAgreed(true)
        AccountFeatureFlags.setLaunched(true)
        AccountFeatureFlags.saveGender(gender)
        val splash = launch()
        // A logged-out user is sent from the splash to the pre-VIP page first; closing it and
        // returning to the splash lets the launch carry on to MainActivity.
        if (!AccountManager.isLogin()) {
            val preVip = next(PreVipActivity::class.java)
            press(preVip.binding.ivClose)
            returnTo(splash, preVip)
        }
        val main = next(MainActivity::class.java)
        // Templates arrive asynchronously; without this wait an immediate templates(main) could
        // return an empty list.
        waitFor("templates") { templates(main).isNotEmpty() }
        return main
    }

    /** Logs a fresh e-mail user in through the app's login call (user/login type 5, then user/mine). */
    private fun logIn() {
        // The nanoTime suffix makes each call register a new e-mail account, so no state from
        // another test's user carries over.
        LoginViewModel().thirdLogin(ReqThirdLoginBody().apply {
            login_type = "5"
            email = "home${System.nanoTime()}@test.example"
            password = "secret1"
        })
        // thirdLogin does not wait for the login; the null-safe chain keeps this check from
        // throwing until userInfo and its token have arrived.
        waitFor("login") { AccountManager.userInfo?.user?.accessToken?.isNotEmpty() }
    }

    /** Pays a week plan for the logged-in user on the server and lets the app refresh user/mine. */
    private fun becomeVip() {
        // Written inside the runPayApi block and read back through waitFor, since nothing here
        // awaits that block's completion.
        var orderId: String? = null
        runPayApi {
            orderId = createOrder(RequestParams().put("productId", "vip_week").put("payType", "alipay").put("payItem", 3)).data?.orderId
        }
        // Marking the order paid on the server settles it without any payment SDK; the app only
        // learns of it from user/mine.
        server.markOrderPaid(waitFor("order") { orderId })
        // refreshUserInfoByServer is a suspend call, started on the main scope; the wait below
        // observes its effect on AccountManager.
        MainScope().launch { AccountProviderImpl().refreshUserInfoByServer() }
        waitFor("VIP from user/mine") { AccountManager.isVip() }
    }

    /** The template ids each row of the home page shows, row by row. */
    private fun templates(main: MainActivity): List<Int> {
        // An unlaid-out RecyclerView has no child views, so measuring and laying out the outer
        // list is what creates its rows.
        val rows = laidOut(main.binding.rvItem)
        // Each row holds its own inner list with id rvItem; flatMap joins them row by row, so the
        // second man's row contributing 104, 105, 106 keeps its place in the total.
        return (0 until rows.childCount).flatMap { ids(laidOut(rows.getChildAt(it).findViewById(R.id.rvItem))) }
    }

    /**
     * Ids come from the adapter's data, not from bound views, so items outside the laid-out area
     * still count; the !! fails on an item without an id.
     */
    private fun ids(list: RecyclerView): List<Int> =
        (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as GalleryItem).id!! }

    /**
     * measure(0, 0) passes UNSPECIFIED specs (mode bits 0, size 0), then layout gives a 1080 x
     * 6000 box, tall enough for every row to be bound; the same list is returned for chaining.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 6000)
        return list
    }

    /** Taps template [id] on the home page. */
    private fun tap(main: MainActivity, id: Int) {
        // Same walk as templates(), but stops at the first row whose list holds id and taps that
        // item.
        val rows = laidOut(main.binding.rvItem)
        for (i in 0 until rows.childCount) {
            val items = laidOut(rows.getChildAt(i).findViewById(R.id.rvItem))
            val position = ids(items).indexOf(id)
            if (position >= 0) {
                // findViewHolderForAdapterPosition only finds bound positions; the laidOut call
                // above is what makes this non-null.
                press(items.findViewHolderForAdapterPosition(position)!!.itemView)
                return
            }
        }
        // Reached only when no row's list holds id.
        throw AssertionError("template $id not shown")
    }

    /** Taps [view], then lets the tap-debouncing window (300 ms) pass, as a user's next tap would. */
    private fun press(view: View) {
        view.performClick()
        idle(350)
    }

    private fun assertCamera(intent: Intent, id: Int, w: Int, h: Int) {
        // A missing extra reads as -1, not 0; comparing whole lists reports all three values in
        // one failure.
        assertEquals(listOf(id, w, h), listOf("featureId", "w", "h").map { intent.getIntExtra(it, -1) })
    }

    @Test
    fun firstLaunchGoesThroughGuideAndGenderChoiceToHome() {
        // No flags are set, so the splash shows the privacy dialog first.
        val splash = launch()
        press(dialog(splash, ProDialog::class.java).binding.tvAgree)
        val guide = next(GuideActivity::class.java)
        val pages = guide.supportFragmentManager.fragments
        // single() fails unless the guide's fragment manager holds exactly one of each page
        // fragment.
        press(pages.filterIsInstance<GuideFragment1>().single().binding.clNext)
        // Each page's next button moves the pager on by one, from 0 to 1 and then to 2.
        assertEquals(1, guide.binding.viewPager.currentItem)
        press(pages.filterIsInstance<GuideFragment2>().single().binding.clNext)
        assertEquals(2, guide.binding.viewPager.currentItem)
        press(pages.filterIsInstance<GuideFragment3>().single().binding.clNext)
        val login = next(LoginActivity::class.java)
        press(login.binding.ivClose)
        // Once login is closed the guide continues to the pre-VIP page, then to the gender choice.
        returnTo(guide, login)
        val preVip = next(PreVipActivity::class.java)
        // The pre-VIP page's from value records which screen opened it; the home page gives a
        // different value, checked in later tests.
        assertEquals("前置订阅页面", preVip.from)
        press(preVip.binding.ivClose)
        returnTo(guide, preVip)
        val select = next(SelectTypeActivity::class.java)
        press(select.binding.clMan)
        // The choice is stored before home opens, so home lists men's templates.
        assertEquals("man", AccountFeatureFlags.gender)
        val main = next(MainActivity::class.java)
        waitFor("man's templates") { templates(main) == man }
    }

    @Test
    fun laterLaunchLandsOnHomeWithStoredGenderTemplates() {
        logIn()
        val main = home("woman")
        // No wait is needed here because home() has already waited for templates.
        assertEquals(woman, templates(main))
        // The swap label offers the gender not currently shown.
        assertEquals("切换到男装", main.binding.tvSwap.text.toString())
    }

    @Test
    fun genderSwitchShowsOtherGenderTemplates() {
        logIn()
        val main = home("woman")
        // The tap stores the other gender and reloads the lists, which is why the next check
        // waits.
        press(main.binding.clGender)
        waitFor("man's templates") { templates(main) == man }
        assertEquals("man", AccountFeatureFlags.gender)
        assertEquals("切换到女装", main.binding.tvSwap.text.toString())
    }

    @Test
    fun templateTapWithoutLoginOpensLoginPage() {
        val main = home()
        // Logged out, so the tap goes to login before any VIP check on the template.
        tap(main, 201)
        next(LoginActivity::class.java)
    }

    @Test
    fun vipTemplateForNonVipUserOpensVipPageFromHome() {
        logIn()
        val main = home()
        tap(main, 205)
        // 205 needs VIP; a logged-in non-VIP user is sent to the pre-VIP page with the home page's
        // from value.
        assertEquals("首页", next(PreVipActivity::class.java).from)
    }

    @Test
    fun freeTemplateForLoggedInUserOpensCameraWithIdAndSize() {
        logIn()
        val main = home()
        tap(main, 202)
        // 202 is free, so the camera starts with the template's id and its width and height
        // extras.
        assertCamera(startedIntent(CameraActivity::class.java), 202, 413, 579)
    }

    @Test
    fun allOfARowListsItsTemplatesOnceAndOpensCamera() {
        logIn()
        val main = home("man")
        val rows = laidOut(main.binding.rvItem)
        // Row index 1 is the second row; its tv_all opens the full list of that row.
        press(rows.getChildAt(1).findViewById<View>(R.id.tv_all))
        val all = next(GalleryAllActivity::class.java)
        // GalleryAllActivity fills its list asynchronously, so the layout below waits for items.
        waitFor("row's templates") { all.binding.rvGallery.adapter!!.itemCount > 0 }
        assertEquals("职场形象照", text(all, CommonR.id.tvHeadTitle))
        val list = laidOut(all.binding.rvGallery)
        // Comparing the full list catches repeats as well as missing ids.
        assertEquals(listOf(104, 105, 106), ids(list))
        press(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // 600 x 800 differs from 202's 413 x 579, showing that the size follows the template
        // tapped.
        assertCamera(startedIntent(CameraActivity::class.java), 104, 600, 800)
    }

    @Test
    fun vipUserVipIconShowsDialogWithExpiryDateAndContinueOpensVipPage() {
        logIn()
        becomeVip()
        // One day is 86,400,000 ms; seven days ahead is the week plan's end, formatted as the
        // dialog shows it.
        val end = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 7 * 86_400_000L))
        val main = home()
        // For a VIP the icon opens VipDialog instead of going straight to the pre-VIP page.
        press(main.binding.ivVip)
        val vipDialog = dialog(main, VipDialog::class.java)
        assertEquals("到期时间$end", vipDialog.binding.tvTime.text.toString())
        press(vipDialog.binding.tvContinue)
        assertEquals("首页", next(PreVipActivity::class.java).from)
    }

    @Test
    fun appBannerWithBadIdShowsDataError() {
        logIn()
        val main = home()
        // realCount counts the four real banners and excludes the looping copies.
        waitFor("banners") { main.binding.bnImg.realCount == 4 }
        // The fourth banner (id=abc) is page 4: the looping banner puts a copy of the last one at page 0.
        main.binding.bnImg.setCurrentItem(4, false)
        idle()
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child; view holders
        // can only be found through it.
        val pager = main.binding.bnImg.viewPager2.getChildAt(0) as RecyclerView
        // Adapter position 4 is the page selected above, so this taps the banner whose id is not a
        // number.
        press(laidOut(pager).findViewHolderForAdapterPosition(4)!!.itemView)
        waitForToast("数据错误")
    }
}
