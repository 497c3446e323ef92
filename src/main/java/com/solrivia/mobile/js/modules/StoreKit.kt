/*
 * Declares StoreKit actions for impressions, product pages and overlays driven by BidExtSkadn
 * data.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.ads.scene.BidExtSkadn

interface StoreKit {
    fun trackImpression(product: BidExtSkadn)

    fun showProductPage(skadn: BidExtSkadn)

    fun dismissProductPage()

    fun showOverlay(skadn: BidExtSkadn)

    fun dismissOverlay()
}
