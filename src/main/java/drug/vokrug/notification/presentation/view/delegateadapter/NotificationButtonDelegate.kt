/*
 * Binds a notification button row in a delegate-based recycler list: it accepts
 * NotificationButtonViewModel items, inflates notification_button_view, and fills the icon,
 * counter badge and description from the item's type and counter. The delegate keeps a single
 * remembered holder, type and counter per instance, so only the most recently bound holder can
 * skip a rebind.
 */
package drug.vokrug.notification.presentation.view.delegateadapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

import drug.vokrug.content.NotificationType
import drug.vokrug.notification.R
import drug.vokrug.notification.data.entity.NotificationButtonViewModel
import drug.vokrug.notification.presentation.view.NotificationUtils
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

// View lookups of notification_button_view
private val View.button get() = findViewById<ImageView>(R.id.button)
/**
 * Each read of these properties runs findViewById again, because the custom getters store nothing.
 */
private val View.text_counter get() = findViewById<TextView>(R.id.text_counter)
private val View.text_description get() = findViewById<TextView>(R.id.text_description)

/**
 * When marginTopPx is null the layout's own top margin is left unchanged.
 */
class NotificationButtonDelegate(
    val marginTopPx: Int? = null
) : DelegateBase<NotificationButtonViewModel>() {

    override fun getLayoutId() = R.layout.notification_button_view

    override fun isForViewType(item: Any): Boolean = item is NotificationButtonViewModel

    // Last bound state; binding is skipped when it has not changed
    private var previousNotifyType: NotificationType? = null
    private var previousNotifyCounter: Int? = null
    private var previousHolder: DelegateViewHolder? = null

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationButtonViewModel) {
        // Binding is skipped only when holder, type and counter all match; the first bind always runs
        // because the stored counter starts null.
        if (previousHolder === holder && previousNotifyType == item.notificationType && previousNotifyCounter == item.notificationCounter) return

        with(holder.itemView) {
            // The cast needs the item view's layout params to be MarginLayoutParams.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginTopPx?.let {
                layoutParams.topMargin = it
            }

            button.setImageResource(NotificationUtils.getIconResId(item.notificationType))

            // A counter of 0 or below hides the badge; a counter of 3 shows "3".
            if (item.notificationCounter > 0) {
                text_counter.isVisible = true
                text_counter.text = item.notificationCounter.toString()
            } else {
                text_counter.isVisible = false
            }

            val descriptionText = NotificationUtils.getDescriptionText(item.notificationType)
            // A blank description hides the view, so a reused view does not keep text from another
            // type.
            if (descriptionText.isNotBlank()) {
                text_description.isVisible = true
                text_description.text = descriptionText
            } else {
                text_description.isVisible = false
            }
        }

        // The state is stored only after every view has been updated.
        previousNotifyType = item.notificationType
        previousNotifyCounter = item.notificationCounter
        previousHolder = holder
    }
}
