/*
 * Holds two untyped arguments and a token, and builds a description from them only when get is
 * called. The token picks the static helper and decides how arg0 and arg1 are cast. A token paired
 * with the wrong argument types fails with ClassCastException inside get rather than at
 * construction.
 */
package io.bidmachine;

import com.explorestack.protobuf.MessageOrBuilder;

import io.bidmachine.utils.lazy.LazyValue;

import java.net.URLConnection;
import java.util.List;

public final class ArgsLazyValue implements LazyValue {

    public final Object arg0;
    public final Object arg1;
    public final int token;

    public ArgsLazyValue(int token, Object arg0, Object arg1) {
        this.token = token;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object get() {
        switch (token) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.describeCallbackResponse((AdResponse.AdProcessCallbackComposite) arg0, (AdResponse) arg1);
            case 1:
                return ProtoLogger.formatMessage((String) arg0, (MessageOrBuilder) arg1);
            case 2:
                return AdRequest.describeValue((String) arg0, (Double) arg1);
            case 3:
                return AdRequest.describeNetworkConfig((NetworkConfig) arg0, (String) arg1);
            case 4:
                return ApiRequest.describeFailure((Throwable) arg0, (URLConnection) arg1);
            case 5:
                return BidMachine.describeList((String) arg0, (List) arg1);
            // Tokens outside 0 to 5 describe a BidMachineAd together with a String.
            default:
                return BidMachineAd.describeAd((BidMachineAd) arg0, (String) arg1);
        }
    }
}
