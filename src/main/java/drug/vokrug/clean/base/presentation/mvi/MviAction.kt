package drug.vokrug.clean.base.presentation.mvi

/**
 * What the domain side is asked to do, made from an intent.
 */
interface MviAction
