/*
 * Walks the app's start-up in three cases, each starting from the splash screen that launch()
 * returns. In the first two, a ProDialog is looked up on that splash screen, and its agree or
 * disagree button leads to GuideActivity. In the third, the privacy and launched flags are set
 * before launch, and the next screen is PreVipActivity; its close button goes back through the
 * splash screen to MainActivity. The helpers dialog, next and returnTo come from AppTest, and each
 * test checks what they hand back.
 */
package com.brareto.camera.idphoto

import com.brareto.camera.idphoto.account.ui.PreVipActivity
import com.brareto.camera.idphoto.common.App
import com.brareto.camera.idphoto.common.ui.dialog.ProDialog
import com.brareto.camera.idphoto.main.ui.activity.GuideActivity
import com.brareto.camera.idphoto.main.ui.activity.MainActivity
import com.brareto.camera.idphoto.providers.AppProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import account.AccountFeatureFlags
import provider.ProviderRegistry

class StartTest : AppTest() {

    @Test
    fun firstLaunchAsksPrivacyThenOpensGuide() {
        assertTrue(app is App)
        val splash = launch()
        val dialog = dialog(splash, ProDialog::class.java)
        dialog.binding.tvAgree.performClick()
        next(GuideActivity::class.java)
    }

    @Test
    fun disagreeGoesOnToGuideWithoutSdkInit() {
        val splash = launch()
        dialog(splash, ProDialog::class.java).binding.tvDisagree.performClick()
        next(GuideActivity::class.java)
        // Disagreeing leaves the privacy flag false, and no AppProvider instance gets registered
        // in ProviderRegistry; the third test expects one to be registered.
        assertFalse(AccountFeatureFlags.isPrivacyAgreed())
        assertFalse(ProviderRegistry.providerInstances.containsKey(AppProvider::class.java))
    }

    @Test
    fun laterLaunchWithoutLoginShowsPreVipPageThenHome() {
        // With both flags stored before launch(), the test expects no dialog step and goes
        // straight to the next activity.
        AccountFeatureFlags.setPrivacyAgreed(true)
        AccountFeatureFlags.setLaunched(true)
        val splash = launch()
        val preVip = next(PreVipActivity::class.java)
        assertEquals("前置订阅页面", preVip.from)
        assertTrue(ProviderRegistry.providerInstances.containsKey(AppProvider::class.java))
        preVip.binding.ivClose.performClick()
        returnTo(splash, preVip)
        next(MainActivity::class.java)
    }
}
