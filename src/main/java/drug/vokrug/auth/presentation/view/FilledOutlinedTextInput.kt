/*
 * A Material TextInputLayout that hides its own box and instead swaps the inner EditText's
 * background drawable by state: focused, error or default. XML attributes can override the three
 * drawables and supply an initial error text. Every focus change of the layout or its EditText,
 * and every setError call, recomputes the drawable, so the background follows state without any
 * extra call from outside.
 */
package drug.vokrug.auth.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import drug.vokrug.R

@StabilityInferred(parameters = 0)
class FilledOutlinedTextInput : TextInputLayout {

    /**
     * Fallback drawables, used when the XML attributes are absent or when the view is built
     * without attributes.
     */
    private val defaultBackgroundId = R.drawable.dgvg_inputtextlayout_edittext_default
    private val defaultBackgroundIdError = R.drawable.dgvg_inputtextlayout_edittext_error
    private val defaultBackgroundIdFocus = R.drawable.dgvg_inputtextlayout_edittext_focused

    private var editTextBackgroundIdDefault = defaultBackgroundId
    private var editTextBackgroundIdFocused = defaultBackgroundIdFocus
    private var editTextBackgroundIdError = defaultBackgroundIdError

    /**
     * Delegates with null attrs, so initAttrs returns at once and the box keeps its inherited
     * background colour and stroke widths.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    /**
     * A null defStyleAttr falls back to the theme's textInputStyle.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int?) : super(
        context,
        attrs,
        defStyleAttr ?: R.attr.textInputStyle
    ) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FilledOutlinedTextInput, 0, 0)
        // Styleable indices 0, 1 and 2 select the default, error and focused drawables, and index
        // 3 holds an initial error text.
        editTextBackgroundIdDefault = typedArray.getResourceId(0, defaultBackgroundId)
        editTextBackgroundIdError = typedArray.getResourceId(1, defaultBackgroundIdError)
        editTextBackgroundIdFocused = typedArray.getResourceId(2, defaultBackgroundIdFocus)
        // A transparent box and zero stroke widths leave the EditText's drawable as the only
        // visible frame.
        setBoxBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        boxStrokeWidth = 0
        boxStrokeWidthFocused = 0

        typedArray.getString(3).let {
            // The assignment goes through the overridden setError, so a null value here also turns
            // error display off.
            error = it
        }
        typedArray.recycle()
    }

    private fun updateEditTextBackground() {
        val resourceId = when {
            // Focus wins over error: a focused field that shows an error still gets the focused
            // drawable, and the error drawable appears only once focus leaves.
            editText?.isFocused == true -> editTextBackgroundIdFocused
            error.isNullOrEmpty().not() -> editTextBackgroundIdError
            else -> editTextBackgroundIdDefault
        }

        // If the drawable cannot be loaded, the current background is kept.
        ContextCompat.getDrawable(context, resourceId)?.let {
            editText?.background = it
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (child is EditText) {
            updateEditTextBackground()
            // This assignment replaces any focus listener set on the EditText earlier.
            child.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                updateEditTextBackground()
            }
            child.drawableState
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateEditTextBackground()
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        updateEditTextBackground()
        // Runs after super.setError, so updateEditTextBackground already sees the new text; a null
        // or empty text turns error display off.
        isErrorEnabled = errorText.isNullOrEmpty().not()
    }
}
