/*
 * Badge-plus-button composite like the get-more button, adding a description label and public
 * image setters. Each setter looks up its child view by id on every call rather than caching it.
 */
package drug.vokrug.notification.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import drug.vokrug.notification.R

class NotificationButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.notification_button_view, this)
    }

    fun setCounter(counter: Int) {
        // The counter is shown only when above zero; zero or a negative value collapses the badge
        // with GONE.
        if (counter > 0) {
            findViewById<TextView>(R.id.text_counter).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_counter).text = counter.toString()
        } else {
            findViewById<TextView>(R.id.text_counter).visibility = View.GONE
        }
    }

    fun setDescription(text: String) {
        // Blank text, whether empty or only whitespace, hides the label with GONE so it takes no
        // space: "  " hides it, "Hi" shows it.
        if (!text.isBlank()) {
            findViewById<TextView>(R.id.text_description).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_description).text = text
        } else {
            findViewById<TextView>(R.id.text_description).visibility = View.GONE
        }
    }

    /**
     * Calls to setOnClickListener on this view attach the listener to the inner ImageButton, not
     * to the container.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<ImageButton>(R.id.button).setOnClickListener(l)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        findViewById<ImageButton>(R.id.button).setImageBitmap(bitmap)
    }

    fun setImageResource(resId: Int) {
        findViewById<ImageButton>(R.id.button).setImageResource(resId)
    }

}
