/*
 * RxJava consumer that accepts any value, including null, and ignores it.
 */
package drug.vokrug.video

import io.reactivex.functions.Consumer

object PrepareToStreamingNoOpConsumer : Consumer<Any?> {

    override fun accept(value: Any?) {
    }
}
