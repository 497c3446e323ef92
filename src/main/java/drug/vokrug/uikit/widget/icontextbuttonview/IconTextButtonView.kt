/*
 * A compound view built from one inflated layout that holds an icon, a text and a button. The
 * constructor first reads show_button, text_bold and text_size from the XML attributes when
 * attributes are given, and otherwise uses the companion defaults. It then inflates the layout and
 * applies those values. Callers afterwards set the icon, the localized texts and the tap action.
 * The button's click listener reads the action field at click time, so setActionOnButtonTap works
 * at any point after construction.
 */
package drug.vokrug.uikit.widget.icontextbuttonview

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

import drug.vokrug.L10n
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.R

class IconTextButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    val imageView: ImageView
    val textView: TextView
    val button: Button
    /**
     * Starts as a no-op, so a tap before setActionOnButtonTap does nothing.
     */
    private var action: () -> Unit = ({})

    fun setIcon(source: Bitmap) {
        imageView.setImageBitmap(source)
    }

    fun setActionOnButtonTap(action: () -> Unit) {
        this.action = action
    }

    fun setTextInfo(key: String) {
        textView.text = L10n.localize(key)
    }

    fun setTextButton(key: String) {
        button.text = L10n.localize(key).uppercase()
    }

    init {
        var showButton = PARAMS_DEFAULT_SHOW_BUTTON
        var textBold = PARAMS_DEFAULT_TEXT_BOLD
        // The default size in pixels is the truncated scaled density times 18; for example, a
        // scaled density of 2.75 gives 2 * 18 = 36 px.
        var textSize = (context.resources.displayMetrics.scaledDensity.toInt() * PARAMS_DEFAULT_TEXT_SIZE).toFloat() // Default value

        if (null != attrs) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.IconTextButtonView)

            showButton = styledAttributes.getBoolean(R.styleable.IconTextButtonView_show_button, PARAMS_DEFAULT_SHOW_BUTTON)
            textBold = styledAttributes.getBoolean(R.styleable.IconTextButtonView_text_bold, PARAMS_DEFAULT_TEXT_BOLD)
            textSize = styledAttributes.getDimensionPixelSize(R.styleable.IconTextButtonView_text_size, context.resources.displayMetrics.scaledDensity.toInt() * PARAMS_DEFAULT_TEXT_SIZE).toFloat()

            // Attributes are read before the layout is inflated, and the typed array is recycled
            // once the three values have been taken.
            styledAttributes.recycle()
        }

        val view = LayoutInflater.from(context).inflate(R.layout.view_icon_text_button_view_layout, this, true)
        imageView = view.findViewById<ImageView>(R.id.icon)
        textView = view.findViewById<TextView>(R.id.text)
        // The size is applied as raw pixels, matching the pixel value computed above or read with
        // getDimensionPixelSize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (textBold) {
            textView.setTypeface(null, Typeface.BOLD)
        }
        button = view.findViewById<Button>(R.id.button)
        button.background = DrawableFactory.createButton(R.color.dgvg_main, context)
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        button.visibility = if (showButton) View.VISIBLE else View.GONE
        button.setOnClickListener {
            action()
        }
    }

    companion object {
        private val PARAMS_DEFAULT_SHOW_BUTTON = true
        private val PARAMS_DEFAULT_TEXT_BOLD = false
        private val PARAMS_DEFAULT_TEXT_SIZE = 18
    }
}
