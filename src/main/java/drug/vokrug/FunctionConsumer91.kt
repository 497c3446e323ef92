/*
 * Presents a Kotlin function as an RxJava Consumer and forwards every value to it.
 */
package drug.vokrug

import io.reactivex.functions.Consumer

class FunctionConsumer91<T>(private val function: Function1<T, Unit>) : Consumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }
}
