package com.lannetia.ads.domain.innerads

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import drug.vokrug.utils.ApplicationUtils
import drug.vokrug.IOScheduler
import drug.vokrug.ad.IInnerAdvertisingUseCases
import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.random.weightedRandomByOrNull
import drug.vokrug.subscribeWithLogError
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler

@UserScope
class InnerAdvertisingUsesCasesImpl(
    private val repository: IInnerAdsRepository,
    private val preferencesUseCases: IPrefsUseCases,
    private val context: Context
) : IInnerAdvertisingUseCases, IDestroyable {

    private val requestsDisposable = CompositeDisposable()
    private val scheduler: Scheduler = Schedulers.trampoline()

    init {
        // Stores an empty list before either subscription below delivers ads.
        repository.storeAds(emptyList())
        requestsDisposable.add(
            IOScheduler.subscribeOnIO(repository.listenAdsChangesFlow())
                .observeOn(scheduler)
                .subscribeWithLogError(repository::storeAds)
        )

        // Both the change listener and this one-off request write into the same store, each
        // observed on the same scheduler.
        requestsDisposable.add(
            IOScheduler.subscribeOnIO(repository.requestAds())
                .observeOn(scheduler)
                .subscribeWithLogError(repository::storeAds)
        )
    }

    private fun areAppsInstalled(apps: List<String>): Boolean {
        return apps.any { packageName -> ApplicationUtils.isAppInstalled(context, packageName) }
    }

    override fun getRandomAd(): InnerAdvertising? {
        // A campaign is dropped once its stored count reaches showCount or any retarget package is
        // installed; the pick is weighted by weight and counted.
        return repository.getAds().orEmpty()
            .filterNot { campaignReachedShowLimit(it.campingId, it.showCount) }
            .filterNot { areAppsInstalled(it.retargetPackages) }
            .weightedRandomByOrNull { it.weight.toInt() }
            ?.also { trackCampaignShow(it.campingId) }
    }

    /**
     * With limit 3 the campaign is dropped after three counted shows; a limit of 0 drops it before
     * any show, since the count defaults to 0.
     */
    private fun campaignReachedShowLimit(campaign: Long, limit: Long): Boolean {
        val showCount = preferencesUseCases.get("$PREFIX_SETTINGS_CAMPAIGN$campaign", 0)
        return showCount >= limit
    }

    private fun trackCampaignShow(campaign: Long) {
        // Counter failures are swallowed so the chosen ad is still returned.
        runCatching {
            val showCount = preferencesUseCases.get("${PREFIX_SETTINGS_CAMPAIGN}${campaign}", 0)
            preferencesUseCases.put("${PREFIX_SETTINGS_CAMPAIGN}${campaign}", showCount.inc())
        }
    }

    override fun destroy() {
        requestsDisposable.dispose()
    }

    companion object {
        /**
         * Counters are keyed by this prefix plus the campaign id, e.g. internal_ad_42.
         */
        private const val PREFIX_SETTINGS_CAMPAIGN = "internal_ad_"
    }
}
