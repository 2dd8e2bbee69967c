package com.brareto.camera.idphoto.common.ui

/**
 * The same view-model base as CommonBaseActivity.
 */
typealias CommonBaseViewModel = CommonBaseActivity
