/*
 * Wraps another inner ads source and replaces every list it yields with a single fixed debug ad
 * that carries a deeplink. Timing, errors and completion still come from the wrapped source, so
 * only the content of each emission changes.
 */
package com.lannetia.ads.data.innerads

import drug.vokrug.ad.InnerAdvertising

import io.reactivex.Flowable
import io.reactivex.Maybe

class InnerAdsDeeplinkDebugDataSourceDecorator(
    private val target: IInnerAdsServerDataSource
): IInnerAdsServerDataSource {

    override fun listenFlow(): Flowable<List<InnerAdvertising>> =
        target
            .listenFlow()
            .map {
                getDebugAdsList()
            }

    override fun request(): Maybe<List<InnerAdvertising>> =
        target
            .request()
            .map {
                // If the wrapped request completes empty, map never runs and the result stays
                // empty instead of showing the debug ad.
                getDebugAdsList()
            }

    private fun getDebugAdsList(): List<InnerAdvertising> {
        return listOf(
            InnerAdvertising(
            title = "Debug Title",
            text = "Debug Text",
            textButton = "",
            isImagePreview = false,
            order = 0,
            deeplink = "dgvg://friends",
            cpm = 1,
            showCount = 1,
            cpmRevenue = 0,
            advertisers = listOf(),
            icon = ""
            )
        )
    }

}
