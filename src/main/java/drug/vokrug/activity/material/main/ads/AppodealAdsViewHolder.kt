/*
 * Shows an AppodealAd's native ad in a big ad item layout whose root is a NativeAdView. The
 * constructor links the child views to the NativeAdView and colours the call-to-action button from
 * the ads config. bind then fills in the text, rating, provider view, age label and warning, hides
 * views by demand source and Yandex ad type, and registers the view for the zone. lastAd persists
 * across binds, so the provider container is rebuilt only when a different native ad arrives. Any
 * other ad, or null, hides the whole item.
 */
package drug.vokrug.activity.material.main.ads

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeAdView
import com.appodeal.ads.NativeIconView
import com.appodeal.ads.NativeMediaView

import drug.vokrug.R
import drug.vokrug.ad.IAd
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.system.component.ads.appodeal.AppodealAd
import drug.vokrug.system.component.ads.config.AdItemAppearanceConfig
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.asSequence

class AppodealAdsViewHolder(
    parent: ViewGroup,
    viewFactory: LayoutInflater,
    private val zone: String
) : AdsViewHolder(viewFactory.inflate(R.layout.ad_item_big_layout, parent, false)) {

    private val adsComponent = Components.getAdsComponent()

    /**
     * The inflated layout root must be a NativeAdView, or this cast throws when the holder is
     * constructed.
     */
    private val nativeAdView: NativeAdView = itemView as NativeAdView
    private val title = itemView.findViewById<TextView>(R.id.tv_title)
    private val description = itemView.findViewById<TextView>(R.id.tv_description)
    private val ratingBar = itemView.findViewById<RatingBar>(R.id.rb_rating)
    private val callToActionButton = itemView.findViewById<Button>(R.id.b_cta)
    private val nativeIconView = itemView.findViewById<NativeIconView>(com.facebook.R.id.icon)
    private val ageRestriction = itemView.findViewById<TextView>(R.id.tv_age_restriction)
    private val warning = itemView.findViewById<TextView>(R.id.tv_warning)
    private val mediaView = itemView.findViewById<NativeMediaView>(R.id.appodeal_media_view_content)
    private val providerViewContainer = itemView.findViewById<FrameLayout>(R.id.provider_view)

    /**
     * This holds the native ad from the previous bind of this recycled holder, so the provider
     * view is replaced only when the ad changes.
     */
    private var lastAd: NativeAd? = null

    init {
        // Set views of the ad to the NativeAdView
        nativeAdView.titleView = title
        nativeAdView.descriptionView = description
        nativeAdView.ratingView = ratingBar
        nativeAdView.callToActionView = callToActionButton
        nativeAdView.nativeIconView = nativeIconView
        nativeAdView.ageView = ageRestriction
        nativeAdView.warningView = warning
        nativeAdView.nativeMediaView = mediaView

        val adStyle = adsComponent?.adsConfig?.appodeal?.native?.holderStyle ?: AdItemAppearanceConfig()
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse;
        // the exception is logged and the button keeps its layout styling.
        try {
            val textColor = Color.parseColor(adStyle.buttonTextColor)
            val bgColor = Color.parseColor(adStyle.buttonBgColor)
            val bg = DrawableFactory.createButton(itemView.context, bgColor);
            callToActionButton.setTextColor(textColor)
            callToActionButton.background = bg
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        }
    }

    override fun bind(ad: IAd?) {
        super.bind(ad)
        if (ad is AppodealAd) {
            val nativeAd = ad.nativeAd
            val yandex = "yandex" == nativeAd.demandSource
            // The views are made visible again to undo hides left by an earlier bind, because the
            // Yandex branches below hide different sets.
            nativeAdView.asSequence().forEach { it.isVisible = true }

            title.text = nativeAd.title
            description.text = nativeAd.description
            callToActionButton.text = nativeAd.callToAction

            val rating = nativeAd.rating
            // A rating of zero or less hides the bar; a value such as 4.3 is shown with step 0.1
            // so it is not snapped to the default half-star step.
            if (rating <= 0f) {
                ratingBar.isVisible = false
            } else {
                ratingBar.isVisible = true
                ratingBar.rating = rating
                ratingBar.stepSize = 0.1f
            }

            val context = nativeAdView.context
            var providerView = nativeAd.getProviderView(context)
            if (lastAd != nativeAd) {
                providerViewContainer.removeAllViews()
                if (providerView != null) {
                    // A view can have only one parent, so it is detached from any earlier
                    // container before addView below.
                    if (providerView.parent != null && providerView.parent is ViewGroup) {
                        (providerView.parent as ViewGroup).removeView(providerView)
                    }
                } else if (yandex) {
                    // For the Yandex demand source, an empty TextView takes the place of a missing
                    // provider view.
                    providerView = TextView(context)
                }
                if (providerView != null) {
                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    providerViewContainer.addView(providerView, layoutParams)
                }
                // This is assigned even when null, which replaces the previous ad's provider view.
                nativeAdView.providerView = providerView
            }
            if (nativeAd.ageRestrictions != null) {
                ageRestriction.text = nativeAd.ageRestrictions
                ageRestriction.isVisible = true
            } else {
                ageRestriction.isVisible = false
            }
            if (yandex) {
                warning.text = nativeAd.warning
                warning.isVisible = true
                // A missing extra becomes an empty string, which matches no branch and leaves
                // every view visible.
                val type = nativeAd.getExtra<String>("YandexAdType") ?: ""
                when (type) {
                    "image" -> {
                        // The image type keeps only the media view; providerView may be null here,
                        // hence the safe call.
                        sequenceOf(title, description, ratingBar, warning, nativeIconView, ageRestriction, callToActionButton, providerView).forEach { view -> view?.isVisible = false }
                    }
                    "content" -> {
                        nativeIconView.isVisible = false
                    }
                    "app" -> {
                        mediaView.isVisible = false
                    }
                }
            } else {
                warning.isVisible = false
            }
            // Registration happens after all content is set and uses the zone passed at
            // construction.
            nativeAdView.registerView(nativeAd, zone)
            nativeAdView.isVisible = true
            lastAd = ad.nativeAd
        } else {
            // For a null ad or one that is not an AppodealAd, the item is hidden and lastAd stays
            // unchanged.
            nativeAdView.isVisible = false
        }
    }
}
