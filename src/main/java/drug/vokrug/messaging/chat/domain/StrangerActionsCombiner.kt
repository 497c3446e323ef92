/*
 * True only for the inputs (false, true, false); every other combination of the three flags gives
 * false.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function3

object StrangerActionsCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean, t3: Boolean): Boolean {
        return !t1 && t2 && !t3
    }
}
