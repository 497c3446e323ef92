package drug.vokrug.activity.material.main.ads

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.R
import drug.vokrug.ad.IAd
import drug.vokrug.dagger.Components

/**
 * A Yandex ad in a list: as a banner row (banner = true) or as a compact row with icon and text.
 * The Yandex ad object fills its views and handles the clicks through registerView.
 */
class AdYandexViewHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    private val zone: String,
    private val banner: Boolean
) : AdsViewHolder(
    inflater.inflate(if (banner) R.layout.view_event_ad else R.layout.list_item_text_ad_material, parent, false)
) {

    /**
     * The banner and compact layouts name their views differently. Both have a cta view.
     */
    private val image: ImageView = itemView.findViewById(if (banner) R.id.banner else R.id.icon)
    private val text: TextView = itemView.findViewById(if (banner) R.id.caption else R.id.description)
    private val cta: TextView = itemView.findViewById(R.id.cta)

    override fun bind(data: IAd?) {
        super.bind(data)
        val ad = data ?: return
        // The banner row shows only the name. The compact row prefers the description and falls
        // back to the name.
        text.text = if (banner) ad.appName else (ad.appDescription ?: ad.appName)
        val callToAction = ad.callToActionTitle
        if (TextUtils.isEmpty(callToAction)) {
            cta.visibility = View.GONE
        } else {
            cta.visibility = View.VISIBLE
            cta.text = callToAction
        }
        ad.registerView(itemView.context, itemView as ViewGroup, image, cta, zone)
        Components.getAdsComponent()?.onAdShown(ad, zone)
    }

    override fun onStopUsing() {
        // Only the image is cleared here. The base stops the ad and drops it.
        image.setImageDrawable(null)
        super.onStopUsing()
    }
}
