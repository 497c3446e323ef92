/*
 * Base type for the payloads a dialog sends with its primary action.
 */
package drug.vokrug.uikit.choicedialog

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
abstract class PrimaryActionData
