package drug.vokrug.clean.base.presentation.mvi

import androidx.lifecycle.LiveData
import io.reactivex.Flowable

/**
 * View model of an MVI screen as the view sees it: intents go in, view states come out.
 */
interface MviViewModel<I : MviIntent, S : MviViewState> {
    /**
     * The MVI base fragments call this on every onViewCreated, each time with a new intent stream.
     */
    fun processIntents(intents: Flowable<I>)
    fun getStatesLiveData(): LiveData<S>
}
