/*
 * Maps any Throwable to an empty string array, ignoring the error itself.
 */
package gs.kama.auth.domain

import io.reactivex.functions.Function

internal object EmptyStringArrayOnError : Function<Throwable, Array<String>> {
    override fun apply(it: Throwable): Array<String> { // подставить пустой массив строк
        return emptyArray()
    }
}
