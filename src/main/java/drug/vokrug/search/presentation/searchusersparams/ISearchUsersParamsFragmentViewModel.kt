/*
 * Contract for the search-parameters view model: it consumes a stream of user intents and
 * publishes the resulting view states as LiveData for the fragment to observe.
 */
package drug.vokrug.search.presentation.searchusersparams

import androidx.lifecycle.LiveData
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsIntent
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsViewState
import io.reactivex.Flowable

interface ISearchUsersParamsFragmentViewModel {

    val statesLiveData: LiveData<SearchUsersParamsViewState>

    fun processIntents(intents: Flowable<SearchUsersParamsIntent>)
}
