package com.brareto.architecture.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the view models. A screen that binds it (LibActivity.bindViewModel) shows or hides its
 * loading dialog on loadingEvent and closes on event; the functions and the other property
 * names below are the same two LiveData.
 */
open class LibComponent : ViewModel() {
    val loadingEvent = MutableLiveData<Event>()

    val event = MutableLiveData<Event>()

    val permissionResult get() = event

    fun loadingEvent() = loadingEvent

    fun loadingState() = loadingEvent

    fun loadingLiveData() = loadingEvent

    fun eventLiveData() = event

    fun refreshEvent() = event
}
