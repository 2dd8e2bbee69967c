package com.brareto.architecture.base

/**
 * The view-model base PhoneViewModel extends.
 */
open class BaseViewModel : LibComponent()
