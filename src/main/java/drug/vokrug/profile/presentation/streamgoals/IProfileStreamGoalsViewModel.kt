/*
 * Contract for a view model that streams view states to the profile stream goals widget.
 */
package drug.vokrug.profile.presentation.streamgoals

import io.reactivex.Flowable

interface IProfileStreamGoalsViewModel {
    fun getViewStateFlow(): Flowable<ProfileStreamGoalsFieldWidgetViewState>
}
