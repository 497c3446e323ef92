/*
 * Adapts a Kotlin function to an RxJava Function and returns its result for each non-null input.
 */
package drug.vokrug

import io.reactivex.functions.Function

class SamFunctionWrapper<T, R>(private val function: Function1<T, R>) : Function<T, R> {
    override fun apply(t: T & Any): R {
        return function.invoke(t)
    }
}
