/*
 * Turns raw server responses for inner ads into InnerAdvertising lists, both for a live listen
 * stream and for a one-off request. Both paths go through parse, so they decode the data the same
 * way.
 */
package com.lannetia.ads.data.innerads

import com.ralvilin.util.ICollection

import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.server.data.ServerDataSource

import io.reactivex.Flowable
import io.reactivex.Maybe

class InnerAdsServerDataSourceImpl(
    private val serverDataSource: ServerDataSource
): IInnerAdsServerDataSource {

    /**
     * Treats rawData[0] as an array of collections and reads eleven items from each one in a fixed
     * order to build one ad. Nullable strings fall back to empty, while a missing item or an item
     * of the wrong type throws.
     */
    fun parse(rawData: Array<out Any?>): List<InnerAdvertising> {
        return (rawData[0] as Array<ICollection>)
            .map { it.iterator() }
            .map {
                InnerAdvertising(
                    title = it.next() as String? ?: "",
                    text = it.next() as String? ?: "",
                    textButton = it.next() as String? ?: "",
                    isImagePreview = it.next() as Boolean,
                    order = it.next() as Long,
                    deeplink = it.next() as String? ?: "",
                    cpm = it.next() as Long,
                    showCount = it.next() as Long,
                    cpmRevenue = it.next() as Long,
                    advertisers = (it.next() as Array<String>).toList(),
                    icon = it.next() as String? ?: ""
                )
            }
            .map {
                // A show count of 0 means unlimited and becomes Long.MAX_VALUE, so 0 turns into
                // Long.MAX_VALUE while 5 stays 5.
                it.copy(
                    showCount = if (it.showCount == SHOW_COUNT_INFINITE) Long.MAX_VALUE else it.showCount
                )
            }
    }

    override fun listenFlow(): Flowable<List<InnerAdvertising>> =
        serverDataSource
            .listen(257)
            .map { parse(it) }

    override fun request(): Maybe<List<InnerAdvertising>> =
        serverDataSource
            .request(
                257
            )
            .map { parse(it) }

    companion object {
        private const val SHOW_COUNT_INFINITE = 0L
    }
}
