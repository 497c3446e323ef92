/*
 * Shows a dialog with a caption and an optional body text. The text is stored in the fragment's
 * arguments by setText and read back when the view is created, so setters must be called before
 * show. The companion helpers chain the inherited setters into a one-button dialog. The finish
 * variant also ends the activity when the dialog is dismissed.
 */
package drug.vokrug.utils.dialog

import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.R

open class ConfirmDialog: DoubleChoiceDialog<ConfirmDialog>() {
    private var text: TextView? = null
    private var textValue: CharSequence = TEXT_DEFAULT
    override val layout = R.layout.dialog_confirm
    override val isCanceledOnTouchOutside = true

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        // A missing key or one mapped to null both yield the empty default, so setText(null)
        // behaves like never calling setText.
        textValue = dialogArguments().getCharSequence(TEXT, TEXT_DEFAULT)
        text = root?.findViewById(R.id.text)

        // An empty text hides the view entirely rather than leaving a blank gap under the caption.
        if (textValue.isNotEmpty()) {
            text?.text = textValue
            text?.visibility = View.VISIBLE
        } else {
            text?.visibility = View.GONE
        }
    }

    /**
     * Writes only to the arguments bundle, so a call after the view exists does not update the
     * shown text.
     */
    fun setText(text: CharSequence?) = apply {
        dialogArguments().putCharSequence(TEXT, text)
    }

    companion object {
        private const val TEXT = "text"
        private const val TEXT_DEFAULT = ""

        /**
         * Hiding the negative button leaves the localized OK button as the only choice.
         */
        private fun ConfirmDialog.setupTextWithOkButton(caption: CharSequence?, text: CharSequence?): ConfirmDialog {
            return setCaption(caption)
                    .setText(text)
                    .setPositiveText(L10n.localize("ok"))
                    .setNegativeVisible(false)
        }

        @JvmStatic
        @JvmOverloads
        fun showTextWithOkButton(activity: FragmentActivity?, caption: CharSequence?, text: CharSequence? = null) {
            ConfirmDialog().setupTextWithOkButton(caption, text).show(activity)
        }

        @JvmStatic
        @JvmOverloads
        fun showTextWithFinishButton(activity: FragmentActivity?, caption: CharSequence?, text: CharSequence? = null) {
            // Any dismissal finishes the activity, including a tap outside, since
            // isCanceledOnTouchOutside is true here.
            ConfirmDialog().setupTextWithOkButton(caption, text).setDismissAction(Runnable { activity?.finish() }).show(activity)

        }
    }
}
