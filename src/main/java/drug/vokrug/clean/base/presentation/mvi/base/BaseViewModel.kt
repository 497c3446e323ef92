package drug.vokrug.clean.base.presentation.mvi.base

import androidx.lifecycle.ViewModel
import drug.vokrug.clean.base.presentation.mvi.MviIntent
import drug.vokrug.clean.base.presentation.mvi.MviViewModel
import drug.vokrug.clean.base.presentation.mvi.MviViewState
import io.reactivex.functions.BiFunction

/**
 * MVI view model: each intent becomes an action ([actionFromIntent]), and each result of an
 * action is folded into the previous state by the [getReducer] function.
 */
abstract class BaseViewModel<I : MviIntent, A, R, S : MviViewState> : ViewModel(), MviViewModel<I, S> {

    /**
     * Takes the previous state and one result and returns the next state.
     */
    abstract fun getReducer(): BiFunction<S, R, S>

    /**
     * Exactly one action for each intent.
     */
    abstract fun actionFromIntent(intent: I): A
}
