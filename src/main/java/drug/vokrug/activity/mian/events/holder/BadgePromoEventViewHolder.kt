package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.system.events.BadgeAddedEvent
import drug.vokrug.objects.system.events.BadgePriceChangedEvent
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * Promo row for a new badge or a badge whose price changed. The feature string names the promo in
 * the statistics and keys the texts; a tap anywhere on the row offers the badge.
 */
open class BadgePromoEventViewHolder(
    view: View,
    private val feature: String,
    presenter: IEventViewHolderPresenter
) : EventViewHolder(view, presenter), View.OnClickListener {

    private val avatar: ImageView = view.findViewById(R.id.avatar)
    /**
     * Nullable because a layout may lack first_info; then bind just skips that line.
     */
    private val firstInfo: TextView? = view.findViewById(R.id.first_info)
    private val secondInfo: TextView = view.findViewById(R.id.second_info)

    /**
     * Kept from the last bind so onClick knows which badge to offer.
     */
    protected var badgeId: Long = 0

    init {
        view.rootView.background = ColorDrawable(view.context.getAttrColor(R.attr.themeElevation01dp))
        view.setOnClickListener(this)
    }

    override fun onBind() {
        // Copied to a local so the smart casts in the when below hold.
        val current = event
        // Any other event type leaves badgeId at 0, and that 0 is then used for the image and the
        // price.
        badgeId = when (current) {
            is BadgePriceChangedEvent -> current.badgeId
            is BadgeAddedEvent -> current.badgeId
            else -> 0L
        }
        avatar.showServerImage(ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL)
        firstInfo?.text = L10n.localize(feature)
        // The price uses the plural form of the key feature + "_price"; a feature "promo" reads
        // "promo_price".
        secondInfo.text = L10n.localizePlural(feature + "_price", presenter.badgesComponent.getPrice(badgeId))
    }

    override fun onClick(v: View) {
        // The row itself is the only view with this listener, so every tap offers the badge.
        setBadge(badgeId, true, feature)
    }
}
