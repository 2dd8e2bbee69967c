/*
 * Lets the user pick one of two gender tiles. Each tile saves "man" or "woman" through
 * AccountFeatureFlags, opens MainActivity and finishes, so pressing back does not return to this
 * screen.
 */
package com.brareto.camera.idphoto.main.ui.activity

import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.main.databinding.MainActivitySelectTypeBinding
import account.AccountFeatureFlags

class SelectTypeActivity:BaseActivity<MainActivitySelectTypeBinding>() {
    override fun initData() {
        setDebouncedClick(binding.clMan) {
            AccountFeatureFlags.saveGender("man")
            startActivityWithCallback(MainActivity::class.java)
            finish()
        }
        setDebouncedClick(binding.clWoman) {
            AccountFeatureFlags.saveGender("woman")
            startActivityWithCallback(MainActivity::class.java)
            finish()
        }
    }

    override fun initView() {
    }
}
