package com.solrivia.mobile.ads

import com.solrivia.mobile.ads.scene.BidExtAak
import com.solrivia.mobile.js.modules.AdAttributionKit

/**
 * AdAttributionKit exists on iOS only; on Android every call does nothing.
 */
class NoOpAdAttributionKit : AdAttributionKit {
    /**
     * The ad is ignored. Nothing is recorded, so endView and handleTap have nothing to pair with.
     */
    override fun beginView(ad: BidExtAak) {}

    override fun endView() {}

    override fun handleTap(ad: BidExtAak) {}
}
