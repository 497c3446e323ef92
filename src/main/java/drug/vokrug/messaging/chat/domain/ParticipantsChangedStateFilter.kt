/*
 * RxJava predicate that keeps repository chat states only when their state is
 * PARTICIPANTS_CHANGED.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

internal object ParticipantsChangedStateFilter : Predicate<RepositoryChatState> {
    override fun test(t: RepositoryChatState): Boolean = t.state == RepositoryChatState.State.PARTICIPANTS_CHANGED
}
