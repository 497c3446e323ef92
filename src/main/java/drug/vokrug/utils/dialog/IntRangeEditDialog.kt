/*
 * Shows a dialog with two number pickers, "from" and "to", for choosing an integer range. Each
 * picker's bounds and starting value are stored as dialog arguments by chained setters and applied
 * in onViewCreated after the parent has set up the buttons. Paired change listeners keep "from" at
 * or below "to" while the user scrolls. Pressing the positive button runs the inherited positive
 * action and then passes both picker values to the OnRangeEdited callback.
 */
package drug.vokrug.utils.dialog

import android.view.View
import drug.vokrug.R
import drug.vokrug.utils.dialog.view.NumberPicker

class IntRangeEditDialog : DoubleChoiceDialog<IntRangeEditDialog>() {
    /**
     * These mirror the arguments and are reassigned in onViewCreated; they are not read again
     * after that.
     */
    private var initValueFrom = 0
    private var initValueTo = 0
    private var minValueFrom = 0
    private var minValueTo = 0
    private var maxValueFrom = Integer.MAX_VALUE
    private var maxValueTo = Integer.MAX_VALUE
    private var pickerFrom: NumberPicker? = null
    private var pickerTo: NumberPicker? = null
    /**
     * Each listener refers to the other one, so both must be kept in fields to be reattached after
     * the temporary detach.
     */
    private var listenerFrom: NumberPicker.OnValueChangeListener? = null
    private var listenerTo: NumberPicker.OnValueChangeListener? = null
    private var onRangeEdited: OnRangeEdited? = null

    override val layout: Int get() {
        return R.layout.dialog_select_int_range
    }

    override val style: Int get() {
        return R.style.Dialog_Window_NoKeyboard
    }

    /**
     * super runs first, so the buttons are set up before the pickers.
     */
    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        initValueFrom = dialogArguments().getInt(INIT_VALUE_FROM, INIT_VALUE_FROM_DEFAULT)
        initValueTo = dialogArguments().getInt(INIT_VALUE_TO, INIT_VALUE_TO_DEFAULT)
        minValueFrom = dialogArguments().getInt(MIN_VALUE_FROM, MIN_VALUE_FROM_DEFAULT)
        minValueTo = dialogArguments().getInt(MIN_VALUE_TO, MIN_VALUE_TO_DEFAULT)
        maxValueFrom = dialogArguments().getInt(MAX_VALUE_FROM, MAX_VALUE_FROM_DEFAULT)
        maxValueTo = dialogArguments().getInt(MAX_VALUE_TO, MAX_VALUE_TO_DEFAULT)
        pickerFrom = root?.findViewById(R.id.from)
        pickerFrom?.minValue = minValueFrom
        pickerFrom?.maxValue = maxValueFrom
        pickerFrom?.value = initValueFrom
        pickerTo = root?.findViewById(R.id.to)
        pickerTo?.minValue = minValueTo
        pickerTo?.maxValue = maxValueTo
        pickerTo?.value = initValueTo
        // The from/to rule is installed only when both pickers exist, and it acts only on changes;
        // starting values given with "from" above "to" are left as they are until a picker moves.
        if (pickerFrom != null && pickerTo != null) {
            // Keep "from" <= "to": each picker pushes the other along without re-triggering its listener
            listenerFrom = NumberPicker.OnValueChangeListener { _, _, newVal ->
                if (newVal > pickerTo!!.value) {
                    // Example: with "to" at 5, scrolling "from" to 7 sets "to" to 7 as well.
                    pickerTo!!.setOnValueChangedListener(null as NumberPicker.OnValueChangeListener?)
                    pickerTo!!.value = newVal
                    pickerTo!!.setOnValueChangedListener(listenerTo)
                }
            }
            // Example: with "from" at 4, scrolling "to" down to 2 sets "from" to 2 as well.
            listenerTo = NumberPicker.OnValueChangeListener { _, _, newVal ->
                if (newVal < pickerFrom!!.value) {
                    pickerFrom!!.setOnValueChangedListener(null as NumberPicker.OnValueChangeListener?)
                    pickerFrom!!.value = newVal
                    pickerFrom!!.setOnValueChangedListener(listenerFrom)
                }
            }
            // Listeners are attached only after both exist, since each lambda reads the other's
            // field.
            pickerFrom!!.setOnValueChangedListener(listenerFrom)
            pickerTo!!.setOnValueChangedListener(listenerTo)
        }
    }

    /**
     * The dialog is already dismissed by onClick; the inherited positive action runs before the
     * range callback, and a missing picker yields null for its end.
     */
    override fun onPositiveClicked() {
        super.onPositiveClicked()
        if (onRangeEdited != null) {
            onRangeEdited!!.onRangeEdited(pickerFrom?.value, pickerTo?.value)
        }
    }

    /**
     * Like the button setters, these only write arguments and must be called before the view is
     * created.
     */
    fun setInitValueFrom(value: Int): IntRangeEditDialog {
        dialogArguments().putInt(INIT_VALUE_FROM, value)
        return this
    }

    fun setInitValueTo(value: Int): IntRangeEditDialog {
        dialogArguments().putInt(INIT_VALUE_TO, value)
        return this
    }

    fun setMinValueFrom(value: Int): IntRangeEditDialog {
        dialogArguments().putInt(MIN_VALUE_FROM, value)
        return this
    }

    fun setMinValueTo(value: Int): IntRangeEditDialog {
        dialogArguments().putInt(MIN_VALUE_TO, value)
        return this
    }

    fun setMaxValueFrom(value: Int): IntRangeEditDialog {
        dialogArguments().putInt(MAX_VALUE_FROM, value)
        return this
    }

    fun setMaxValueTo(value: Int): IntRangeEditDialog {
        dialogArguments().putInt(MAX_VALUE_TO, value)
        return this
    }

    fun setOnRangeEdited(onRangeEdited: OnRangeEdited?): IntRangeEditDialog {
        this.onRangeEdited = onRangeEdited
        return this
    }

    /**
     * Either argument is null only when its picker was not found in the layout.
     */
    interface OnRangeEdited {
        fun onRangeEdited(from: Int?, to: Int?)
    }

    companion object {
        /**
         * With no setters called, both pickers span 0 to Integer.MAX_VALUE and start at 0.
         */
        private const val INIT_VALUE_FROM = "initValueFrom"
        private const val INIT_VALUE_FROM_DEFAULT = 0
        private const val INIT_VALUE_TO = "initValueTo"
        private const val INIT_VALUE_TO_DEFAULT = 0
        private const val MIN_VALUE_FROM = "minValueFrom"
        private const val MIN_VALUE_FROM_DEFAULT = 0
        private const val MIN_VALUE_TO = "minValueTo"
        private const val MIN_VALUE_TO_DEFAULT = 0
        private const val MAX_VALUE_FROM = "maxValueFrom"
        private const val MAX_VALUE_FROM_DEFAULT = Integer.MAX_VALUE
        private const val MAX_VALUE_TO = "maxValueTo"
        private const val MAX_VALUE_TO_DEFAULT = Integer.MAX_VALUE
    }
}
