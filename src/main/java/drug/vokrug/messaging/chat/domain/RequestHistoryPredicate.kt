/*
 * Predicate that passes a Boolean through unchanged, keeping only true values.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

internal object RequestHistoryPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
