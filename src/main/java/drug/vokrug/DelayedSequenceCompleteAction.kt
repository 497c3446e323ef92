/*
 * An RxJava Action that completes the wrapped Flowable emitter when it is run.
 */
package drug.vokrug

import io.reactivex.functions.Action
import io.reactivex.FlowableEmitter

class DelayedSequenceCompleteAction(private val emitter: FlowableEmitter<*>) : Action {

    override fun run() {
        emitter.onComplete()
    }
}
