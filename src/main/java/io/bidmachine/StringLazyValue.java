/*
 * Defers describing one string until get runs, with the token choosing among thirteen static
 * helpers in BidTokenManager, NetworkConfigFactory, NetworkRegistry's load task, BidMachine,
 * BidMachineFetcher and UrlProvider. Nothing is cached, so each get call builds the description
 * again.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class StringLazyValue implements LazyValue {

    public final String strValue;
    public final int token;

    public StringLazyValue(String strValue, int token) {
        this.token = token;
        this.strValue = strValue;
    }

    @Override
    public final Object get() {
        switch (token) {
            case 0:
                return BidTokenManager.describeTokenString(strValue);
            case 1:
                return BidTokenManager.describeCachedToken(strValue);
            case 2:
                return NetworkConfigFactory.describeNetwork(strValue);
            case 3:
                return NetworkConfigFactory.describeMissing(strValue);
            case 4:
                return NetworkConfigFactory.describeInvalid(strValue);
            case 5:
                return NetworkConfigFactory.describeLoaded(strValue);
            case 6:
                return NetworkRegistry.NetworkLoadTask.describeNetworkName(strValue);
            case 7:
                return BidMachine.describeId(strValue);
            case 8:
                return BidMachine.describeName(strValue);
            case 9:
                return BidMachine.describeUrl(strValue);
            case 10:
                return BidMachine.describeText(strValue);
            case 11:
                return BidMachineFetcher.describeKey(strValue);
            // Tokens from 12 up, and any negative token, go to UrlProvider.
            default:
                return UrlProvider.describeUrl(strValue);
        }
    }
}
