/*
 * Exposes a Kotlin function as an RxJava Consumer, forwarding each value to it.
 */
package drug.vokrug

import io.reactivex.functions.Consumer

class Function1Action<T>(private val function: Function1<T, Unit>) : Consumer<T> {
    override fun accept(u: T) {
        function.invoke(u)
    }
}
