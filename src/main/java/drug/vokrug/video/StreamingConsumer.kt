/*
 * Wraps a Kotlin function as an RxJava Consumer, calling it with each value and ignoring its
 * result.
 */
package drug.vokrug.video

import io.reactivex.functions.Consumer

class StreamingConsumer(function: (Any) -> Any) : Consumer<Any> {
    private val function : (Any) -> Any = function

    override fun accept(t: Any) {
        function(t)
    }

}
