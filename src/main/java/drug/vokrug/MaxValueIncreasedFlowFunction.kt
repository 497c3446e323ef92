/*
 * Keeps the largest value seen so far in a shared reference and emits Unit whenever a strictly
 * larger value arrives. The first value only seeds the maximum.
 */
package drug.vokrug

import kotlin.jvm.internal.Ref
import io.reactivex.FlowableEmitter

class MaxValueIncreasedFlowFunction<T : Comparable<T>>(private val maxValue: Ref.ObjectRef<T?>, private val emitter: FlowableEmitter<Unit>) : Function1<T?, Unit> {

    override fun invoke(t: T?) {
        val max = maxValue.element
        if (max == null) {
            maxValue.element = t
        } else if (max.compareTo(t!!) < 0) {
            maxValue.element = t
            emitter.onNext(Unit)
        }
    }
}
