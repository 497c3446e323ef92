/*
 * Shows a bottom sheet in which the user edits one text value, and reports the outcome as a
 * stream. The static show builds the sheet, packs title, text, hint, length and line limits, input
 * mode, whitelist and flags into its arguments bundle, and shows it. The view setters implement
 * ITextEditBottomSheetView and forward values to the inflated views. Send-button clicks go to
 * presenter.clickOnSendBtn, and emitResult pushes pairs into resultFlow. The sheet is held
 * expanded with a zero peek height, so dragging it to collapsed calls finish, which completes
 * resultFlow and dismisses the sheet.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import drug.vokrug.InputParams
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.setBottomSheetBehaviorCallback
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardActionHandlerEmoticon

import io.reactivex.processors.PublishProcessor

import java.util.HashSet

import kotlin.Pair


import io.reactivex.Flowable

class TextEditBottomSheet : DaggerBaseCleanBottomSheetFragment<ITextEditBottomSheetView, TextEditBottomSheetPresenter>(), ITextEditBottomSheetView {

    /**
     * These stay null until onCreateView inflates the layout, so every setter uses safe calls and
     * does nothing if called earlier.
     */
    private var labelTitle: TextView? = null
    private var info: TextView? = null
    private var messagePanel: MessagePanel? = null

    /**
     * A PublishProcessor is hot: a subscriber gets only the results emitted after it subscribes,
     * and none at all once finish has completed it.
     */
    private val resultProcessor: PublishProcessor<kotlin.Pair<String, Boolean>> = PublishProcessor.create()
    /**
     * Exposed as a Flowable so callers can observe results but cannot emit their own.
     */
    val resultFlow: Flowable<kotlin.Pair<String, Boolean>> = resultProcessor

    override fun emitResult(result: kotlin.Pair<String, Boolean>) = resultProcessor.onNext(result)

    /**
     * Completes resultFlow before dismissing, so subscribers receive onComplete whether the
     * presenter or a collapse of the sheet ends the session.
     */
    override fun finish() {
        resultProcessor.onComplete()
        dismiss()
    }

    override fun getText(): String? =
        messagePanel?.getText()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds its dialog, so it has to be set here in
        // onCreate, before that happens.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ModalSheetInputBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bottomsheet_edit_text, container, false).apply {
            labelTitle = findViewById(R.id.label_title)
            info = findViewById(R.id.info)
            messagePanel = findViewById(R.id.message_panel)
            messagePanel?.isNestedScrollingEnabled = true
            // Only SEND_BUTTON_CLICK events get through the filter, and the event's second element
            // goes to the presenter. The subscription is added to onCreateSubscription.
            messagePanel?.let { panel ->
                panel.eventFlow
                        ?.filter { it.first == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK }
                        ?.subscribe({
                            presenter?.clickOnSendBtn(it.second)
                        }, { handleThrowable(it) })
                        ?.storeToComposite(onCreateSubscription)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the system keyboard and the panel overlay when the fragment pauses, so neither
        // stays open after the sheet loses focus.
        messagePanel?.dismissSystemKeyboardAndOverlay()
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered in onStart through the shared helper and reacts only to state
        // changes; sliding is ignored.
        setBottomSheetBehaviorCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // peek height is 0, so a collapsed sheet is no longer visible
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // keep the sheet fully expanded after each layout pass
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener runs after every layout pass, including passes caused by the keyboard
            // resizing the window. design_bottom_sheet is the Material library's id for the sheet
            // container.
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            bottomSheet?.let { it2 ->
                val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(it2)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With a zero peek height the collapsed state has no visible part, so the onStart
                // callback treats a collapse as closing the sheet.
                bottomSheetBehavior.peekHeight = 0
            }
        }
    }

    override fun setHint(value: String) {
        messagePanel?.setHint(value)
    }

    override fun setEmoticons(enable: Boolean) {
        // Adds the emoticon keyboard button only when enable is true. false removes nothing and
        // leaves the panel as it is.
        if (enable) messagePanel?.let { it.addKeyboardAction(KeyboardActionHandlerEmoticon(it), R.drawable.ic_kb_emoticon, null) }
    }

    override fun setMessagePanelParams(inputParams: InputParams, whiteList: HashSet<Int>, minTextLength: Int, maxTextLength: Int, maxLines: Int, showLimit: Boolean) {
        messagePanel?.setParams(inputParams, whiteList, minTextLength, maxTextLength, maxLines, showInputLimit = showLimit)
    }

    override fun setText(value: SpannableString) {
        messagePanel?.setText(value)
    }

    override fun setTextSelection(value: Int) {
        // The value is passed straight to the input's setSelection, and EditText throws if the
        // index is beyond the current text length.
        messagePanel?.apply { input?.setSelection(value) }
    }

    override fun setTitle(value: String) {
        labelTitle?.text = value
    }

    override fun showKeyboard() {
        messagePanel?.showKeyboard()
    }

    companion object {

        /**
         * These keys name the argument entries that show writes to the bundle.
         */
        const val BUNDLE_TITLE = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_TITLE"
        const val BUNDLE_TEXT = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_TEXT"
        const val BUNDLE_HINT = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_HINT"
        const val BUNDLE_MIN_LENGTH = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MIN_LENGTH"
        const val BUNDLE_MAX_LENGTH = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MAX_LENGTH"
        const val BUNDLE_MAX_LINES = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MAX_LINES"
        const val BUNDLE_INPUT_PARAMS = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_INPUT_PARAMS"
        const val BUNDLE_WHITE_LIST = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_WHITE_LIST"
        const val BUNDLE_SHOW_LIMIT = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_SHOW_LIMIT"
        const val BUNDLE_EMOTICONS = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_EMOTICONS"

        @JvmStatic
        @JvmOverloads
        fun show(
                activity: FragmentActivity?,
                tag: String? = null,
                title: String? = null,
                text: String? = null,
                hint: String? = null,
                minLength: Int = 0,
                maxLength: Int = Int.MAX_VALUE,
                inputParams: InputParams = InputParams.MULTILINE_TEXT,
                whiteList: HashSet<Int> = hashSetOf(),
                maxLines: Int = Int.MAX_VALUE,
                emoticons: Boolean = false,
                showLimit: Boolean = false
        ): TextEditBottomSheet {
            return TextEditBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putString(BUNDLE_TEXT, text)
                    putString(BUNDLE_HINT, hint)
                    putInt(BUNDLE_MIN_LENGTH, minLength)
                    putInt(BUNDLE_MAX_LENGTH, maxLength)
                    putSerializable(BUNDLE_INPUT_PARAMS, inputParams)
                    // Bundle has no setter for a HashSet, so the whitelist is stored as an int
                    // array, which carries no set ordering.
                    putIntArray(BUNDLE_WHITE_LIST, whiteList.toIntArray())
                    putInt(BUNDLE_MAX_LINES, maxLines)
                    putBoolean(BUNDLE_EMOTICONS, emoticons)
                    putBoolean(BUNDLE_SHOW_LIMIT, showLimit)
                }
                // With a null activity the sheet is built and returned but never shown, and a null
                // tag becomes an empty string. The returned instance lets callers subscribe to
                // resultFlow.
                activity?.supportFragmentManager?.let { it1 -> show(it1, tag ?: "") }
            }
        }
    }
}
