/*
 * Adds an optional checkbox to the confirm dialog. Its label comes from setOptionalText through
 * the dialog arguments, and an empty label hides it. On the positive button, the base handling
 * runs first. Only if the box is checked does the Runnable from setOptionalAction then run.
 */
package drug.vokrug.utils.dialog

import android.view.View
import android.widget.CheckBox
import drug.vokrug.R

class OptionalActionConfirmDialog : ConfirmDialog() {
    override val layout: Int = R.layout.dialog_optional_action_confirm

    private var checkBox: CheckBox? = null

    private var optionalText: CharSequence = OPTIONAL_TEXT_DEFAULT
    /**
     * Held only in a field. It is not written to dialogArguments() as the text is.
     */
    private var optionalAction: Runnable? = null

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        // Missing text defaults to the empty string, which hides the checkbox below.
        optionalText = dialogArguments().getCharSequence(OPTIONAL_TEXT, OPTIONAL_TEXT_DEFAULT)
        checkBox = root?.findViewById(R.id.optional_action_check_box) as CheckBox?
        if (optionalText.isNotEmpty()) {
            checkBox?.text = optionalText
            checkBox?.visibility = View.VISIBLE
        } else {
            checkBox?.visibility = View.GONE
        }
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        if (checkBox != null && checkBox!!.isChecked) {
            // A failing action is printed and swallowed, so it never escapes from the
            // positive-click handling.
            try {
                optionalAction?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setOptionalText(optionalText: CharSequence?): OptionalActionConfirmDialog {
        this.dialogArguments().putCharSequence(OPTIONAL_TEXT, optionalText)
        return this
    }

    fun setOptionalAction(optionalAction: Runnable): OptionalActionConfirmDialog {
        this.optionalAction = optionalAction
        return this
    }

    companion object {
        private const val OPTIONAL_TEXT = "optionalText"

        private const val OPTIONAL_TEXT_DEFAULT = ""
    }
}
