/*
 * Preloads one interstitial ad by trying ad holders one after another in weighted random order and
 * keeping the first one that finishes preloading. The ad is published through a BehaviorProcessor,
 * so getShownAd subscribers receive the stored ad and show it on the UI thread unless it was
 * already shown. preload starts a new attempt only when no attempt is running and no unshown ad is
 * waiting. destroy stops loading, releases the stored ad and completes the stream.
 */
package drug.vokrug.system.component.ads

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IInterstitialAd
import drug.vokrug.random.WeighRandomChoice
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor

/**
 * Предзагружает межстраничную рекламу: источники перебираются в порядке взвешенного
 * случайного выбора, первая предзагруженная реклама хранится до показа.
 */
class InterstitialAdsLoader(private val choice: WeighRandomChoice<AdsComponent.HolderRecord>,
                            @UnifyStatistics.Source private val source: String) {

    /**
     * Starts out disposed so that the first preload call passes its check.
     */
    private var preloadDisposal: Disposable = Disposables.disposed()

    /**
     * Holds the latest ad and replays it to each new subscriber; its value is null until the first
     * preload succeeds.
     */
    private val adLoadingProcessor = BehaviorProcessor.create<InterstitialAd>()

    private fun createAdsItem(activity: BaseFragmentActivity): Flowable<IInterstitialAd> {
        // concatMap asks the next holder only after the previous holder's stream completes.
        return Flowable.fromIterable(choice.createRandomList())
                .map { ads -> ads.holder }
                .concatMap { holder ->
                    holder.getInterstitialAd(activity, source)
                }
                .cast(IInterstitialAd::class.java)
    }

    // true, если предзагруженной рекламы нет или она уже показана
    private fun haveNoNewAds(): Boolean {
        // A missing ad counts as shown, so preloading is allowed.
        return adLoadingProcessor.value?.isShown ?: true
    }

    fun destroy() {
        preloadDisposal.dispose()
        adLoadingProcessor.value?.release()
        // After completion, getShownAd streams end and later values are not delivered.
        adLoadingProcessor.onComplete()
    }

    fun getShownAd(): Observable<InterstitialAd> {
        // An ad already shown is filtered out, so a late subscriber does not show it twice.
        return adLoadingProcessor.toObservable()
                .filter { !it.isShown }
                .observeOn(UIScheduler.uiThread())
                .doOnNext { it.show() }
    }

    fun preload(activity: BaseFragmentActivity) {
        // Both checks keep concurrent preloads from replacing a waiting ad.
        if (preloadDisposal.isDisposed && haveNoNewAds()) {
            preloadDisposal =
                    IOScheduler.subscribeOnIO(
                            createAdsItem(activity)
                                    .flatMap { (it as InterstitialAd).preloadedAd }
                                    .cast(InterstitialAd::class.java)
                                    .take(1)
                                    .doOnNext { ad ->
                                        adLoadingProcessor.value?.release()
                                        // The previous ad is released before the new one replaces
                                        // it, and take(1) stops the remaining holders.
                                        adLoadingProcessor.onNext(ad)
                                    }
                    ).subscribeWithLogError()
        }
    }
}
