/*
 * Source of inner ads offering a continuous stream of list updates and a one-shot request.
 */
package com.lannetia.ads.data.innerads

import drug.vokrug.ad.InnerAdvertising

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IInnerAdsServerDataSource {
    fun listenFlow(): Flowable<List<InnerAdvertising>>
    fun request(): Maybe<List<InnerAdvertising>>
}
