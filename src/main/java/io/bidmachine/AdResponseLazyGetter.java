/*
 * Defers building a description of one AdResponse until get is called, with the token choosing
 * which of nineteen static helpers produces it. Nothing is cached, so each get call recomputes the
 * value.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseLazyGetter implements LazyValue {

    public final AdResponse adResponse;
    public final int token;

    public AdResponseLazyGetter(AdResponse adResponse, int token) {
        this.token = token;
        this.adResponse = adResponse;
    }

    @Override
    public final Object get() {
        switch (token) {
            // Token 0 is the only one that passes the response to AdRequest. Tokens 1 to 6 use
            // AdResponse, and 16 upward use AdResponseManager.
            case 0:
                return AdRequest.describeResponse(adResponse);
            case 1:
                return AdResponse.describeStatus(adResponse);
            case 2:
                return AdResponse.describeState(adResponse);
            case 3:
                return AdResponse.describeDetails(adResponse);
            case 4:
                return AdResponse.describeExpiration(adResponse);
            case 5:
                return AdResponse.describeAd(adResponse);
            case 6:
                return AdResponse.describeResult(adResponse);
            // Tokens 7 to 15 describe callback events in the same order as the events
            // AdProcessDispatcher fires for tokens 4 to 12. Destroy maps 7 to 4, and so on, each
            // offset by three.
            case 7:
                return AdResponse.AdProcessCallbackComposite.describeDestroy(adResponse);
            case 8:
                return AdResponse.AdProcessCallbackComposite.describeLoadSuccess(adResponse);
            case 9:
                return AdResponse.AdProcessCallbackComposite.describeExpired(adResponse);
            case 10:
                return AdResponse.AdProcessCallbackComposite.describeClicked(adResponse);
            case 11:
                return AdResponse.AdProcessCallbackComposite.describeImpression(adResponse);
            case 12:
                return AdResponse.AdProcessCallbackComposite.describeShown(adResponse);
            case 13:
                return AdResponse.AdProcessCallbackComposite.describeClosed(adResponse);
            case 14:
                return AdResponse.AdProcessCallbackComposite.describeFillAd(adResponse);
            case 15:
                return AdResponse.AdProcessCallbackComposite.describeFinished(adResponse);
            case 16:
                return AdResponseManager.describeAdded(adResponse);
            case 17:
                return AdResponseManager.describeRemoved(adResponse);
            // Every token from 18 up, and any negative token, ends here and describes the response
            // as released.
            default:
                return AdResponseManager.describeReleased(adResponse);
        }
    }
}
