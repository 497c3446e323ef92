package drug.vokrug.system.component.ads.internal

import io.reactivex.disposables.Disposable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IInnerAdvertisingUseCases
import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.link.ILinkNavigator
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.FlowableEmitter

class InternalAdHolder(
    context: Context,
    private val useCases: IInnerAdvertisingUseCases,
    private val linkNavigator: ILinkNavigator
): AdHolder() {

    companion object {
        const val NAME = "Internal"
    }

    override fun getName(): String = NAME

    private val dpi = context.resources.displayMetrics.densityDpi

    private fun convert(ad: InnerAdvertising): IAd {
        return object : IAd {

            private var iconDisposable: Disposable = EmptyDisposable.INSTANCE

            override fun getHolder() = this@InternalAdHolder

            override fun isAppodeal() = false

            override fun isYandex() = false

            override fun isInternal() = true

            override fun getAdProvider() = NAME

            override fun getAppName(): String = ad.title

            override fun getAppDescription(): CharSequence = ad.text

            override fun getIconUrl(): String? = null

            override fun getCallToActionTitle(): CharSequence = ad.callToAction

            override fun getBannerSize(): IntArray = bannerSizeFor(dpi)

            override fun getBannerUrl(): String? = null

            override fun registerView(
                context: Context,
                container: ViewGroup,
                icon: ImageView,
                actionView: TextView,
                zoneId: String
            ) {
                // A failure to decode the placeholder is only logged; the real icon is still
                // requested below.
                try {
                    icon.setImageDrawable(context.resources.getDrawable(R.drawable.loader_dark))
                } catch (e: OutOfMemoryError) {
                    CrashCollector.logException(e)
                }
                val (id, url) = ImageType.LINK.getRef(ad.iconId)
                // Cancel any icon load from an earlier registerView call first, so a late result
                // cannot overwrite the icon of a reused view.
                iconDisposable.dispose()
                iconDisposable =
                    IImageLoader.getInstance().getImage(url, id, ShapeProvider.ORIGINAL)
                        .subscribeOnIO()
                        .observeOn(UIScheduler)
                        .subscribe({
                            icon.setImageBitmap(it.first)
                        }, {
                            handleThrowable(it)
                        })

                Statistics.systemAction("ad.$adProvider.shown.$zoneId.${ad.iconId}")
                UnifyStatistics.clientAdvertisingShow(adProvider.replaceFirstChar { it.lowercase() }, zoneId, "native")

                // Click listeners are set only for a FragmentActivity; in any other context the ad
                // is still shown and counted but cannot be tapped.
                if(context is FragmentActivity) {
                    val onClick: View.OnClickListener = View.OnClickListener {
                        val action = "ad.$adProvider.onClick.$zoneId"
                        Statistics.userAction(action)
                        Statistics.systemAction("$action.${ad.iconId}")
                        Components.statUseCases.reportEvent("user_native_ad_click", zoneId)
                        UnifyStatistics.clientAdvertisingClick(adProvider.replaceFirstChar { it.lowercase() }, zoneId, "native")
                        linkNavigator.handleLink(context, ad.url)
                    }
                    // One listener on all three views, so a tap anywhere records the same click
                    // events and opens ad.url.
                    container.setOnClickListener(onClick)
                    icon.setOnClickListener(onClick)
                    actionView.setOnClickListener(onClick)
                }
            }

            // Banner size in pixels for the screen density
            private fun bannerSizeFor(dpi: Int): IntArray {
                // Exact matches for 240, 320 and 480 dpi; for example, 240 gives 540x300. Any dpi
                // up to 160 gives 360x200, and every other value, such as 400, gives 1300x722.
                return when(dpi) {
                    240 -> intArrayOf(540, 300)
                    320 -> intArrayOf(720, 400)
                    480 -> intArrayOf(1080, 600)
                    else -> if (dpi <= 160) intArrayOf(360, 200) else intArrayOf(1300, 722)
                }
            }

            /**
             * Only cancels the icon load; a later registerView starts a new one.
             */
            override fun stopShowing() {
                iconDisposable.dispose()
            }

        }
    }

    override fun loadAd(emitter: FlowableEmitter<IAd>, zone: String) {
        // At most one ad is emitted; if there is no random ad, the stream completes empty.
        useCases.getRandomAd()?.let { ad ->
            emitter.onNext(convert(ad))
        }
        emitter.onComplete()
    }

    override fun adShown(ad: IAd, zone: String) {
    }

}
