package com.solrivia.mobile.ads

import com.solrivia.mobile.ads.scene.BidExtSkadn
import com.solrivia.mobile.js.modules.StoreKit

/**
 * StoreKit (SKAdNetwork, product pages) exists on iOS only; on Android every call does nothing.
 */
internal class NoOpStoreKit : StoreKit {
    override fun trackImpression(product: BidExtSkadn) {}

    /**
     * Since no product page or overlay is ever shown, the dismiss calls have nothing to close.
     */
    override fun showProductPage(skadn: BidExtSkadn) {}

    override fun dismissProductPage() {}

    override fun showOverlay(skadn: BidExtSkadn) {}

    override fun dismissOverlay() {}
}
