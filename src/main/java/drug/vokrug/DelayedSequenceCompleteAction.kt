package drug.vokrug

import dm.Action
import yl.i_2

/**
 * Each run calls onComplete on emitter; the action keeps no state.
 */
class DelayedSequenceCompleteAction(private val emitter: i_2<*>) : Action {

    override fun run() {
        emitter.onComplete()
    }
}
