/*
 * Keeps the latest stored inner ads list in a behavior processor and passes listen and request
 * calls straight to the server source. Fetched lists are not cached on their own; callers must
 * hand them to storeAds, which pushes them to getAdsFlow subscribers and makes them readable
 * through getAds.
 */
package com.lannetia.ads.data.innerads

import com.lannetia.ads.domain.innerads.IInnerAdsRepository

import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.dagger.IDestroyable

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable
import io.reactivex.Maybe

class InnerAdsRepositoryImpl(
    private val serverDataSource: IInnerAdsServerDataSource
): IInnerAdsRepository, IDestroyable {

    private val adsProcessor = BehaviorProcessor.create<List<InnerAdvertising>>()

    override fun destroy() {
        adsProcessor.onComplete()
    }

    /**
     * Null until storeAds has been called at least once.
     */
    override fun getAds(): List<InnerAdvertising>? = adsProcessor.value
    override fun getAdsFlow(): Flowable<List<InnerAdvertising>> = adsProcessor
    override fun listenAdsChangesFlow(): Flowable<List<InnerAdvertising>> = serverDataSource.listenFlow()
    override fun requestAds(): Maybe<List<InnerAdvertising>> = serverDataSource.request()

    override fun storeAds(ads: List<InnerAdvertising>) = adsProcessor.onNext(ads)
}
