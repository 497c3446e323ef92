package drug.vokrug.clean.base.presentation.mvi

/**
 * What the view asks for; the view model turns it into an action.
 */
interface MviIntent
