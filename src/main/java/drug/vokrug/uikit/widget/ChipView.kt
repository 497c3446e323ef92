/*
 * Inflates a chip layout with optional left and right icons and a text label into this view. XML
 * attributes can set the icons, background, text color, text and a start margin for the text, all
 * applied once in init. A resource id of 0 means the attribute was absent, and that feature is
 * then skipped. Public setters later change the left icon, letter spacing, text margin and text.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import drug.vokrug.px
import drug.vokrug.uikit.R

class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    private val root: View
    private val leftIcon: ImageView
    private val rightIcon: ImageView
    private val textView: TextView
    private val viewGroup: ConstraintLayout

    /**
     * Shown when there are no attributes or no android:text attribute.
     */
    private var text = "Empty"
    @DrawableRes
    private var rightIconDrawable = 0
    @DrawableRes
    private var leftIconDrawable = 0
    @DrawableRes
    private var background = 0
    @DrawableRes
    private var bgIfSelected = 0
    @ColorRes
    private var textColor = 0
    @StyleRes
    private var textAppearance = 0
    private var textViewMarginStart = 0

    init {
        root = LayoutInflater.from(context).inflate(R.layout.view_chip, this, true)
        leftIcon = root.findViewById(R.id.left_icon)
        rightIcon = root.findViewById(R.id.right_icon)
        textView = root.findViewById(R.id.text)
        viewGroup = root.findViewById(R.id.view_group)
        this.text = "Empty"
        // Without attributes every id stays 0, so both icons are hidden and no background, color
        // or margin is applied.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ChipView)
            rightIconDrawable = array.getResourceId(R.styleable.ChipView_right_icon, 0)
            leftIconDrawable = array.getResourceId(R.styleable.ChipView_left_icon, 0)
            background = array.getResourceId(R.styleable.ChipView_android_background, 0)
            bgIfSelected = array.getResourceId(R.styleable.ChipView_background_if_selected, 0)
            text = array.getString(R.styleable.ChipView_android_text) ?: "Empty"
            textColor = array.getResourceId(R.styleable.ChipView_android_textColor, 0)
            textAppearance = array.getResourceId(R.styleable.ChipView_android_textAppearance, 0)
            textViewMarginStart = array.getDimensionPixelSize(R.styleable.ChipView_text_margin_start, 0)
            array.recycle()
        }
        // An icon without a drawable is set to GONE, so it takes no space in the constraint
        // layout.
        if (rightIconDrawable != 0) {
            rightIcon.setImageResource(rightIconDrawable)
        } else {
            rightIcon.visibility = View.GONE
        }
        if (leftIconDrawable != 0) {
            leftIcon.setImageResource(leftIconDrawable)
        } else {
            leftIcon.visibility = View.GONE
        }
        if (background != 0) {
            // inflate with attachToRoot true returns the parent, so this sets the background of
            // the chip view itself.
            root.setBackgroundResource(background)
        }
        if (textColor != 0) {
            // Passing a null theme resolves the color without theme attributes.
            textView.setTextColor(ResourcesCompat.getColor(context.resources, textColor, null))
        }
        // This margin comes from getDimensionPixelSize and is already in pixels.
        if (textViewMarginStart != 0) {
            val set = ConstraintSet()
            // The current constraints are cloned so that applying the set changes only the text's
            // start margin.
            set.clone(viewGroup)
            set.setMargin(R.id.text, ConstraintSet.START, textViewMarginStart)
            set.applyTo(viewGroup)
        }
        setText(text)
    }

    fun setLeftIcon(@DrawableRes icon: Int) {
        // Shows the icon again even if init hid it.
        leftIcon.setImageResource(icon)
        leftIcon.visibility = View.VISIBLE
    }

    fun setLetterSpacing(value: Float) {
        textView.letterSpacing = value
    }

    fun setMarginStartTextView(value: Int) {
        val set = ConstraintSet()
        set.clone(viewGroup)
        // Unlike the XML margin, this value is passed through px(context, value) before use.
        set.setMargin(R.id.text, ConstraintSet.START, px(context, value))
        set.applyTo(viewGroup)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
