/*
 * Inflates a layout holding an image, an info label and a button, then applies optional XML
 * attributes for button visibility, bold text and text size, falling back to the companion
 * defaults. The button's click listener calls whatever action is currently stored. That action can
 * be replaced at any time through setActionOnButtonTap.
 */
package drug.vokrug.uikit.widget.buttons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.R

class VerticalIconTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Starts as a no-op, so a tap before setActionOnButtonTap does nothing.
     */
    private var action: () -> Unit = {}

    val imageView: ImageView
    val textView: TextView
    val button: Button

    companion object {
        private const val PARAMS_DEFAULT_SHOW_BUTTON = true
        private const val PARAMS_DEFAULT_TEXT_BOLD = false
        private const val PARAMS_DEFAULT_TEXT_SIZE = 18
    }

    init {
        val showButton: Boolean
        val textBold: Boolean
        val textSize: Float
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.VerticalIconTextButton)
            showButton = array.getBoolean(
                R.styleable.VerticalIconTextButton_show_button, PARAMS_DEFAULT_SHOW_BUTTON)
            textBold = array.getBoolean(
                R.styleable.VerticalIconTextButton_text_bold, PARAMS_DEFAULT_TEXT_BOLD)
            // The default size truncates scaledDensity before multiplying. For example, 2.75
            // becomes 2, giving 36 px rather than 49.5.
            textSize = array.getDimensionPixelSize(R.styleable.VerticalIconTextButton_text_size,
                context.resources.displayMetrics.scaledDensity.toInt() * PARAMS_DEFAULT_TEXT_SIZE
            ).toFloat()

            array.recycle()
        } else {
            textSize = (context.resources.displayMetrics.scaledDensity.toInt() * PARAMS_DEFAULT_TEXT_SIZE).toFloat()
            showButton = PARAMS_DEFAULT_SHOW_BUTTON
            textBold = PARAMS_DEFAULT_TEXT_BOLD
        }

        val view = LayoutInflater.from(context).inflate(R.layout.view_icon_text_button_view_layout, this, true)
        imageView = view.findViewById(R.id.icon)
        textView = view.findViewById(R.id.text)
        // Pixel units are used because the size is already in pixels; a scaled unit would enlarge
        // it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (textBold) {
            textView.setTypeface(null, Typeface.BOLD)
        }
        button = view.findViewById(R.id.button)
        button.background = DrawableFactory.createButton(R.color.tints_brand, context)
        // A hidden button still keeps its listener; it simply cannot be tapped while GONE.
        button.visibility = if (showButton) View.VISIBLE else View.GONE
        // The lambda reads the action field on each click, so later calls to setActionOnButtonTap
        // take effect without re-registering.
        button.setOnClickListener { action() }
    }

    fun setIcon(source: Bitmap) {
        imageView.setImageBitmap(source)
    }

    /**
     * Sets the button's own label; setTextInfo sets the separate info text view.
     */
    fun setTextButton(text: String) {
        button.text = text
    }

    fun setTextInfo(text: String) {
        textView.text = text
    }

    fun setActionOnButtonTap(action: () -> Unit) {
        this.action = action
    }

}
