package com.solrivia.mobile.bannerads

/**
 * Function object that starts a split render on the view for each request ID and show descriptor
 * received.
 */
private class SplitRenderCallback(
    private val view: BannerView,
) : (String, BannerSplitBidController.ShowDescriptor) -> Unit {
    override fun invoke(requestId: String, descriptor: BannerSplitBidController.ShowDescriptor) {
        view.startSplitRender(requestId, descriptor)
    }
}
