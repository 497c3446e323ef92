/*
 * Adapts a Kotlin function to an RxJava Consumer and passes every value to it.
 */
package drug.vokrug

import io.reactivex.functions.Consumer

class FunctionConsumer95<T>(private val function: Function1<T, Unit>) : Consumer<T> {

    override fun accept(value: T) {
        function.invoke(value)
    }
}
