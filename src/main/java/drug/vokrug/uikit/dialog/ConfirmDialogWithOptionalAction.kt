/*
 * Extends the confirm dialog with a check box whose label comes from the arguments. When the box
 * is ticked on a positive click, a caller-supplied Runnable runs, and the result stream can be
 * paired with the box state.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.CheckBox
import drug.vokrug.uikit.R

class ConfirmDialogWithOptionalAction : ConfirmDialog() {

    companion object {
        private const val OPTIONAL_TEXT = "optionalText"
        private const val OPTIONAL_TEXT_DEFAULT = ""
    }

    override val layout: Int
        get() = R.layout.dialog_confirm_with_optional_action_

    private var optionalText: CharSequence = OPTIONAL_TEXT_DEFAULT
    /**
     * Kept only in memory, unlike the label stored in the arguments bundle.
     */
    private var optionalAction: Runnable? = null
    private var checkBox: CheckBox? = null

    // Pairs the dialog result with the state of the optional check box.
    fun getResultWithOption() = result
            .map {
                // The box is read when each result is emitted, and a missing view counts as
                // unchecked.
                Pair(it, checkBox?.isChecked ?: false)
            }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        if (checkBox?.isChecked == true) {
            // An exception from the action is printed and swallowed, after the base positive-click
            // handling has already completed.
            try {
                optionalAction?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        optionalText = dialogArguments().getCharSequence(OPTIONAL_TEXT, OPTIONAL_TEXT_DEFAULT)
        checkBox = view?.findViewById(R.id.optional_action_check_box)
        if (optionalText.isEmpty()) {
            checkBox?.visibility = View.GONE
        } else {
            checkBox?.apply {
                text = optionalText
                visibility = View.VISIBLE
            }
        }
    }

    fun setOptionalAction(action: Runnable): ConfirmDialogWithOptionalAction {
        this.optionalAction = action
        return this
    }

    fun setOptionalText(optionalText: CharSequence?): ConfirmDialogWithOptionalAction = apply {
        dialogArguments().putCharSequence(OPTIONAL_TEXT, optionalText)
    }
}
