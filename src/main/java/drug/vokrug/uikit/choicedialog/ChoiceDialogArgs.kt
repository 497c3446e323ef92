/*
 * Carries the dialog's title and two button texts as Parcelable arguments.
 */
package drug.vokrug.uikit.choicedialog

import android.os.Parcelable
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceDialogArgs(
    val title: String,
    val secondaryButtonText: String,
    val primaryButtonText: String,
    @StyleRes val primaryButtonStyle: Int? = null,
) : Parcelable
