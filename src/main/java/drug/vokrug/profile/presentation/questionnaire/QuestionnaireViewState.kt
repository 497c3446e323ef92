/*
 * Immutable screen snapshot that the view model copies and re-emits; being Parcelable, it can be
 * written to a Bundle.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireViewState(
    val initialized: Boolean,
    val progressBarValue: Int,
    val progressBarVisible: Boolean,
    val isLastQuestion: Boolean,
    val isFirstQuestion: Boolean,
    val goNextAvailable: Boolean,
    val subHeaderEnabled: Boolean,
    val subHeaderText: String,
) : Parcelable
