/*
 * Supplies a description text as choice dialog data, made Parcelable through @Parcelize.
 */
package drug.vokrug.uikit.choicedialog

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceDialogDescriptionData(
    val description: String,
) : ChoiceDialogData()
