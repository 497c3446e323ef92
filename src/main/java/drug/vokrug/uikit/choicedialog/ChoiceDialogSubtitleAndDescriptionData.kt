/*
 * Parcelable content data that carries subtitle and description text for a choice dialog.
 */
package drug.vokrug.uikit.choicedialog

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
data class ChoiceDialogSubtitleAndDescriptionData(
    val subtitle: String,
    val description: String,
) : ChoiceDialogData()
