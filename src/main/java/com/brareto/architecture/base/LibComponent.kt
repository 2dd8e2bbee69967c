/*
 * Both are MutableLiveData holding the latest Event, so an observer that attaches later still
 * receives the last value once.
 */
package com.brareto.architecture.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the view models. A screen that binds it (LibActivity.bindViewModel) shows or hides its
 * loading dialog on loadingEvent and closes on event.
 */
open class LibComponent : ViewModel() {
    val loadingEvent = MutableLiveData<Event>()

    val event = MutableLiveData<Event>()
}
