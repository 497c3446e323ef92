/*
 * Lets the user pick a range on two NumberPickers, "from" and "to", and reports both ends when the
 * positive button is pressed. The setters store the start values, the per-picker bounds and
 * optional labels in the dialog's arguments. onViewCreated reads them back, sets up both pickers
 * and installs change listeners that keep from at or below to. Moving from above to drags to up
 * with it, and moving to below from drags from down. Each listener unhooks the other picker's
 * listener while it adjusts that picker, then hooks it back.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.NumberPicker

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.uikit.R

@StabilityInferred(parameters = 0)
class EditIntRangeDialog : DoubleChoiceDialog<EditIntRangeDialog>() {

    companion object {
        /**
         * Argument keys written by the setters and read in onViewCreated; the From and To variants
         * configure the two pickers separately.
         */
        private const val INIT_VALUE_FROM = "initValueFrom"
        private const val INIT_VALUE_TO = "initValueTo"
        private const val MIN_VALUE_FROM = "minValueFrom"
        private const val MIN_VALUE_TO = "minValueTo"
        private const val MAX_VALUE_FROM = "maxValueFrom"
        private const val MAX_VALUE_TO = "maxValueTo"
        private const val DISPLAYED_VALUES = "displayedValues"

        private const val INIT_VALUE_FROM_DEFAULT = 0
        private const val INIT_VALUE_TO_DEFAULT = 0
        private const val MIN_VALUE_FROM_DEFAULT = 0
        private const val MIN_VALUE_TO_DEFAULT = 0
        /**
         * Each picker defaults to the range 0 to Int.MAX_VALUE and starts at 0 when no value was
         * set.
         */
        private const val MAX_VALUE_FROM_DEFAULT = Int.MAX_VALUE
        private const val MAX_VALUE_TO_DEFAULT = Int.MAX_VALUE
    }

    override val layout: Int
        get() = R.layout.dialog_select_int_range

    private var initValueFrom = INIT_VALUE_FROM_DEFAULT
    private var initValueTo = INIT_VALUE_TO_DEFAULT
    private var minValueFrom = MIN_VALUE_FROM_DEFAULT
    private var minValueTo = MIN_VALUE_TO_DEFAULT
    private var maxValueFrom = MAX_VALUE_FROM_DEFAULT
    private var maxValueTo = MAX_VALUE_TO_DEFAULT
    /**
     * Optional labels shown in place of the numbers; the same array is applied to both pickers,
     * and null leaves plain numbers.
     */
    private var displayedValues : Array<String>? = null

    private var onRangeEdited: OnRangeEdited? = null

    private var pickerFrom: NumberPicker? = null
    private var pickerTo: NumberPicker? = null

    /**
     * Kept in fields so that each handler can reattach the other picker's listener after removing
     * it for a moment.
     */
    private var listenerFrom: NumberPicker.OnValueChangeListener? = null
    private var listenerTo: NumberPicker.OnValueChangeListener? = null

    interface OnRangeEdited {

        fun onRangeEdited(newFrom: Int?, newTo: Int?)
    }

    fun setInitValueFrom(v: Int): EditIntRangeDialog {
        dialogArguments().putInt(INIT_VALUE_FROM, v)
        return this
    }

    fun setInitValueTo(v: Int): EditIntRangeDialog {
        dialogArguments().putInt(INIT_VALUE_TO, v)
        return this
    }

    fun setMinValueFrom(v: Int): EditIntRangeDialog {
        dialogArguments().putInt(MIN_VALUE_FROM, v)
        return this
    }

    fun setMinValueTo(v: Int): EditIntRangeDialog {
        dialogArguments().putInt(MIN_VALUE_TO, v)
        return this
    }

    fun setMaxValueFrom(v: Int): EditIntRangeDialog {
        dialogArguments().putInt(MAX_VALUE_FROM, v)
        return this
    }

    fun setMaxValueTo(v: Int): EditIntRangeDialog {
        dialogArguments().putInt(MAX_VALUE_TO, v)
        return this
    }

    /**
     * The list is turned into an array because the arguments store string arrays.
     */
    fun setDisplayedValues(v: List<String>): EditIntRangeDialog {
        dialogArguments().putStringArray(DISPLAYED_VALUES, v.toTypedArray())
        return this
    }

    fun setOnRangeEdited(onRangeEdited: OnRangeEdited?): EditIntRangeDialog {
        this.onRangeEdited = onRangeEdited
        return this
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // Either end is null when its picker was never found in the view.
        onRangeEdited?.onRangeEdited(pickerFrom?.value, pickerTo?.value)
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        initValueFrom = dialogArguments().getInt(INIT_VALUE_FROM, INIT_VALUE_FROM_DEFAULT)
        initValueTo = dialogArguments().getInt(INIT_VALUE_TO, INIT_VALUE_TO_DEFAULT)
        minValueFrom = dialogArguments().getInt(MIN_VALUE_FROM, MIN_VALUE_FROM_DEFAULT)
        minValueTo = dialogArguments().getInt(MIN_VALUE_TO, MIN_VALUE_TO_DEFAULT)
        maxValueFrom = dialogArguments().getInt(MAX_VALUE_FROM, MAX_VALUE_FROM_DEFAULT)
        maxValueTo = dialogArguments().getInt(MAX_VALUE_TO, MAX_VALUE_TO_DEFAULT)
        displayedValues = dialogArguments().getStringArray(DISPLAYED_VALUES)
        pickerFrom = view?.findViewById(R.id.from)
        // When labels were given, both pickers get the same labels.
        displayedValues?.let { values -> pickerFrom?.displayedValues = values }
        pickerFrom?.minValue = minValueFrom
        pickerFrom?.maxValue = maxValueFrom
        pickerFrom?.value = initValueFrom

        pickerTo = view?.findViewById(R.id.to)
        displayedValues?.let { values -> pickerTo?.displayedValues = values }
        pickerTo?.minValue = minValueTo
        pickerTo?.maxValue = maxValueTo
        pickerTo?.value = initValueTo

        val localPickerFrom = pickerFrom
        val localPickerTo = pickerTo
        // The handlers are only attached when both pickers exist, so the handlers run only while
        // both pickers are present.
        if (localPickerFrom != null && localPickerTo != null) {
            listenerFrom = NumberPicker.OnValueChangeListener(::onFromValueChanged)
            listenerTo = NumberPicker.OnValueChangeListener(::onToValueChanged)
            localPickerFrom.setOnValueChangedListener(listenerFrom)
            localPickerTo.setOnValueChangedListener(listenerTo)
        }
    }

    /**
     * Pushes "to" up when "from" passes it. Example: to is at 3 and from moves from 3 to 5; since
     * 5 > 3, to is set to 5. Equal values are left alone.
     */
    private fun onFromValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (newVal > (pickerTo?.value ?: 0)) {
            // The to-listener is removed around the programmatic change and then restored, so
            // onToValueChanged does not run for this adjustment.
            pickerTo?.setOnValueChangedListener(null)
            pickerTo?.value = newVal
            pickerTo?.setOnValueChangedListener(listenerTo)
        }
    }

    private fun onToValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Mirror of onFromValueChanged. Example: from is at 6 and to moves down to 4; since 4 < 6,
        // from is set to 4.
        if (newVal < (pickerFrom?.value ?: 0)) {
            pickerFrom?.setOnValueChangedListener(null)
            pickerFrom?.value = newVal
            pickerFrom?.setOnValueChangedListener(listenerFrom)
        }
    }
}
