/*
 * Routes display tracking for the request through the view's split-bid controller, then shows the
 * descriptor's ad size and load result.
 */
package com.solrivia.mobile.bannerads

private class SplitRenderShow(
    private val view: BannerView,
    private val requestId: String,
    private val descriptor: BannerSplitBidController.ShowDescriptor,
) {
    suspend fun run() {
        val controller = view.splitBid
        // Routing happens before show, so it has already taken place even if show throws.
        controller.routeDisplayTracking(requestId)
        view.show(descriptor.adSize, descriptor.result.loadResult)
    }
}
