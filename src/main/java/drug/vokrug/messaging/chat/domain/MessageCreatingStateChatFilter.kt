/*
 * RxJava predicate that keeps a chat only when realChat accepts it.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

internal object MessageCreatingStateChatFilter : Predicate<Chat> {
    override fun test(t: Chat): Boolean = realChat(t)
}
