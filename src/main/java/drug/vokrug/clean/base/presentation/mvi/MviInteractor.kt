package drug.vokrug.clean.base.presentation.mvi

import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Domain side of an MVI screen: turns the stream of actions into the stream of results.
 */
interface MviInteractor<A : MviAction, R : MviResult> {
    /**
     * Applied to the whole stream of actions, not to one action at a time.
     */
    val actionProcessor: ObservableTransformer<A, R>
}
