/*
 * Defers describing one BidToken until get is called. Type 0 uses BidTokenManager's token
 * description, and any other type uses the expiration listener's description of an expired token.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class BidTokenLazyValue implements LazyValue {

    public final BidToken token;
    public final int type;

    public BidTokenLazyValue(BidToken token, int type) {
        this.token = token;
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return BidTokenManager.describeToken(token);
            default:
                return BidTokenManager.BidTokenExpirationListener.describeExpiredToken(token);
        }
    }
}
