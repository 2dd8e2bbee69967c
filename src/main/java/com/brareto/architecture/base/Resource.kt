/*
 * Each Event factory fixes the status. of keeps the given flag under LOADING, and the other three
 * carry true, so only of(false) holds data other than true.
 */
package com.brareto.architecture.base

/**
 * A state handed from a view model to its screen, with the data that goes with it.
 */
open class Resource<T>(val status: Status, val data: T?) {
    /**
     * The observers in LibActivity and LibFragment act on data alone, not on status.
     */
    enum class Status { LOADING, SUCCESS, EMPTY, FINISH }
}

/**
 * A one-off signal on a LibComponent's LiveData. On the loading LiveData, of(true) shows the
 * screen's loading dialog and of(false) hides it; on the event LiveData, every event except
 * of(false) closes the screen.
 */
class Event private constructor(status: Status, value: Boolean) : Resource<Boolean>(status, value) {
    companion object {
        fun of(value: Boolean) = Event(Status.LOADING, value)

        fun success() = Event(Status.SUCCESS, true)

        fun empty() = Event(Status.EMPTY, true)

        fun finish() = Event(Status.FINISH, true)
    }
}
