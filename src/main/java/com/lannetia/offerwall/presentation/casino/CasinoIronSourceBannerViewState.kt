package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoIronSourceBannerViewState(
    val title: String,
    val text: String,
    val bannerVisible: Boolean
) : IComparableItem {
    /**
     * Every instance reports id 0, and content() covers title, text and bannerVisible.
     */
    override fun id(): Int = 0

    override fun content(): Int = title.hashCode() + text.hashCode() + bannerVisible.hashCode()

    override fun type(): KClass<*> = CasinoIronSourceBannerViewState::class
}
