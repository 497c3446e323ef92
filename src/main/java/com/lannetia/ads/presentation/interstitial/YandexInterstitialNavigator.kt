/*
 * Shows a Yandex interstitial for a place when the use cases say one is due and name Yandex as the
 * provider, then reports a ShowInterstitialResult to the caller. tryShowInterstitial puts up a
 * loading fragment and subscribes to showAd, a Single that loads an ad for the place's block id
 * and emits when either the load listener or the ad's event listener reports an outcome. The
 * fields ad, isLoading and needShowAfterLoad are shared between showAd and those listeners. The
 * result reaches the caller on the UI thread, held back until the activity is resumed, and destroy
 * detaches the ad and drops pending subscriptions.
 */
package com.lannetia.ads.presentation.interstitial

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider
import com.lannetia.ads.domain.interstitial.InterstitialState
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeDefault
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class YandexInterstitialNavigator(
    private val source: Context,
    private val useCases: IInterstitialAdsUseCases,
    private val impressStatsUseCase: IImpressionDataStatsUseCase,
    private val statSource: YandexInterstitialSource? = null,
) : IInterstitialNavigator, IDestroyable {

    /**
     * The loaded ad, kept so its event listener can be detached once a result is emitted or on
     * destroy.
     */
    private var ad: InterstitialAd? = null
    private var isLoading = false
    /**
     * Set by showAd before each load and consumed by onAdLoaded, so one request shows its loaded
     * ad at most once.
     */
    private var needShowAfterLoad: Boolean = false

    private val composite = CompositeDisposable()

    override fun tryShowInterstitial(place: InterstitialPlace, activity: FragmentActivity, onInterstitialShown: (ShowInterstitialResult) -> Unit) {
        // Any state other than NeedShowInterstitial means no ad is due, so the caller gets
        // UNDEFINED at once and no loading fragment is shown.
        val interstitialState = (useCases.getShowAdState(place) as? InterstitialState.NeedShowInterstitial) ?: run {
            onInterstitialShown(ShowInterstitialResult.UNDEFINED)
            return
        }
        

        if (interstitialState.provider != InterstitialProvider.YANDEX) {
            onInterstitialShown(ShowInterstitialResult.UNDEFINED)
            return
        }
        
        val interstitialFragment = InterstitialLoadingFragment()

        interstitialFragment.show(activity.supportFragmentManager, "InterstitialLoadingFragment")

        // Disposes any earlier showAd subscription so only the newest request can deliver a
        // result; the composite stays usable after clear.
        composite.clear()
        composite.add(
            showAd(place)
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault {
                    // A result arriving while the activity is not resumed is held until ON_RESUME;
                    // the observer then removes itself, so the result is delivered once.
                    if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        loadingFragmentDismiss(interstitialFragment, place)
                        onInterstitialShown(it)
                    } else {
                        // Deliver the result only once the activity is back in the foreground
                        activity.lifecycle.addObserver(object : LifecycleEventObserver {

                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                when (event) {
                                    Lifecycle.Event.ON_RESUME -> {
                                        loadingFragmentDismiss(interstitialFragment, place)
                                        onInterstitialShown(it)
                                        activity.lifecycle.removeObserver(this)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        })
                    }
                }
        )
    }

    private fun loadingFragmentDismiss(interstitialFragment: InterstitialLoadingFragment, place: InterstitialPlace) {
        // The fragment is not dismissed now but on the hosting activity's next ON_PAUSE or
        // ON_START; if the fragment has no activity, no observer is registered. ON_START_STREAM
        // waits 1000 ms after that event, every other place 0 ms.
        interstitialFragment.activity?.lifecycle?.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_START -> {
                        val delay = when (place) {
                            InterstitialPlace.ON_START_STREAM -> 1_000L
                            else -> 0L
                        }

                        // Only the postDelayed call is guarded; with a null view nothing is
                        // posted, and dismissAllowingStateLoss still dismisses after state has
                        // been saved.
                        runCatching {
                            interstitialFragment.view?.postDelayed({ interstitialFragment.dismissAllowingStateLoss() }, delay)
                        }

                        interstitialFragment.activity?.lifecycle?.removeObserver(this)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Each subscription builds a fresh loader, and the listener chain runs load stat decorator,
     * load listener, then on load the event stat decorator and event listener; both listeners
     * finish the Single through emitter.onSuccess.
     */
    private fun showAd(place: InterstitialPlace): Single<ShowInterstitialResult> = Single.create<ShowInterstitialResult> { emitter ->
        val interstitialAdLoader = InterstitialAdLoader(source).apply {
            setAdLoadListener(createLoadStatDecorator(createInterstitialAdLoadListener(place, emitter::onSuccess)))
        }

        // Set before loadAd so the load callback knows the ad should be shown.
        needShowAfterLoad = true
        isLoading = true
        interstitialAdLoader.loadAd(
            AdRequestConfiguration.Builder(
                useCases.getBlockId(place)
            )
                .build()
        )
    }
        .doOnSuccess {
            // Runs on the emitting thread before the switch to the UI thread, detaching the
            // finished ad's listener so it cannot report again.
            ad?.setAdEventListener(null)
            ad = null
            isLoading = false
        }

    private fun createInterstitialAdLoadListener(
        place: InterstitialPlace,
        onAdShown: (ShowInterstitialResult) -> Unit,
    ): InterstitialAdLoadListener {
        return object : InterstitialAdLoadListener {

            override fun onAdLoaded(interstitialAd: InterstitialAd) {

                ad = interstitialAd
                // Attached before show so the shown, clicked and dismissed callbacks of this ad
                // reach onAdShown.
                ad?.setAdEventListener(
                    createStatDecorator(createInterstitialAdEventListener(place, onAdShown))
                )
                isLoading = false
                if (!needShowAfterLoad) return

                needShowAfterLoad = false

                // Showing needs an Activity; if the injected context is not one, the ad stays
                // loaded but is not shown.
                val activity = source as? Activity ?: return
                ad?.show(activity)
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                val errorCode = adRequestError.code
                val errorDescription = adRequestError.description
                // The failure is logged with its code and description, then reported as ERROR so
                // the Single completes.
                CrashCollector.logException(
                    th = InterstitialException("Interstitial onAdFailedToLoad: code- $errorCode description- $errorDescription")
                )
                onAdShown(ShowInterstitialResult.ERROR)
                isLoading = false
            }
        }
    }

    private fun createInterstitialAdEventListener(
        place: InterstitialPlace,
        onAdShown: (ShowInterstitialResult) -> Unit,
    ): InterstitialAdEventListener {
        return object : InterstitialAdEventListener {
            /**
             * Per-ad flag: a click before dismissal turns the result into AD_OPEN instead of
             * AD_DISMISSED.
             */
            private var adOpen: Boolean = false

            override fun onAdShown() {
                // Only records the show event; the caller's result waits for dismissal or a show
                // failure.
                useCases.sendAdShowEvent(place)
            }

            override fun onAdFailedToShow(adError: AdError) {
                onAdShown(ShowInterstitialResult.ERROR)
            }

            override fun onAdDismissed() {
                onAdShown(if (adOpen) ShowInterstitialResult.AD_OPEN else ShowInterstitialResult.AD_DISMISSED)
            }

            override fun onAdClicked() {
                adOpen = true
            }

            @Keep
            override fun onAdImpression(impressionData: ImpressionData?) {
                // Impression stats are sent only when a statSource was given, labelled with its
                // sourceName and the "interstitial" format.
                statSource?.sourceName?.let {
                    impressStatsUseCase.sendILRDStat(impressionData, it, "interstitial")
                }
            }
        }
    }

    private fun createStatDecorator(adEventListener: InterstitialAdEventListener): YandexInterstitialEventStatDecorator {
        return YandexInterstitialEventStatDecorator(eventListener = adEventListener, source = statSource)
    }

    private fun createLoadStatDecorator(adLoadListener: InterstitialAdLoadListener): YandexInterstitialLoadStatDecorator {
        return YandexInterstitialLoadStatDecorator(loadListener = adLoadListener, source = statSource)
    }

    /**
     * Detaches the ad's listener and disposes pending subscriptions, so no result reaches the
     * caller after destroy.
     */
    override fun destroy() {
        ad?.setAdEventListener(null)
        ad = null
        composite.clear()
    }

    companion object {
        const val CONTEXT_QUALIFIER = "InterstitialContext"
        const val STAT_SOURCE = "StatSource"
    }

}
