/*
 * Lazily builds a description of one AdRequest through BidMachineFetcher. Token 0 describes the
 * request and any other token describes its result, computed only when get is called.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdRequestFetcherLazyValue implements LazyValue {

    public final AdRequest request;
    public final int token;

    public AdRequestFetcherLazyValue(AdRequest request, int token) {
        this.token = token;
        this.request = request;
    }

    @Override
    public final Object get() {
        switch (token) {
            case 0:
                return BidMachineFetcher.describeRequest(request);
            default:
                return BidMachineFetcher.describeRequestResult(request);
        }
    }
}
