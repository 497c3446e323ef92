/*
 * Lets the user pick one integer on a NumberPicker and passes it back when the positive button is
 * pressed. The setters write the start value and bounds into the dialog's arguments. onViewCreated
 * reads them back and sets up the picker, so they must be set before the view is created. The
 * OnValueEdited callback is kept in a field rather than in the arguments, so only the instance it
 * was set on will report a value.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.NumberPicker

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.uikit.R

@StabilityInferred(parameters = 0)
class EditIntDialog : DoubleChoiceDialog<EditIntDialog>() {

    companion object {
        /**
         * Argument keys shared by the setters, which write them, and onViewCreated, which reads
         * them back.
         */
        private const val INIT_VALUE = "initValue"
        private const val MIN_VALUE = "minValue"
        private const val MAX_VALUE = "maxValue"

        /**
         * Fallbacks for keys that were never set: the range is 0 to Int.MAX_VALUE and the picker
         * starts at 0.
         */
        private const val INIT_VALUE_DEFAULT = 0
        private const val MIN_VALUE_DEFAULT = 0
        private const val MAX_VALUE_DEFAULT = Int.MAX_VALUE
    }

    interface OnValueEdited {
        fun onValueEdited(newValue: Int?)
    }

    override val layout: Int
        get() = R.layout.dialog_select_int

    private var initValue = INIT_VALUE_DEFAULT
    private var minValue = MIN_VALUE_DEFAULT
    private var maxValue = MAX_VALUE_DEFAULT

    private var onValueEdited: OnValueEdited? = null
    private var picker: NumberPicker? = null

    fun setInitValue(v: Int): EditIntDialog {
        dialogArguments().putInt(INIT_VALUE, v)
        return this
    }

    fun setMinValue(v: Int): EditIntDialog {
        dialogArguments().putInt(MIN_VALUE, v)
        return this
    }

    fun setMaxValue(v: Int): EditIntDialog {
        dialogArguments().putInt(MAX_VALUE, v)
        return this
    }

    fun setOnValueEdited(onValueEdited: OnValueEdited?): EditIntDialog {
        this.onValueEdited = onValueEdited
        return this
    }

    /**
     * If the view was never created or has no R.id.value, picker is null and the callback receives
     * null instead of a number.
     */
    override fun onPositiveClicked() {
        super.onPositiveClicked()
        onValueEdited?.onValueEdited(picker?.value)
    }


    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        initValue = dialogArguments().getInt(INIT_VALUE, INIT_VALUE_DEFAULT)
        minValue = dialogArguments().getInt(MIN_VALUE, MIN_VALUE_DEFAULT)
        maxValue = dialogArguments().getInt(MAX_VALUE, MAX_VALUE_DEFAULT)
        picker = view?.findViewById(R.id.value)
        // The bounds are applied before the value, so the start value is placed within the final
        // range rather than the picker's earlier one.
        picker?.minValue = minValue
        picker?.maxValue = maxValue
        picker?.value = initValue
    }
}
