/*
 * Lets the presenter set the text-edit sheet's title, hint, text, selection and input rules, open
 * the keyboard, return a result and close.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import android.text.SpannableString
import drug.vokrug.InputParams
import drug.vokrug.clean.base.presentation.CleanView
import java.util.HashSet

interface ITextEditBottomSheetView : CleanView {

    fun getText(): String?

    fun setTitle(title: String)

    /**
     * Configures the input panel with its mode, allowed emoticon set, minimum and maximum text
     * length, line limit and countRest flag.
     */
    fun setMessagePanelParams(paramsMode: InputParams, emotionsList: HashSet<Int>,
                              minTextLength: Int, maxTextLength: Int, maxTextLines: Int, countRest: Boolean)

    fun setText(text: SpannableString)

    fun setTextSelection(selection: Int)

    fun setHint(hint: String)

    fun showKeyboard()

    fun setEmoticons(value: Boolean)

    fun emitResult(result: Pair<String, Boolean>)

    fun finish()
}
