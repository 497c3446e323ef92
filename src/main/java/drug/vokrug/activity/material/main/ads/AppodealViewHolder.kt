/*
 * Shows an Appodeal native ad for one ad zone inside an inflated layout. Construction picks the
 * native view template from the ads config's per-zone mapping, styles the call-to-action button
 * from configured colors, and attaches the view under R.id.root. bind then gives the ad's native
 * ad to that view and reports the impression for this zone to the ads component.
 */
package drug.vokrug.activity.material.main.ads

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.appodeal.ads.native_ad.views.NativeAdViewAppWall
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream
import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed
import com.appodeal.ads.native_ad.views.a

import drug.vokrug.R
import drug.vokrug.ad.IAd
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.system.component.ads.AdsComponent
import drug.vokrug.system.component.ads.appodeal.AppodealAd
import drug.vokrug.system.component.ads.appodeal.AppodealViewHolderType
import drug.vokrug.system.component.ads.config.AdItemAppearanceConfig
import drug.vokrug.uikit.DrawableFactory

class AppodealViewHolder(parent: ViewGroup, viewFactory: LayoutInflater, val zone: String) : AdsViewHolder(viewFactory.inflate(R.layout.ads_appodeal_layout, parent, false)) {
    private val nativeAdView: a
    /**
     * Kept nullable, so bind skips impression reporting when no ads component exists.
     */
    private val adsComponent: AdsComponent?

    init {
        val componentNullable = Components.getAdsComponent()
        adsComponent = componentNullable
        val config = componentNullable?.getAdsConfig()?.appodeal?.`native`
        // Default appearance is used when the component, config or native section is missing.
        val holderStyle = config?.holderStyle
                ?: AdItemAppearanceConfig()

        // A zone absent from zoneViewTemplate, or a type matching no enum value, falls back to
        // CONTENT_STREAM.
        val viewHolderType = AppodealViewHolderType.values().find { it.type == config?.zoneViewTemplate?.get(zone) } ?: AppodealViewHolderType.CONTENT_STREAM
        nativeAdView = when (viewHolderType) {
            AppodealViewHolderType.APP_WALL -> NativeAdViewAppWall(itemView.context, null, R.style.AppodealViewHolder)
            AppodealViewHolderType.NEWS_FEED -> NativeAdViewNewsFeed(itemView.context, null, R.style.AppodealViewHolder)
            else -> NativeAdViewContentStream(itemView.context, null, R.style.AppodealViewHolder)
        }
        nativeAdView.setPlacement(zone)
        // Color.parseColor throws IllegalArgumentException on an unparseable string. The exception
        // is logged and the button keeps the view's own styling.
        try {
            val textColor = Color.parseColor(holderStyle.buttonTextColor)
            val bgColor = Color.parseColor(holderStyle.buttonBgColor)
            val ctaBackground = DrawableFactory.createButton(itemView.context, bgColor)
            nativeAdView.setCallToActionColor(textColor)
            nativeAdView.callToActionView.background = ctaBackground
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        }

        itemView.findViewById<ViewGroup>(R.id.root).addView(nativeAdView)
    }

    override fun bind(ad: IAd?) {
        super.bind(ad)
        // Null or non-Appodeal ads get only the base binding and are not reported as shown.
        if (ad is AppodealAd) {
            nativeAdView.setNativeAd(ad.getNativeAd())
            adsComponent?.onAdShown(ad, zone)
        }
    }
}
