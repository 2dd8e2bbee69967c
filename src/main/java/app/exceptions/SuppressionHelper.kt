/*
 * Calls Throwable.addSuppressed through reflection, looked up once when the private object is
 * first used, and supplies Random.Default; both methods are open for overriding. If no matching
 * method is found, addSuppressed does nothing.
 */
package app.exceptions

import java.lang.reflect.Method
import kotlin.random.Random

open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random {
        return Random.Default
    }

    private object ThrowableMethods {
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
            }
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                it.name == "getSuppressed"
            }
    }
}
