/*
 * Turns the current user's counters into a view state of three rows and routes tapped rows to the
 * navigator. The stream is built once, at construction, from the use case's publisher, and each
 * emission is mapped to a fresh state. The view model keeps no other state. Intents and the
 * activity go straight through to ProfileSubscriptionsDataNavigator.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.user.IUserUseCases
import kotlinx.collections.immutable.persistentListOf
import io.reactivex.Flowable

class ProfileSubscriptionsDataFragmentViewModel(
    userUseCases: IUserUseCases,
    private val navigator: ProfileSubscriptionsDataNavigator
) : ViewModel(), IProfileSubscriptionsDataFragmentViewModel {

    override val viewStateFlow: Flowable<ProfileSubscriptionsDataViewState>

    init {
        // fromPublisher wraps the Publisher returned by the use case in a Flowable, so the RxJava
        // 2 map operator below can be applied.
        val userFriendsAndSubsFlow: Flowable<List<Long>> = Flowable.fromPublisher(userUseCases.getCurrentUserFriendsAndSubsFlow())
        viewStateFlow = userFriendsAndSubsFlow.mapToViewState()
    }

    // Counts arrive as [friends, subscribers, subscriptions]
    private fun Flowable<List<Long>>.mapToViewState(): Flowable<ProfileSubscriptionsDataViewState> {
        // Destructuring reads indices 0 to 2, so a list with fewer than three elements throws
        // inside map and errors the stream, while extra elements are ignored. For example, [5, 12,
        // 3] gives the rows friends 5, subscribers 12 and subscriptions 3.
        return map { (friends, subscribers, subscriptions) ->
            ProfileSubscriptionsDataViewState(
                items = persistentListOf(
                    SubscriptionsDataItem(
                        name = L10n.localize("friends"),
                        value = friends.toInt(),
                        intent = ProfileSubscriptionsIntent.OpenFriends
                    ),
                    SubscriptionsDataItem(
                        name = L10n.localize("subscribers_count"),
                        value = subscribers.toInt(),
                        intent = ProfileSubscriptionsIntent.OpenSubscribers
                    ),
                    SubscriptionsDataItem(
                        name = L10n.localize("subscriptions_count"),
                        value = subscriptions.toInt(),
                        intent = ProfileSubscriptionsIntent.OpenSubscriptions
                    )
                )
            )
        }
    }

    /**
     * The activity may be null here; that case is handled by the navigator.
     */
    override fun handleIntent(intent: ProfileSubscriptionsIntent, context: FragmentActivity?) {
        navigator.handleIntent(intent, context)
    }
}
