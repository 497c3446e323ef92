/*
 * Wraps a one-argument Kotlin function as an RxJava Consumer, passing each accepted value straight
 * to it.
 */
package gs.kama.auth.domain

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class Function1Consumer(private val function: Function1<*, *>) : Consumer<Any> {
    override fun accept(data: Any) {
        @Suppress("UNCHECKED_CAST") (function as (Any) -> Unit).invoke(data)
    }
}
