/*
 * Routes an ad click to a browser. The NATIVE choice opens the landing URL externally. Any other
 * choice, null included, first tries an embedded Custom Tab and falls back to the external opener
 * only when that attempt reports failure.
 */
package com.solrivia.mobile

import android.content.Context

import com.solrivia.mobile.ads.scene.BidExtAak
import com.solrivia.mobile.ads.scene.BidExtClickBrowser
import com.solrivia.mobile.ads.scene.BidExtSkadn
import com.solrivia.mobile.ktx.openExternalLink

class AndroidClickManager(
    private val context: Context,
) : ClickManager {
    override fun processClick(
        landingUrl: String?,
        clickBrowser: BidExtClickBrowser?,
        aak: BidExtAak?,
        skadn: BidExtSkadn?,
    ) {
        when (clickBrowser) {
            BidExtClickBrowser.NATIVE -> landingUrl?.let { context.openExternalLink(it) }
            else -> {
                // openUrl also returns false for a null or blank URL; the fallback then runs only
                // when landingUrl is non-null.
                if (!AndroidEmbeddedURLOpener.openUrl(context, landingUrl)) {
                    landingUrl?.let { context.openExternalLink(it) }
                }
            }
        }
    }
}
