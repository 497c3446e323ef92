package com.lannetia.ads.domain.innerads

import drug.vokrug.ad.InnerAdvertising
import yl.h
import yl.m_2

interface IInnerAdsRepository {

    fun listenAdsChangesFlow(): h<List<InnerAdvertising>>

    fun storeAds(ads: List<InnerAdvertising>)

    /**
     * May return null; getRandomAd treats null the same as an empty list.
     */
    fun getAds(): List<InnerAdvertising>?

    fun requestAds(): m_2<List<InnerAdvertising>>

    fun getAdsFlow(): h<List<InnerAdvertising>?>
}
