/*
 * Wraps a Kotlin function as an RxJava Consumer and passes every accepted value to it.
 */
package drug.vokrug

import io.reactivex.functions.Consumer

class ThrowableConsumer<T>(private val function: Function1<T, Unit>) : Consumer<T> {

    override fun accept(throwable: T) {
        function.invoke(throwable)
    }
}
