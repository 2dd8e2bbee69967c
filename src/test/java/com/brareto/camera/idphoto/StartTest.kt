package com.brareto.camera.idphoto

import com.brareto.camera.idphoto.common.App
import com.brareto.camera.idphoto.common.ui.dialog.ProDialog
import com.brareto.camera.idphoto.main.ui.activity.GuideActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun firstLaunchAsksPrivacyThenOpensGuide() {
        assertTrue(app is App)
        val splash = launch()
        val dialog = dialog(splash, ProDialog::class.java)
        dialog.binding.tvAgree.performClick()
        next(GuideActivity::class.java)
    }
}
