/*
 * Gives each of the five d_2 methods a body that writes one fixed debug message under the
 * AppMetricaStub tag and returns. No argument is read, stored or checked, so null contexts,
 * callbacks or payloads pass through without error.
 */
package com.yandex.varioqub.appmetricaadapter.impl;

import android.content.Context;
import android.util.Log;

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

import java.util.LinkedHashMap;

// Fallback used when AppMetrica is not on the classpath: every call only logs.
public final class f implements d_2 {
    private static final String TAG = "AppMetricaStub";

    @Override
    public final void a(Context context, String apiKey) {
        Log.d(TAG, "Something went wrong. AppMetrica not found. Please check your dependencies");
    }

    /**
     * The callback is never invoked here, so a caller waiting on it for identifiers gets no answer
     * from this implementation.
     */
    @Override
    public final void a(
            Context context,
            AdapterIdentifiersCallback callback
    ) {
        Log.d(TAG, "Something went wrong. AppMetrica not found. Please check your dependencies");
    }

    @Override
    public final void a(byte[] eventBytes) {
        Log.d(TAG, "Something went wrong. AppMetrica not found. Please check your dependencies");
    }

    @Override
    public final void b(LinkedHashMap values) {
        Log.d(TAG, "Something went wrong. AppMetrica not found. Please check your dependencies");
    }

    @Override
    public final void c(
            Context context,
            AdapterIdentifiersCallback callback
    ) {
        Log.d(TAG, "Something went wrong. AppMetrica not found. Please check your dependencies");
    }
}
