/*
 * Models what a payment callback can report: cancellation, an order awaiting verification, failure
 * with a message, or success carrying a value of any type.
 */
package com.brareto.camera.idphoto.providers.pay

sealed class PayResult {

    /**
     * A singleton, so every cancel result is the same instance.
     */
    object Cancel : PayResult()

    class Verify(val orderId: String) : PayResult()

    class Fail(val msg: String) : PayResult()

    class Success<T>(val result: T) : PayResult()

    companion object {

        fun onCancel(): Cancel {
            return Cancel
        }

        fun needVerify(orderId: String): Verify {
            return Verify(orderId)
        }

        fun onFail(msg: String): Fail {
            return Fail(msg)
        }

        fun <T> onSuccess(result: T): Success<T> {
            return Success(result)
        }
    }
}
