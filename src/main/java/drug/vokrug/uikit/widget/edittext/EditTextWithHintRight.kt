/*
 * Builds a ConstraintLayout holding an EditText and a side TextView inflated from a layout, and
 * configures the input's length limit and its text and hint colors from XML attributes or
 * defaults. Key events are checked before the input method sees them, so a released back key runs
 * a replaceable action. Callers reach the inner views through getters and forward text, focus and
 * listener calls to the input.
 */
package drug.vokrug.uikit.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import drug.vokrug.uikit.R

class EditTextWithHintRight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val hintView: TextView
    private val input: EditText

    /**
     * Defaults to doing nothing, so the back key is still consumed until setOnBackPressedAction
     * supplies an action.
     */
    private var backPressedActionDefault: () -> Unit = {}

    @ColorRes
    private var textColor: Int
    @ColorRes
    private var hintColor: Int
    private var maxLength: Int

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithHintRight)
            maxLength = typedArray.getInteger(R.styleable.EditTextWithHintRight_android_maxLength, PARAMS_DEFAULT_MAX_LENGTH)
            // Colors are read as resource ids and resolved later with ContextCompat.getColor, so a
            // literal color value in XML has no id and falls back to the default.
            textColor = typedArray.getResourceId(R.styleable.EditTextWithHintRight_android_textColor, PARAMS_DEFAULT_TEXT_COLOR)
            hintColor = typedArray.getResourceId(R.styleable.EditTextWithHintRight_android_textColorHint, PARAMS_DEFAULT_HINT_COLOR)
            typedArray.recycle()
        } else {
            maxLength = PARAMS_DEFAULT_MAX_LENGTH
            textColor = PARAMS_DEFAULT_TEXT_COLOR
            hintColor = PARAMS_DEFAULT_HINT_COLOR
        }
        val view = LayoutInflater.from(context).inflate(R.layout.edittext_with_hint_right, this, true)
        hintView = view.findViewById(R.id.char_count)
        input = view.findViewById(R.id.edit_text)
        // Replaces any filters set in the layout; with the default of 100, input stops at 100
        // characters.
        input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        input.setTextColor(ContextCompat.getColor(context, textColor))
        input.setHintTextColor(ContextCompat.getColor(context, hintColor))
    }

    /**
     * Requests focus on the input after setting the text.
     */
    fun setText(text: CharSequence) {
        input.setText(text)
        focus()
    }

    fun getText(): CharSequence = input.getText()

    fun getInputView(): EditText = input

    fun getHintRightView(): TextView = hintView

    fun setHint(hint: String) {
        input.hint = hint
    }

    fun setOnBackPressedAction(action: () -> Unit) {
        backPressedActionDefault = action
    }

    fun focus() {
        input.requestFocus()
    }

    fun unFocus() = input.clearFocus()

    fun addTextChangedListener(textWatcher: TextWatcher) = input.addTextChangedListener(textWatcher)

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Only the ACTION_UP of back runs the action and returns true, consuming it before the
        // input method; the ACTION_DOWN and all other keys go to super.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            backPressedActionDefault.invoke()
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }

    companion object {
        private const val PARAMS_DEFAULT_MAX_LENGTH = 100
        @ColorRes
        private val PARAMS_DEFAULT_TEXT_COLOR = R.color.black_pc87
        @ColorRes
        private val PARAMS_DEFAULT_HINT_COLOR = R.color.black_pc38
    }

}
