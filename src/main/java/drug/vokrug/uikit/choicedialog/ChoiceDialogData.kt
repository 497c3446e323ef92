/*
 * Abstract Parcelable base that subclasses extend with dialog content, such as a description.
 */
package drug.vokrug.uikit.choicedialog

import android.os.Parcelable

abstract class ChoiceDialogData : Parcelable
