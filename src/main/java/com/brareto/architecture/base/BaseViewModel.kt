package com.brareto.architecture.base

/**
 * LibComponent under the names PhoneViewModel uses: loading, and success on the event LiveData.
 */
open class BaseViewModel : LibComponent() {
    val loading get() = loadingEvent

    val success get() = event
}
