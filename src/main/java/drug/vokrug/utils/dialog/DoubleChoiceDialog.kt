/*
 * Builds a two-button confirm/cancel dialog on top of CustomDialog. The text, visibility and
 * enabled state of each button are written into the dialog's arguments by chained setters and read
 * back in onViewCreated, which applies them to the buttons with ids positive and negative. A click
 * on either button dismisses the dialog first and then runs the matching overridable hook, which
 * by default runs the Runnable given through setPositiveAction or setNegativeAction. Subclasses
 * pass themselves as T so that every setter returns the concrete subclass type.
 */
package drug.vokrug.utils.dialog

import android.view.View
import android.widget.Button
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.utils.Utils

/**
 * T is the self type: each setter returns this cast to T, so the cast holds only when a subclass
 * declares itself as T, as IntRangeEditDialog does.
 */
abstract class DoubleChoiceDialog<T : DoubleChoiceDialog<T>> : CustomDialog<T>(), View.OnClickListener {
    protected var positiveBtn: Button? = null
    protected var negativeBtn: Button? = null
    /**
     * These start at the localized defaults and are overwritten from the arguments in
     * onViewCreated.
     */
    protected var positiveBtnText: CharSequence = POSITIVE_TEXT_DEFAULT
    protected var negativeBtnText: CharSequence = NEGATIVE_TEXT_DEFAULT
    private var positiveBtnEnabled = true
    private var negativeBtnEnabled = true
    private var positiveBtnVisible = true
    private var negativeBtnVisible = true
    /**
     * Actions are held only in fields, unlike the button settings, which live in the arguments
     * bundle.
     */
    private var positiveAction: Runnable? = null
    private var negativeAction: Runnable? = null

    /**
     * Each argument falls back to its default when its setter was never called, so a plain dialog
     * shows OK and Cancel buttons, both visible and enabled; a layout without either button id
     * simply skips that button through the null-safe calls.
     */
    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        positiveBtnText = dialogArguments().getCharSequence(POSITIVE_TEXT, POSITIVE_TEXT_DEFAULT)
        negativeBtnText = dialogArguments().getCharSequence(NEGATIVE_TEXT, NEGATIVE_TEXT_DEFAULT)
        positiveBtnVisible = dialogArguments().getBoolean(POSITIVE_VISIBLE, POSITIVE_VISIBLE_DEFAULT)
        negativeBtnVisible = dialogArguments().getBoolean(NEGATIVE_VISIBLE, NEGATIVE_VISIBLE_DEFAULT)
        positiveBtnEnabled = dialogArguments().getBoolean(POSITIVE_ENABLED, POSITIVE_ENABLED_DEFAULT)
        negativeBtnEnabled = dialogArguments().getBoolean(NEGATIVE_ENABLED, NEGATIVE_ENABLED_DEFAULT)
        positiveBtn = root?.findViewById(R.id.positive)
        positiveBtn?.text = positiveBtnText
        // Hidden buttons use GONE, so they take no space in the layout.
        positiveBtn?.visibility = (if (positiveBtnVisible) View.VISIBLE else View.GONE)
        positiveBtn?.isEnabled = positiveBtnEnabled
        // Both buttons share this one listener, and onClick tells them apart by view id.
        positiveBtn?.setOnClickListener(this)
        negativeBtn = root?.findViewById(R.id.negative)
        negativeBtn?.text = negativeBtnText
        negativeBtn?.visibility = (if (negativeBtnVisible) View.VISIBLE else View.GONE)
        negativeBtn?.isEnabled = negativeBtnEnabled
        negativeBtn?.setOnClickListener(this)
        if (Utils.isMaterial(activity)) {
            TypefaceCompat.setRobotoMediumTypeface(positiveBtn)
            TypefaceCompat.setRobotoMediumTypeface(negativeBtn)
        }
    }

    /**
     * The dialog is dismissed before the hook runs; clicks from any other view id are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.negative -> {
                dismiss()
                onNegativeClicked()
            }
            R.id.positive -> {
                dismiss()
                onPositiveClicked()
            }
        }
    }

    /**
     * Subclasses that override this should call super, or the action set with setPositiveAction
     * will not run.
     */
    protected open fun onPositiveClicked() {
        if (positiveAction != null) {
            positiveAction!!.run()
        }
    }

    protected open fun onNegativeClicked() {
        if (negativeAction != null) {
            negativeAction!!.run()
        }
    }

    /**
     * The button setters only write arguments; they have an effect only if called before
     * onViewCreated reads them.
     */
    fun setPositiveText(text: CharSequence?): T {
        dialogArguments().putCharSequence(POSITIVE_TEXT, text)
        return this as T
    }

    fun setNegativeText(text: CharSequence?): T {
        dialogArguments().putCharSequence(NEGATIVE_TEXT, text)
        return this as T
    }

    fun setPositiveVisible(isVisible: Boolean): T {
        dialogArguments().putBoolean(POSITIVE_VISIBLE, isVisible)
        return this as T
    }

    fun setNegativeVisible(isVisible: Boolean): T {
        dialogArguments().putBoolean(NEGATIVE_VISIBLE, isVisible)
        return this as T
    }

    fun setPositiveEnabled(enabled: Boolean): T {
        dialogArguments().putBoolean(POSITIVE_ENABLED, enabled)
        return this as T
    }

    fun setNegativeEnabled(enabled: Boolean): T {
        dialogArguments().putBoolean(NEGATIVE_ENABLED, enabled)
        return this as T
    }

    fun setPositiveAction(action: Runnable?): T {
        positiveAction = action
        return this as T
    }

    fun setNegativeAction(action: Runnable?): T {
        negativeAction = action
        return this as T
    }

    companion object {
        private const val POSITIVE_TEXT = "positiveText"
        /**
         * Both default labels are localized once, when the companion object is initialized.
         */
        private val POSITIVE_TEXT_DEFAULT = L10n.localize("ok")
        private const val NEGATIVE_TEXT = "negativeText"
        private val NEGATIVE_TEXT_DEFAULT = L10n.localize("cancel")
        private const val POSITIVE_VISIBLE = "positiveVisible"
        private const val POSITIVE_VISIBLE_DEFAULT = true
        private const val NEGATIVE_VISIBLE = "negativeVisible"
        private const val NEGATIVE_VISIBLE_DEFAULT = true
        private const val POSITIVE_ENABLED = "positiveEnabled"
        private const val POSITIVE_ENABLED_DEFAULT = true
        private const val NEGATIVE_ENABLED = "negativeEnabled"
        private const val NEGATIVE_ENABLED_DEFAULT = true
    }
}
