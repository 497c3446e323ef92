/*
 * Supplies native and banner ads from the Yandex mobile ads SDK to the app's ad layer. On
 * construction it sets the SDK logging flags and initializes the SDK on the main thread. Once the
 * SDK is ready, it creates a native loader and ad buffer for each preloaded native zone and starts
 * a pre-cache load for it, then creates a banner loader for each configured banner zone. loadAd
 * keeps a per-zone buffer filled up to a size limit and hands out a buffered ad, while a per-zone
 * busy flag keeps at most one native request in flight. attachBanner places a banner view and
 * reloads it on an optional timer, and destroy disposes pre-cache work, cancels loaders and clears
 * the per-zone maps.
 */
package drug.vokrug.system.component.ads.yandex

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.domain.YandexAdConfig
import com.lannetia.ads.domain.YandexNativeAdConfig
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.filterIsTrue
import drug.vokrug.runOnMainThread
import drug.vokrug.setVisibility
import drug.vokrug.subscribeWithLogError
import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.BannerZone
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IInterstitialAd
import drug.vokrug.ad.Zones
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.ads.BannerConfig
import drug.vokrug.system.component.ads.BannerLoader
import drug.vokrug.uikit.views
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class YandexAdHolder(context: Context,
                     private val bannerConfig: BannerConfig?,
                     yandexConfig: YandexAdConfig,
                     blocksIds: Map<String, String>,
                     private val native: YandexNativeAdConfig) : AdHolder() {
    companion object {
        const val NAME = "YandexMediation"
        /**
         * Default cap on buffered native ads per zone, used when native.bufferConstraint has no
         * entry for the zone.
         */
        private const val BUFFER_SIZE = 5
    }

    /**
     * A new read-only copy of the constructor map, so later changes to the caller's map do not
     * affect block id lookups.
     */
    private val blockIdsMap = blocksIds.toMap()
    private val loaders: MutableMap<String, NativeAdLoader> = HashMap()
    /**
     * Filled together with loaderIsWorking in createLoader, so a zone present here is also present
     * there; loadAd relies on this when it uses loaderIsWorking[zone]!!.
     */
    private val adBuffer: MutableMap<String, CursorMutableList<IAd>> = ConcurrentHashMap()
    /**
     * True while a native request for the zone is in flight; both load callbacks set it back to
     * false.
     */
    private val loaderIsWorking: MutableMap<String, Boolean> = ConcurrentHashMap()
    private val bannerLoaders: MutableMap<String, BannerLoader<BannerAdView>> = ConcurrentHashMap()
    private val loggingDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private val preCacheRequests = CompositeDisposable()

    init {
        MobileAds.enableLogging(yandexConfig.enableLogging)
        MobileAds.enableDebugErrorIndicator(yandexConfig.enableDebugErrorIndicator)
        // Only these zone names get native loaders, even if preloadZones lists others.
        val nativeAdsZones = listOf("search", "events", "wall", "geosearch", "guests")
        runOnMainThread {
            // Native loaders are created only in the SDK init callback, so until it fires no zone
            // is in adBuffer: isAvailable returns false and loadAd completes empty.
            MobileAds.initialize(context) {
                native.preloadZones.filter { nativeAdsZones.contains(it) }.forEach { zone ->
                    loaders[zone] = createLoader(context, zone)
                    // Pre-cache request: whatever the emitter receives is dropped, and only the
                    // buffering side effect matters. The subscription is kept so destroy can
                    // dispose it.
                    preCacheRequests.add(Flowable.create<Any>({ fakeEmitter ->
                        loadAd(fakeEmitter, zone)
                    }, BackpressureStrategy.BUFFER)
                        .subscribeOn(UIScheduler.uiThread())
                        .subscribeWithLogError { })
                }
                // A banner loader is made only for zones that have a block id and also appear in
                // Zones.BANNER_ZONES.
                blockIdsMap.keys.filter { Zones.BANNER_ZONES.contains(it) }.forEach {
                    addLoader(it)
                }
            }
        }
    }

    private fun addLoader(zone: String) {
        // A zone without a block id gets no banner loader, so attachBanner completes at once for
        // it.
        val unitId = blockIdsMap[zone] ?: return
        bannerLoaders[zone] = YandexBannerLoader(bannerConfig, unitId)
    }

    private fun createLoader(context: Context, zone: String): NativeAdLoader {
        // Each call resets the zone's buffer and busy flag.
        adBuffer[zone] = CursorMutableList()
        loaderIsWorking[zone] = false
        return NativeAdLoader(context)
    }

    private fun getAutoRefreshPeriod(@BannerZone zone: String): Long {
        // 0 means no auto refresh. It is also the result when the config, the placement entry or
        // its period is missing.
        return bannerConfig?.placementConfigs?.get(zone)?.autoRefreshPeriod ?: 0L
    }

    override fun getName(): String {
        return NAME
    }

    private val sdkName: String
        get() {
            var name = getName()
            if (name.isNotEmpty()) {
                // With NAME "YandexMediation" the first letter is already upper case, so the
                // result equals NAME. An empty name is returned unchanged.
                name = name[0].titlecase(Locale.ROOT) + name.substring(1)
            }
            return name
        }

    override fun isAvailable(zone: String, resumed: Boolean): Boolean {
        // A zone counts as available only when it has a buffer and no native request is running
        // for it.
        return adBuffer.containsKey(zone) && loaderIsWorking.containsKey(zone) && !loaderIsWorking[zone]!!
    }

    override fun loadAd(emitter: FlowableEmitter<Any>, zone: String) {
        if (!adBuffer.containsKey(zone)) {
            emitter.onComplete()
            return
        }
        val buffer: CursorMutableList<IAd> = adBuffer[zone]!!
        // Example: with no constraint and 3 buffered ads, 3 < 5, so a new request starts; with 5
        // buffered, none starts.
        if (buffer.size < (native.bufferConstraint[zone] ?: BUFFER_SIZE)) {
            loaders[zone]?.let { loader ->
                if (!loaderIsWorking[zone]!!) {
                    loaderIsWorking[zone] = true
                    loader.setNativeAdLoadListener(object : NativeAdLoadListener {
                        override fun onAdLoaded(nativeAd: NativeAd) {
                            UnifyStatistics.clientAdvertisingLoaded("", "", sdkName, zone, "native")
                            val yandexAd: YandexAd = YandexAd(this@YandexAdHolder, nativeAd)
                            setupListener(yandexAd, zone)
                            // If loadAd has already completed the emitter below, RxJava drops this
                            // onNext, and the ad reaches callers only through the buffer.
                            emitter.onNext(yandexAd)
                            emitter.onComplete()
                            buffer.add(yandexAd)
                            loaderIsWorking[zone] = false
                        }

                        override fun onAdFailedToLoad(error: AdRequestError) {
                            UnifyStatistics.clientAdvertisingErrorAutoLoading("yandexMediation", zone, "native")
                            emitter.onComplete()
                            loaderIsWorking[zone] = false
                        }
                    })
                    blockIdsMap[zone]?.let { adUnitId ->
                        UnifyStatistics.clientAdvertisingLoading(sdkName, zone, "native")
                        val requestConfig = NativeAdRequestConfiguration.Builder(adUnitId).build()
                        loader.loadAd(requestConfig)
                    }
                }
            }
        }
        // A buffered ad is handed out whether or not a request was started. The caller gets at
        // most one ad, or none when the buffer is empty, and then completion.
        if (!buffer.isEmpty()) {
            emitter.onNext(buffer.getNext())
        }
        emitter.onComplete()
    }

    private fun setupListener(yandexAd: YandexAd, zone: String) {
        // The per-ad listener ties click and impression statistics to the zone the ad was loaded
        // for.
        yandexAd.ad.setNativeAdEventListener(object : NativeAdEventListener {
            override fun onAdClicked() {
                UnifyStatistics.clientAdvertisingClick("yandexMediation", zone, "native")
            }

            override fun onLeftApplication() {
                // Leaving the app is reported as a separate user click event, apart from the
                // onAdClicked statistic.
                Components.getStatUseCases().reportEvent("user_native_ad_click", zone)
            }

            override fun onReturnedToApplication() {}

            @Keep
            override fun onImpression(p0: ImpressionData?) {
                // The impression data stat is skipped when the use case is null.
                Components.getImpressionDataStatsUseCase()?.sendILRDStat(p0, zone, "native")
                UnifyStatistics.clientAdvertisingSuccessfullyShown("yandexMediation", zone, "native")
            }
        })
    }

    override fun adShown(ad: IAd, source: String) {
        Statistics.systemAction("ad.yandex.adShown.$source")
    }

    override fun createInterstitialAd(activity: FragmentActivity, @UnifyStatistics.Source source: String): IInterstitialAd {
        // The block id is null when no "fullscreen" entry is configured.
        return YandexInterstitialAd(source, activity, blockIdsMap["fullscreen"]);
    }

    override fun attachBanner(activity: FragmentActivity, bannerHolder: FrameLayout, placementId: String, updateVisibility: Boolean): Completable {
        val loader = bannerLoaders[placementId] ?: return Completable.complete()

        // An existing banner view in the holder is reused. Otherwise the holder is cleared and a
        // new view is added at full width and wrap-content height.
        var bannerView: BannerAdView? = bannerHolder.views.find { it is BannerAdView } as BannerAdView?
        if (bannerView == null) {
            bannerView = loader.createBannerView(activity, bannerHolder, placementId)
            bannerHolder.removeAllViews()
            bannerHolder.addView(bannerView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
        }

        val autoRefreshPeriod = getAutoRefreshPeriod(placementId)
        // Example: a period of 30000 ticks every 30 s on the io scheduler, while 0 leaves only the
        // initial load.
        val intervalFlowable: Flowable<Long> = if (autoRefreshPeriod == 0L) Flowable.empty() else Flowable.interval(
            autoRefreshPeriod,
            autoRefreshPeriod,
            TimeUnit.MILLISECONDS,
            Schedulers.io()
        )
        logBannerUpdate("Banner ad auto refresh period for placement $placementId set: $autoRefreshPeriod ms")

        // The first item is true, for the initial load, and each timer tick maps to false. That
        // flag is passed to loadBanner as checkLoadPeriod, and each load yields a success Boolean.
        return IOScheduler.subscribeOnIO(
            intervalFlowable
                .map { false }
                .startWith(true)
                .doOnNext { logBannerUpdate("Banner ad requested: $placementId") }
                .flatMapMaybe { checkLoadPeriod ->
                    loader.loadBanner(bannerView, placementId, checkLoadPeriod)
                }
        )
            .observeOn(UIScheduler.uiThread())
            .doOnNext { success ->
                if (updateVisibility) {
                    // The holder's visibility follows each load result, and it is set on the UI
                    // thread.
                    bannerHolder.setVisibility(success)
                }
            }
            .doOnNext { }
            .observeOn(Schedulers.io())
            .filterIsTrue()
            .doOnNext {
                // "mainPage" is reported as "MainScreen" in statistics, and other placements are
                // reported under their own id.
                val source = if (placementId == "mainPage") "MainScreen" else placementId
                // Only successful loads are counted as shows. After ignoreElements, the
                // Completable finishes after the single load when there is no refresh period. With
                // a timer it runs until it is disposed.
                UnifyStatistics.clientAdvertisingShow(sdkName, source, "banner")
            }
            .ignoreElements()
    }

    override fun destroy() {
        super.destroy()
        // Pending pre-cache subscriptions are disposed before the native loaders are cancelled.
        // After the maps are cleared, isAvailable returns false and loadAd completes empty.
        preCacheRequests.dispose()
        loaders.values.forEach { loader ->
            loader.cancelLoading()
        }
        adBuffer.clear()
        loaderIsWorking.clear()
        bannerLoaders.values.forEach { it.destroy() }
        bannerLoaders.clear()
    }

    private fun logBannerUpdate(msg: String) {
        loggingDateFormat.format(Date())
    }
}
