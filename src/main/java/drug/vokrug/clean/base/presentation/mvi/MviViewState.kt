package drug.vokrug.clean.base.presentation.mvi

/**
 * Everything the view renders at one moment.
 */
interface MviViewState
