/*
 * Supplies a banner dependency on demand as a zero-argument Kotlin function. Kind 0 calls
 * BannerView.createAdService and any other kind calls createSplitBidController, both with the
 * captured view.
 */
package com.solrivia.mobile.bannerads;

import kotlin.jvm.functions.Function0;

public final class BannerSupplier implements Function0 {
    public final int kind;
    public final BannerView bannerView;

    public BannerSupplier(BannerView bannerView, int kind) {
        this.kind = kind;
        this.bannerView = bannerView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BannerView bannerView = this.bannerView;
        switch (kind) {
            case 0:
                return BannerView.createAdService(bannerView);
            default:
                return BannerView.createSplitBidController(bannerView);
        }
    }
}
