package drug.vokrug.clean.base.presentation.mvi

/**
 * What the domain side answers to an action; reduced into the next view state.
 */
interface MviResult
