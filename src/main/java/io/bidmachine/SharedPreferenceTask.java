/*
 * Wraps either a BMError, for describing a tracked error through get, or a Context, for saving one
 * preference value through run. The token is passed to the helper in both cases.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

public final class SharedPreferenceTask implements LazyValue, ThrowableRunnable {

    public final Object payload;
    public final int token;

    public SharedPreferenceTask(int token, BMError payload) {
        this.token = token;
        this.payload = payload;
    }

    public SharedPreferenceTask(Context payload, int token) {
        this.payload = payload;
        this.token = token;
    }

    @Override
    public Object get() {
        // Only objects built with the BMError constructor can answer get; one built with a Context
        // throws ClassCastException here. The reverse holds for run.
        return BidMachineEventTracker.describeTrackedError(token, (BMError) payload);
    }

    @Override
    public void run() {
        Context c = (Context) this.payload;
        BidMachineSharedPreference.saveValue(this.token, c);
    }
}
