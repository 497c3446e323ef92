package com.solrivia.mobile

import com.solrivia.mobile.ads.scene.BidExtAak
import com.solrivia.mobile.ads.scene.BidExtClickBrowser
import com.solrivia.mobile.ads.scene.BidExtSkadn

/**
 * Interface for managing ad clicks
 */
interface ClickManager {
    /**
     * Process click event
     *
     * @param url Click URL
     * @param browser Browser used to open the click
     * @param aak AAK data
     * @param skadn SKAdNetwork data
     */
    fun processClick(
        url: String?,
        browser: BidExtClickBrowser?,
        aak: BidExtAak? = null,
        skadn: BidExtSkadn? = null
    )

}
