package com.brareto.camera.idphoto.account.vm

import com.brareto.camera.idphoto.common.ui.CommonBaseActivity

/**
 * The same view-model base as CommonBaseActivity.
 */
typealias AccountBaseViewModel = CommonBaseActivity
