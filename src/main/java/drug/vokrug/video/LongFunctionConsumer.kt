/*
 * Adapts a Kotlin (Long) -> Unit function into an RxJava Consumer by passing on each value.
 */
package drug.vokrug.video

import io.reactivex.functions.Consumer

class LongFunctionConsumer(private val function: (Long) -> Unit) : Consumer<Long> {

    override fun accept(value: Long) {
        function.invoke(value)
    }
}
