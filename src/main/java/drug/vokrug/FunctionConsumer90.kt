/*
 * Adapts a Kotlin function into an RxJava Consumer and hands each item to it.
 */
package drug.vokrug

import io.reactivex.functions.Consumer

class FunctionConsumer90<T>(private val function: Function1<T, Unit>) : Consumer<T> {

    override fun accept(item: T) {
        function.invoke(item)
    }
}
