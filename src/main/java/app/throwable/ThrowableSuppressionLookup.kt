package app.throwable

import java.lang.reflect.Method

object ThrowableSuppressionLookup {

    /**
     * Null when the running Throwable class has no public addSuppressed(Throwable), so callers
     * must check it before invoking.
     */
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" && method.parameterTypes.size == 1 &&
                method.parameterTypes[0] == Throwable::class.java
    }

    init {
        // getSuppressed is looked up, but the result is not kept.
        Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }
}
