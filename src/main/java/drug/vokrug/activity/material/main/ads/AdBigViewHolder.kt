package drug.vokrug.activity.material.main.ads

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import drug.vokrug.R
import drug.vokrug.ad.IAd
import drug.vokrug.dagger.Components

/**
 * A large list ad: the ad's banner scaled to the row width, its name and a call-to-action. The
 * ad network handles the clicks through registerView.
 */
class AdBigViewHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    private val zone: String
) : AdsViewHolder(inflater.inflate(R.layout.view_event_ad, parent, false)) {

    private val caption: TextView = itemView.findViewById(R.id.caption)
    private val banner: ImageView = itemView.findViewById(R.id.banner)
    private val cta: TextView = itemView.findViewById(R.id.cta)

    override fun bind(data: IAd?) {
        // The base runs before the null check, so a null bind also clears the kept ad.
        super.bind(data)
        val ad = data ?: return
        caption.text = ad.appName
        val callToAction = ad.callToActionTitle
        if (TextUtils.isEmpty(callToAction)) {
            cta.visibility = View.GONE
        } else {
            cta.visibility = View.VISIBLE
            // Kotlin's uppercase() ignores the device locale, so the capitals don't change with
            // the language.
            cta.text = callToAction.toString().uppercase()
        }
        val bannerSize = ad.bannerSize
        val screenWidth = itemView.resources.displayMetrics.widthPixels
        // The banner keeps its aspect at the screen width, e.g. 600x300 on 1080 px gives 540 px.
        if (bannerSize != null && bannerSize.size >= 2 && bannerSize[0] > 0 && bannerSize[1] > 0) {
            // The product is taken in Long before dividing, so large sizes don't overflow Int and
            // rounding happens only once.
            banner.layoutParams.height = (bannerSize[1].toLong() * screenWidth / bannerSize[0]).toInt()
        }
        // With no URL the banner shows nothing new. onStopUsing clears it when the row is
        // released.
        ad.bannerUrl?.let { url -> Picasso.with(itemView.context).load(url).into(banner) }
        ad.registerView(itemView.context, itemView as ViewGroup, banner, cta, zone)
        Components.getAdsComponent()?.onAdShown(ad, zone)
    }

    override fun onStopUsing() {
        // The request is cancelled first, so a late load can't fill the banner of a reused row.
        Picasso.with(itemView.context).cancelRequest(banner)
        banner.setImageBitmap(null)
        super.onStopUsing()
    }
}
