/*
 * Subscription card view that inflates vip_subscription_card into itself and shows its
 * selected_icon only while the view is selected.
 */
package drug.vokrug.activity.vip.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.R

class VipSubscriptionItemView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    init {
        inflate(context, R.layout.vip_subscription_card, this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The icon is looked up on every selection change rather than cached.
        val view = findViewById<AppCompatImageView>(R.id.selected_icon)
        // GONE instead of INVISIBLE, so the icon takes no space when unselected.
        view.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
