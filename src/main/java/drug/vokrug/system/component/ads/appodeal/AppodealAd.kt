/*
 * Adapts an Appodeal NativeAd to the IAd interface by copying its title, call to action and
 * description once at construction. The provider flags are fixed: Appodeal is true, and Yandex and
 * internal are false. There is no icon, banner URL or banner size. Equality is decided by the
 * native ad's text fields and provider. stopShowing and registerView do nothing.
 */
package drug.vokrug.system.component.ads.appodeal

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.appodeal.ads.NativeAd

import drug.vokrug.ad.IAd

class AppodealAd(val nativeAd: NativeAd, private val holder: AppodealAdHolder) : IAd {
    private val appName: String
    private val callToActionTitle: CharSequence
    private val adProvider: String
    private val appDescription: CharSequence
    private var iconUrl: String?
    private val bannerUrl: String?
    private val bannerSize: IntArray
    private val isYandex: Boolean
    private val isAppodeal: Boolean
    private val isInternal: Boolean

    init {
        appName = nativeAd.title
        callToActionTitle = nativeAd.callToAction
        appDescription = nativeAd.description
        iconUrl = null
        bannerUrl = null
        // An empty array rather than null, so callers that read the banner size get zero length
        // instead of a null check.
        bannerSize = IntArray(0)
        isYandex = false
        // This label is fixed, unlike nativeAd.adProvider, which is the value equals compares.
        adProvider = "Appodeal"
        isAppodeal = true
        isInternal = false
    }

    override fun getHolder(): AppodealAdHolder = holder

    override fun getAppName(): String = appName

    override fun getCallToActionTitle(): CharSequence = callToActionTitle

    override fun getIconUrl(): String? = iconUrl

    override fun getBannerUrl(): String? = bannerUrl

    override fun getBannerSize(): IntArray = bannerSize

    override fun getAppDescription(): CharSequence = appDescription

    override fun getAdProvider(): String = adProvider

    override fun isYandex(): Boolean = isYandex

    override fun isAppodeal(): Boolean = isAppodeal

    override fun isInternal(): Boolean = isInternal

    /**
     * Two AppodealAds are equal when their NativeAds match on title, description, call to action
     * and adProvider, even if they are different objects. Any other type falls back to
     * super.equals.
     */
    override fun equals(other: Any?): Boolean =
            if (other !is AppodealAd) super.equals(other)
            else with(other.nativeAd) {
                nativeAd.title == title &&
                nativeAd.description == description &&
                nativeAd.callToAction == callToAction &&
                nativeAd.adProvider == adProvider
            }

    override fun stopShowing() {

    }

    override fun registerView(context: Context, container: ViewGroup, icon: ImageView, actionView: TextView, zoneId: String) {

    }
}
