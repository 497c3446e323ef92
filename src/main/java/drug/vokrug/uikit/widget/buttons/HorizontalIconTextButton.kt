/*
 * Builds a button with an optional icon and label whose content, colours and background come from
 * XML attributes read once during construction. Each attribute except the text is stored as a
 * resource id in integerParams, with NOT_INITIATED marking an absent value, and the two extension
 * helpers run setup code only when an id is present or absent. The background is a ripple over an
 * enabled/disabled state list. The view binding is dropped on detach and rebuilt on attach, so
 * setIcon and setText only take effect while a binding exists.
 */
package drug.vokrug.uikit.widget.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.IconTextButtonViewBinding

/**
 * Zero works as the "not set" marker because getResourceId returns this default for a missing
 * attribute and zero is never a valid resource id.
 */
const val NOT_INITIATED = 0

// Runs the action with the resource id stored for this attribute, if one was set
fun Int.applyIfDefined(params: SparseIntArray, action: (Int) -> Unit) {
    val get = params.get(this)
    if (get != NOT_INITIATED) {
        action(get)
    }
}

/**
 * This is the inverse of applyIfDefined; the init block uses it to hide the icon when no icon
 * attribute was given.
 */
private fun Int.applyIfNotDefined(params: SparseIntArray, action: () -> Unit) {
    if (params.get(this) == NOT_INITIATED) {
        action()
    }
}

class HorizontalIconTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    private val stateEnabled = intArrayOf(android.R.attr.state_enabled)
    /**
     * An empty state set matches every state, so it must be added after stateEnabled;
     * StateListDrawable picks the first match, and reversing the order would always show the
     * disabled look.
     */
    private val stateDisabled = intArrayOf()

    private val integerParams = SparseIntArray()
    private var textString = ""
    private var binding: IconTextButtonViewBinding? = IconTextButtonViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The disabled look uses the separator colour with no stroke. The ripple colour comes from a
     * theme attribute, and a fresh copy of the enabled shape serves as the ripple mask.
     */
    private fun createBtnBackground(backgroundColor: Int, @ColorInt strokeColor: Int?): Drawable {
        val colors = StateListDrawable()
        colors.addState(stateEnabled, createBtnState(backgroundColor, strokeColor))
        colors.addState(stateDisabled, createBtnState(R.color.separator_non_opaque, null))
        val list = ColorStateList.valueOf(context.getAttrColor(R.attr.themeLabelsQuaternary))
        return RippleDrawable(list, colors, createBtnState(backgroundColor, strokeColor))
    }

    /**
     * Both colours are resource ids resolved against the current theme. Corners are rounded only
     * when a stroke colour is given, so a call with null gives a square fill.
     */
    private fun createBtnState(backgroundColor: Int, @ColorInt strokeColor: Int?): Drawable {
        val bg = GradientDrawable()
        bg.setColor(ResourcesCompat.getColor(resources, backgroundColor, context.theme))
        if (strokeColor != null) {
            bg.cornerRadius = resources.getDimension(R.dimen.button_radius_dip6)
            bg.setStroke(
                resources.getDimension(R.dimen.button_stroke_width).toInt(),
                ResourcesCompat.getColor(resources, strokeColor, context.theme)
            )
        }
        return bg
    }

    init {
        val array: TypedArray?

        if (attrs != null) {
            // Without attrs the array stays null, so every id below falls back to NOT_INITIATED
            // and the text to an empty string.
            array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalIconTextButton)
        } else {
            array = null
        }

        listOf(
            R.styleable.HorizontalIconTextButton_icon,
            R.styleable.HorizontalIconTextButton_text,
            R.styleable.HorizontalIconTextButton_backgroundColor,
            R.styleable.HorizontalIconTextButton_strokeColor,
            R.styleable.HorizontalIconTextButton_textColor,
            R.styleable.HorizontalIconTextButton_iconTint
        ).forEach {
            // Text is kept as a string because it may be a literal rather than a reference; all
            // other attributes are stored as resource ids.
            if (it == R.styleable.HorizontalIconTextButton_text) {
                textString = array?.getString(it) ?: ""
            } else {
                integerParams.append(
                    it, array?.getResourceId(it, NOT_INITIATED)
                    ?: NOT_INITIATED
                )
            }
        }
        // Recycled only after every value has been copied out, since the steps below read
        // integerParams and textString, not the array.
        array?.recycle()

        R.styleable.HorizontalIconTextButton_icon.let { iconAttr ->
            iconAttr.applyIfDefined(integerParams) { res -> binding?.icon?.setImageResource(res) }
            iconAttr.applyIfNotDefined(integerParams) { binding?.icon?.visibility = View.GONE }
        }
        // When backgroundColor is not set, the view keeps whatever background it already had.
        R.styleable.HorizontalIconTextButton_backgroundColor.applyIfDefined(integerParams) { color ->
            val strokeColor = integerParams.get(R.styleable.HorizontalIconTextButton_strokeColor).takeIf { it != 0 }
            // A missing strokeColor falls back to the fill colour, so the shape always gets
            // rounded corners and a stroke. For example, backgroundColor set and strokeColor
            // absent gives a rounded button with a border in the fill colour.
            background = createBtnBackground(color, strokeColor ?: color)
        }
        val theme = context.theme
        R.styleable.HorizontalIconTextButton_textColor.applyIfDefined(integerParams) { color ->
            binding?.text?.setTextColor(ResourcesCompat.getColor(resources, color, theme))
        }
        R.styleable.HorizontalIconTextButton_iconTint.applyIfDefined(integerParams) { color ->
            binding?.icon?.setColorFilter(ResourcesCompat.getColor(resources, color, theme))
        }
        // Goes through setText so an empty or missing text also drives the label's visibility.
        setText(textString)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds the inflated views again after a detach, so setIcon and setText work once more.
        if (binding == null) {
            binding = IconTextButtonViewBinding.bind(findViewById(R.id.btn_root))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, setIcon and setText do nothing; attaching again binds the views anew.
        binding = null
    }

    fun setIcon(@DrawableRes res: Int) {
        binding?.let {
            it.icon.setImageResource(res)
            // Shows the icon again, because init hides it when the layout declared no icon.
            it.icon.visibility = View.VISIBLE
        }
    }

    fun setText(string: String) {
        binding?.let {
            it.text.setText(string)
            // The visibility flag is false for null or empty text.
            it.text.setVisibility(!TextUtils.isEmpty(string))
        }
    }
}
