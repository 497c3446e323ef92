/*
 * Immutable view state holding header texts and whether several images may be chosen.
 */
package drug.vokrug.widget.chooseimages

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ChooseImagesViewState(val header: String, val subHeader: String, val allowMultiChoice: Boolean)
