// Stand-in for the Fyber SDK's com.fyber.requesters.OfferWallRequester (not served on Maven
// Central). There is no offer wall behind it: every request answers that no offers are available.
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public final class OfferWallRequester {
    private final RequestCallback callback;
    private boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    /**
     * Asks no server: always answers onAdNotAvailable.
     */
    public void request(Context context) {
        callback.onAdNotAvailable(AdFormat.OFFER_WALL);
    }
}
