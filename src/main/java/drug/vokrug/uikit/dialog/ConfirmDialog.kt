/*
 * Shows a confirm dialog whose optional body text, like the caption, is stored in the fragment
 * arguments and read back when the view is built, so it survives recreation. The companion helpers
 * build a variant with the negative choice hidden. One of them also sets a flag that makes the
 * host activity finish when the dialog is dismissed, and onDismiss checks that flag.
 */
package drug.vokrug.uikit.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.uikit.R

open class ConfirmDialog : DoubleChoiceDialog<ConfirmDialog>() {
    companion object {
        private const val TEXT = "text"
        private const val TEXT_DEFAULT = ""
        private const val FINISH = "finish"

        /**
         * Shared by both helpers, so the finish variant differs only in the flag added afterwards.
         */
        private fun ConfirmDialog.setupTextWithOkButton(positiveText: CharSequence?, caption: CharSequence?, text: CharSequence?): ConfirmDialog =
                this.setCaption(caption)
                        .setText(text)
                        .setPositiveText(positiveText)
                        .setNegativeVisible(false)

        /**
         * The activity finishes on any dismissal, not just the positive click, except the one that
         * a rotation makes (see onDismiss).
         */
        @JvmStatic
        @JvmOverloads
        fun showTextWithFinishButton(activity: FragmentActivity?, positiveText: CharSequence?, caption: CharSequence?, text: CharSequence? = null) {
            ConfirmDialog()
                    .setupTextWithOkButton(positiveText, caption, text)
                    .apply { dialogArguments().putBoolean(FINISH, true) }
                    .show(activity)
        }

        @JvmStatic
        @JvmOverloads
        fun showTextWithOkButton(activity: FragmentActivity?, positiveText: CharSequence?, caption: CharSequence?, text: CharSequence? = null) {
            ConfirmDialog()
                    .setupTextWithOkButton(positiveText, caption, text)
                    .show(activity)
        }
    }

    override val needRetainInstance: Boolean
        get() = false

    override val needCanceledOnTouchOutside: Boolean
        get() = true

    override val layout: Int
        get() = R.layout.dialog_confirm

    private var text: TextView? = null

    private var textValue: CharSequence = TEXT_DEFAULT

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // A missing key and a null passed to setText both yield the empty default, which hides the
        // text view below.
        textValue = dialogArguments().getCharSequence(TEXT, TEXT_DEFAULT)
        text = view?.findViewById(R.id.text)
        if (textValue.isNotEmpty()) {
            text?.apply {
                setText(textValue)
                visibility = View.VISIBLE
            }
        } else {
            text?.visibility = View.GONE
        }
    }

    /**
     * When activity is null the safe-call comparison is false, so nothing is finished.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Read from the arguments, so a dialog recreated after a rotation still finishes its activity.
        if (dialogArguments().getBoolean(FINISH) && activity?.isChangingConfigurations == false) {
            activity?.finish()
        }
    }

    /**
     * Writing to the arguments rather than to the view lets this be called before show, when no
     * view exists yet.
     */
    fun setText(text: CharSequence?): ConfirmDialog = apply {
        dialogArguments().putCharSequence(TEXT, text)
    }
}
