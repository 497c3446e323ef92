/*
 * Base for dialogs with a positive and a negative button, where chained setters return the
 * concrete subclass through the self-type T. Button text, visibility and enabled state are written
 * into the dialog's argument bundle and only read back in onViewCreated, while click actions are
 * kept in plain fields. A click dismisses the dialog, runs the stored action and pushes true or
 * false into a processor. The result property exposes the first such value as a Maybe, which
 * completes empty if the view is destroyed before any click.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.Button

import drug.vokrug.uikit.R

import io.reactivex.processors.PublishProcessor

import io.reactivex.Maybe

abstract class DoubleChoiceDialog<T : DoubleChoiceDialog<T>> : CustomDialog<T>(), View.OnClickListener {

    /**
     * Kept outside the argument bundle, unlike text and flags; null means the click only dismisses
     * and emits.
     */
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null

    private var positiveBtnEnabled: Boolean = true
    private var negativeBtnEnabled: Boolean = true
    private var positiveBtnVisible: Boolean = true
    private var negativeBtnVisible: Boolean = true

    /**
     * Fed by the click handlers and completed in onDestroyView; a PublishProcessor does not
     * replay, so only subscribers present at click time see the value.
     */
    private val actionProcessor: PublishProcessor<Boolean> = PublishProcessor.create()

    var positiveBtn: Button? = null
    var negativeBtn: Button? = null
    var positiveBtnText: CharSequence = ""
    var negativeBtnText: CharSequence = ""

    override fun onClick(v: View) {
        when (v.id) {
            R.id.positive -> {
                // Dismissing with state loss allowed does not throw if the host state was already
                // saved; the dialog is dismissed before the action and emission run.
                dismissAllowingStateLoss()
                onPositiveClicked()
            }
            R.id.negative -> {
                dismissAllowingStateLoss()
                onNegativeClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Completing lets a pending result Maybe finish empty when the dialog goes away without a
        // click; later onNext calls are ignored.
        actionProcessor.onComplete()
    }

    /**
     * Bound to the positive button
     */
    open fun onPositiveClicked() {
        positiveAction?.invoke()
        // Emits after the user action has run, so result subscribers observe any effects of that
        // action.
        actionProcessor.onNext(true)
    }

    /**
     * Bound to the negative button
     */
    open fun onNegativeClicked() {
        negativeAction?.invoke()
        actionProcessor.onNext(false)
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // A null stored text also yields the empty default, because Bundle.getCharSequence returns
        // the default for a null mapping.
        positiveBtnText = dialogArguments().getCharSequence(POSITIVE_TEXT, POSITIVE_TEXT_DEFAULT)
        negativeBtnText = dialogArguments().getCharSequence(NEGATIVE_TEXT, NEGATIVE_TEXT_DEFAULT)
        positiveBtnVisible = dialogArguments().getBoolean(POSITIVE_VISIBLE, POSITIVE_VISIBLE_DEFAULT)
        negativeBtnVisible = dialogArguments().getBoolean(NEGATIVE_VISIBLE, NEGATIVE_VISIBLE_DEFAULT)
        positiveBtnEnabled = dialogArguments().getBoolean(POSITIVE_ENABLED, POSITIVE_ENABLED_DEFAULT)
        negativeBtnEnabled = dialogArguments().getBoolean(NEGATIVE_ENABLED, NEGATIVE_ENABLED_DEFAULT)

        positiveBtn = view?.findViewById(R.id.positive)
        positiveBtn?.text = positiveBtnText
        // A button shows only if it is both flagged visible and has non-empty text; for example,
        // setPositiveVisible(true) without setPositiveText leaves text "" and the button GONE.
        positiveBtn?.visibility = if (positiveBtnVisible && positiveBtnText.isNotEmpty()) View.VISIBLE else View.GONE
        positiveBtn?.isEnabled = positiveBtnEnabled
        positiveBtn?.setOnClickListener(this)

        negativeBtn = view?.findViewById(R.id.negative)
        negativeBtn?.text = negativeBtnText
        negativeBtn?.visibility = if (negativeBtnVisible && negativeBtnText.isNotEmpty()) View.VISIBLE else View.GONE
        negativeBtn?.isEnabled = negativeBtnEnabled
        negativeBtn?.setOnClickListener(this)
    }

    /**
     * Each read builds a new Maybe over the first emitted value, true for positive and false for
     * negative.
     */
    val result: Maybe<Boolean>
        get() = actionProcessor.firstElement()

    @Suppress("unchecked_cast")
    fun setNegativeAction(action: Runnable?): T {
        // A null Runnable becomes a no-op, so the negative click still dismisses and emits false.
        negativeAction = { action?.run() }
        // The unchecked cast holds when the subclass passes itself as T, as EditDateDialog does.
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setNegativeAction(action: () -> Unit): T {
        negativeAction = action
        return this as T
    }

    /**
     * Like the other bundle setters, this takes effect only when onViewCreated next reads the
     * arguments; calling it afterwards leaves the shown button unchanged.
     */
    @Suppress("unchecked_cast")
    fun setNegativeEnabled(enabled: Boolean): T {
        dialogArguments().putBoolean(NEGATIVE_ENABLED, enabled)
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setNegativeText(text: CharSequence?): T {
        dialogArguments().putCharSequence(NEGATIVE_TEXT, text)
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setNegativeVisible(isVisible: Boolean): T {
        dialogArguments().putBoolean(NEGATIVE_VISIBLE, isVisible)
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setPositiveAction(action: Runnable): T {
        positiveAction = { action.run() }
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setPositiveAction(action: () -> Unit): T {
        positiveAction = action
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setPositiveEnabled(enabled: Boolean): T {
        dialogArguments().putBoolean(POSITIVE_ENABLED, enabled)
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setPositiveText(text: CharSequence?): T {
        dialogArguments().putCharSequence(POSITIVE_TEXT, text)
        return this as T
    }

    @Suppress("unchecked_cast")
    fun setPositiveVisible(isVisible: Boolean): T {
        dialogArguments().putBoolean(POSITIVE_VISIBLE, isVisible)
        return this as T
    }

    /**
     * Bundle keys and fallbacks: both buttons default to visible and enabled, but with empty text,
     * which hides them.
     */
    companion object {
        private const val POSITIVE_TEXT = "positiveText"
        private const val POSITIVE_TEXT_DEFAULT = ""
        private const val POSITIVE_VISIBLE = "positiveVisible"
        private const val POSITIVE_VISIBLE_DEFAULT = true
        private const val NEGATIVE_TEXT = "negativeText"
        private const val NEGATIVE_TEXT_DEFAULT = ""
        private const val NEGATIVE_VISIBLE = "negativeVisible"
        private const val NEGATIVE_VISIBLE_DEFAULT = true
        private const val POSITIVE_ENABLED = "positiveEnabled"
        private const val POSITIVE_ENABLED_DEFAULT = true
        private const val NEGATIVE_ENABLED = "negativeEnabled"
        private const val NEGATIVE_ENABLED_DEFAULT = true
    }
}
