/*
 * Binds a Context to both a throwing runnable and a lazy value. run performs one setup or load
 * step chosen by the token, while get always describes the build for the context and ignores the
 * token.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

public final class ContextTask implements ThrowableRunnable, LazyValue {

    public final Context context;
    public final int token;

    public ContextTask(Context context, int token) {
        this.token = token;
        this.context = context;
    }

    @Override
    public Object get() {
        return BuildInfo.describeBuild(context);
    }

    @Override
    public void run() {
        switch (token) {
            case 0:
                BidMachineImpl.setupContext(context);
                break;
            case 1:
                BidMachineImpl.finishSetup(context);
                break;
            // Tokens other than 0 and 1 load stored preference values for the context.
            default:
                BidMachineSharedPreference.loadValues(context);
                break;
        }
    }
}
