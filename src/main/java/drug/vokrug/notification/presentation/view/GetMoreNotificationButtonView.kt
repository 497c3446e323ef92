/*
 * Wraps an image button with a numeric badge by inflating its layout into this ConstraintLayout,
 * so badge updates and click handling go to the inflated children rather than to the outer
 * container.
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

class GetMoreNotificationButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.get_more_notification_button_view, this)
    }

    fun setCounter(counter: Int) {
        // Only positive counts are shown: setCounter(3) shows "3", while 0 or any negative value
        // hides the badge with GONE so it takes no space.
        if (counter > 0) {
            findViewById<TextView>(R.id.text_counter).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_counter).text = counter.toString()
        } else {
            findViewById<TextView>(R.id.text_counter).visibility = View.GONE
        }
    }

    /**
     * The listener goes to the inner ImageButton instead of this layout, so taps are handled by
     * the button itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<ImageButton>(R.id.button).setOnClickListener(l)
    }

    private fun setImageBitmap(bitmap: Bitmap) {
        findViewById<ImageButton>(R.id.button).setImageBitmap(bitmap)
    }

    private fun setImageResource(resId: Int) {
        findViewById<ImageButton>(R.id.button).setImageResource(resId)
    }

}
