package drug.vokrug.activity.mian.events.holder

import android.view.View
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R

/**
 * The compact form of the badge promo row: one info line beside the badge, the price below it.
 */
class BadgePromoCompactEventViewHolder(
    view: View,
    private val feature: String,
    presenter: IEventViewHolderPresenter
) : BadgePromoEventViewHolder(view, feature, presenter) {

    private val info: TextView = view.findViewById(R.id.info)

    override fun onBind() {
        // The base bind runs first, so badgeId, the image and the price line are set before the
        // info line is added.
        super.onBind()
        info.text = L10n.localize(feature)
    }
}
