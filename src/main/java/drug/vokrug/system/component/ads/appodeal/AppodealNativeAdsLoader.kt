/*
 * Pulls native ads from Appodeal's cache, drops any whose title points to a package already
 * installed on the device, and emits the rest to the given emitter before completing it.
 * Construction starts a timer that asks Appodeal to cache more native ads each configured period
 * while pre-caching is enabled. When the duplicates experiment is on, emitted ads go into a
 * bounded queue, and an ad repeated too often sets an Appodeal segment filter on its provider.
 * destroy() stops the timer and clears the queue.
 */
package drug.vokrug.system.component.ads.appodeal

import android.app.Activity
import android.util.Log

import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd

import drug.vokrug.ad.IAd
import drug.vokrug.crash.CrashCollector
import drug.vokrug.utils.ApplicationUtils

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class AppodealNativeAdsLoader(
        private val holder: AppodealAdHolder,
        private val activity: Activity,
        private val config: AppodealNativeConfig
) {
    companion object {
        const val TAG = "Appodeal_native_loader"
    }

    private val adsBuffer: Queue<AppodealAd> = ConcurrentLinkedQueue()
    private val preventDuplicatesConfig: AppodealNativeAdsPreventDuplicatesExperimentConfig = config.preventDuplicatesExperiment
    private val titleToPackage: Map<String, String>
    private val requestDisposal: Disposable

    init {
        // Inverts packageToTitles into title to package, so {"p": ["A","B"]} becomes
        // {"A":"p","B":"p"}; if two packages list the same title, toMap keeps the later pair.
        titleToPackage = if (config.packagesFilterExperiment.enabled) {
            config.packagesFilterExperiment.packageToTitles.toList()
                    .flatMap { it.second.map { title -> Pair(title, it.first) } }
                    .toMap()
        } else {
            mapOf<String, String>()
        }

        // 512 is the Appodeal native ad type
        requestDisposal = Flowable.interval(0, config.nativeUpdatePeriod, TimeUnit.SECONDS)
                .filter { config.nativePreCache }
                .subscribe(
                        { Appodeal.cache(activity, 512, config.nativeCount) },
                        { CrashCollector.logException(it) }
                )
    }

    fun loadAd(emitter: FlowableEmitter<in IAd>) {
        val list = arrayListOf<AppodealAd>()
        var it: List<NativeAd>
        // Repeats while nothing has passed the filter but Appodeal still returned ads, so rejected
        // batches, already destroyed in filter, are replaced by fresh ones.
        do {
            it = Appodeal.getNativeAds(config.nativeCountToShow)
            list.addAll(
                    filter(it)
                            .mapNotNull { AppodealAd(it, holder) }
            )
        } while (list.isEmpty() && it.isNotEmpty())

        // Each ad is emitted before the duplicate check, so the ad that triggers the segment
        // filter is still shown.
        list.forEach {
            emitter.onNext(it)

            if (preventDuplicatesConfig.enabled) {
                // With a limit of 2, an ad whose equal appears twice in the queue sets the filter.
                val repeates = adsBuffer.count { adsBuffer -> it == adsBuffer }
                if (repeates >= preventDuplicatesConfig.duplicatesLimit) {
                    Log.d(TAG, "apply native ads filter for: ${it.nativeAd.adProvider}")
                    Appodeal.setSegmentFilter(config.preventDuplicatesExperiment.segmentParameterName, it.nativeAd.adProvider)
                }

                adsBuffer.add(it)
                // Trimming after each add keeps at most duplicatesBufferSize entries, dropping the
                // oldest first.
                if (adsBuffer.size > preventDuplicatesConfig.duplicatesBufferSize) {
                    adsBuffer.poll()
                }
            }
        }
        // Completes even when no ad passed, so the subscriber gets an empty stream.
        emitter.onComplete()
    }

    private fun filter(appodealBuffer: List<NativeAd>): List<NativeAd> =
            appodealBuffer.filter {
                // The first key found case-insensitively inside the ad title decides the package,
                // so map order matters when several keys match.
                val packageToFilter = titleToPackage.entries.firstOrNull { entry ->
                    it.title.contains(entry.key, ignoreCase = true)
                }?.value

                // Only ads for installed packages are rejected and destroyed; an unmatched title
                // or a not-installed package passes.
                if (packageToFilter != null && isInstalled(packageToFilter)) {
                    Log.d(TAG, "Package filter NOT passed $packageToFilter title:${it.title}")
                    it.destroy()
                    return@filter false
                } else {
                    if (packageToFilter == null) {
                        Log.d(TAG, "Package filter passed, package not found for: ${it.title}")
                    } else {
                        Log.d(TAG, "Package filter passed: ${it.title} $packageToFilter")
                    }
                    return@filter true
                }
            }

    private fun isInstalled(packageName: String): Boolean = ApplicationUtils.isAppInstalled(activity, packageName)

    fun destroy() {
        requestDisposal.dispose()
        Appodeal.destroy(512)
        adsBuffer.clear()
    }
}
