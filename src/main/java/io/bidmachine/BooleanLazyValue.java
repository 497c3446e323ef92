/*
 * Defers describing a Boolean through BidMachine until get runs. Token 0 uses describeFlag, and
 * any other token uses describeSetting.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class BooleanLazyValue implements LazyValue {

    public final Boolean value;
    public final int token;

    public BooleanLazyValue(int token, Boolean value) {
        this.token = token;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (token) {
            case 0:
                return BidMachine.describeFlag(value);
            default:
                return BidMachine.describeSetting(value);
        }
    }
}
