package com.lannetia.ads.domain.innerads

import drug.vokrug.ad.InnerAdvertising
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IInnerAdsRepository {

    fun listenAdsChangesFlow(): Flowable<List<InnerAdvertising>>

    fun storeAds(ads: List<InnerAdvertising>)

    /**
     * May return null; getRandomAd treats null the same as an empty list.
     */
    fun getAds(): List<InnerAdvertising>?

    fun requestAds(): Maybe<List<InnerAdvertising>>

    fun getAdsFlow(): Flowable<List<InnerAdvertising>>
}
