/*
 * Reads the editing options from a Bundle once, at construction. Each start pushes the title, the
 * text built with smiles, the hint and the input limits to the view, then opens the keyboard. Each
 * stop saves the view's current text, so the next start shows the user's edits rather than the
 * initial text. Sending emits the text together with a changed flag and then finishes the view.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import android.os.Bundle
import drug.vokrug.IRichTextInteractor
import drug.vokrug.InputParams
import drug.vokrug.clean.base.presentation.BaseCleanPresenter

class TextEditBottomSheetPresenter(
        arguments: Bundle,
        private val richTextInteractor: IRichTextInteractor
) : BaseCleanPresenter<ITextEditBottomSheetView>(), ITextEditBottomSheetPresenter {

    /**
     * A missing key gives an empty string; the elvis only narrows the platform type for Kotlin.
     */
    private val title: String = arguments.getString(BUNDLE_TITLE, "") ?: ""
    private val initText: String = arguments.getString(BUNDLE_TEXT, "") ?: ""
    private val hint: String = arguments.getString(BUNDLE_HINT, "") ?: ""
    /**
     * A missing key reads as 0, as it does for maxLength and maxLines below.
     */
    private val minLength: Int = arguments.getInt(BUNDLE_MIN_LENGTH)
    private val maxLength: Int = arguments.getInt(BUNDLE_MAX_LENGTH)
    /**
     * If the value is absent or is not an InputParams, the field falls back to MULTILINE_TEXT.
     */
    private val inputParams = (arguments.getSerializable(BUNDLE_INPUT_PARAMS) as? InputParams) ?: InputParams.MULTILINE_TEXT
    /**
     * The whitelist array becomes a set, and an absent array gives an empty set.
     */
    private val whiteList = arguments.getIntArray(BUNDLE_WHITE_LIST)?.toHashSet() ?: HashSet()
    private val maxLines: Int = arguments.getInt(BUNDLE_MAX_LINES)
    private val emoticons = arguments.getBoolean(BUNDLE_EMOTICONS)
    private val showLimits: Boolean = arguments.getBoolean(BUNDLE_SHOW_LIMIT)

    /**
     * This stays null until the first onStop, and the next onStart reads it in place of initText.
     */
    private var text: String? = null

    override fun clickOnSendBtn(text: String): Boolean {
        // The second value tells whether the text was edited: with initText "hi", sending "hi"
        // gives false and sending "hi!" gives true.
        view?.emitResult(Pair(text, text != initText))
        view?.finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        val text = text ?: initText
        // The smiles are rendered here on every start, so text saved in onStop is built again as
        // well.
        val spannableText = richTextInteractor.build(text, IRichTextInteractor.BuildType.SMILES)
        view?.let {
            it.setTitle(title)
            it.setText(spannableText)
            // The cursor goes to the end of the built text, using its length rather than the raw
            // string's.
            it.setTextSelection(spannableText.length)
            it.setHint(hint)
            it.setEmoticons(emoticons)
            it.setMessagePanelParams(inputParams, whiteList, minLength, maxLength, maxLines, showLimits)
            it.showKeyboard()
        }
    }

    override fun onStop() {
        super.onStop()
        // A null view stores null, which makes the next start fall back to initText.
        text = view?.getText()
    }

    companion object {
        private const val BUNDLE_HINT = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_HINT"
        private const val BUNDLE_MIN_LENGTH = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MIN_LENGTH"
        private const val BUNDLE_MAX_LENGTH = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MAX_LENGTH"
        private const val BUNDLE_TITLE = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_TITLE"
        private const val BUNDLE_TEXT = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_TEXT"
        private const val BUNDLE_INPUT_PARAMS = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_INPUT_PARAMS"
        private const val BUNDLE_WHITE_LIST = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_WHITE_LIST"
        private const val BUNDLE_EMOTICONS = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_EMOTICONS"
        private const val BUNDLE_MAX_LINES = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MAX_LINES"
        private const val BUNDLE_SHOW_LIMIT = "drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_SHOW_LIMIT"
    }
}
