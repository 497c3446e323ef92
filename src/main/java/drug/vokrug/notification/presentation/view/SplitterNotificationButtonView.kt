/*
 * Icon button with a badge whose image is picked from a notification type through
 * NotificationUtils. Clicks go to the inner ImageButton, and the badge and image setters all work
 * on the children of the inflated layout.
 */
package drug.vokrug.notification.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import drug.vokrug.content.NotificationType
import drug.vokrug.notification.R

class SplitterNotificationButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.splitter_notification_button_view, this)
    }

    fun setCounter(counter: Int) {
        // The threshold is above one, not zero: a counter of 1 hides the badge just like 0, and 2
        // shows "2", so a single item carries no number.
        if (counter > 1) {
            findViewById<TextView>(R.id.text_counter).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_counter).text = counter.toString()
        } else {
            findViewById<TextView>(R.id.text_counter).visibility = View.GONE
        }
    }

    fun setNotificationType(type: NotificationType) {
        // Delegates to setImageResource, so a later setImageBitmap or setImageResource call
        // replaces the type icon.
        setImageResource(NotificationUtils.getIconResId(type))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener attaches to the inner button instead of this container.
        findViewById<ImageButton>(R.id.button).setOnClickListener(l)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        findViewById<ImageButton>(R.id.button).setImageBitmap(bitmap)
    }

    fun setImageResource(resId: Int) {
        findViewById<ImageButton>(R.id.button).setImageResource(resId)
    }

}
