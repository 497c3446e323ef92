/*
 * Rx filter that passes only batches holding at least one new-message event.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

object NonEmptyNewMessagesPredicate : Predicate<List<NewMessageEvent>> {
    override fun test(t: List<NewMessageEvent>): Boolean {
        return t.isNotEmpty()
    }
}
