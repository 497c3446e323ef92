/*
 * Contract the fragment relies on: a stream of view states to render, and a method that takes user
 * intents along with the host activity.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface IProfileSubscriptionsDataFragmentViewModel {
    val viewStateFlow: Flowable<ProfileSubscriptionsDataViewState>
    fun handleIntent(intent: ProfileSubscriptionsIntent, context: FragmentActivity?)
}
