/*
 * Carries one BMError either to an ad process callback, through execute, or into a description,
 * through get, with the token choosing the path.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class BMErrorExecutable implements Executable, LazyValue {

    public final int token;
    public final BMError error;

    public BMErrorExecutable(int token, BMError error) {
        this.token = token;
        this.error = error;
    }

    @Override
    public void execute(Object o) {
        AdProcessCallback callback = (AdProcessCallback) o;
        // Token 0 reports a load failure to the callback, and every other token reports a show
        // failure.
        switch (token) {
            case 0:
                AdResponse.AdProcessCallbackComposite.notifyLoadFail(error, callback);
                break;
            default:
                AdResponse.AdProcessCallbackComposite.notifyShowFail(error, callback);
                break;
        }
    }

    @Override
    public Object get() {
        switch (token) {
            case 1:
                return AdResponse.AdProcessCallbackComposite.describeLoadFail(error);
            case 3:
                return AdResponse.AdProcessCallbackComposite.describeShowFail(error);
            case 4:
                return BidMachineEventTracker.describeError(error);
            // Token 0, token 2 and every token besides 1, 3 and 4 describe the error through
            // AdRequest.
            default:
                return AdRequest.describeError(error);
        }
    }
}
