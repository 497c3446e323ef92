/*
 * Adapts a Kotlin function to an RxJava Consumer. Each accepted value is passed to the function,
 * and its result is discarded.
 */
package drug.vokrug.video

import io.reactivex.functions.Consumer

class OnStartStreamingConsumer(function: (Any) -> Any) : Consumer<Any> {
    private val function : (Any) -> Any = function

    override fun accept(obj: Any) {
        function(obj)
    }
}
