/*
 * Contract for ad attribution hooks that mark the start and end of an ad view and report taps.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.ads.scene.BidExtAak

interface AdAttributionKit {
    fun beginView(ad: BidExtAak)
    fun endView()
    fun handleTap(ad: BidExtAak)
}
