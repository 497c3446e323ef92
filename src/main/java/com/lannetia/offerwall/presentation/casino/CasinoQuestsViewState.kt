/*
 * Holds the screen's ordered item list and the promo banner flag.
 */
package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

data class CasinoQuestsViewState(
    val casinoQuests: List<IComparableItem>,
    val promoBannerVisible: Boolean
)
