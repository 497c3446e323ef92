/*
 * Contract between the fragment and its view model: intents go in through execute, while actions
 * and view states come out as Flowables.
 */
package drug.vokrug.profile.presentation.interests.profile

import io.reactivex.Flowable

interface IProfileInterestsFragmentViewModel {
    fun execute(intent: ProfileInterestsFragmentIntents)

    val actionsFlow: Flowable<ProfileInterestsFragmentActions>
    val viewStateFlow: Flowable<ProfileInterestsFragmentViewState>
}
