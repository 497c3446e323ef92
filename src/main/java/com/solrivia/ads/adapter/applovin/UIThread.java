package com.solrivia.ads.adapter.applovin;

import android.os.Handler;
import android.os.Looper;

import com.solrivia.mobile.SolriviaMobile;
import com.solrivia.mobile.logger.LogSource;

import java.util.HashMap;
import java.util.Map;

public class UIThread {
    private static Handler handler;

    private static void runGuarded(Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("adapter", "applovin");
                params.put("error", t.toString());
                StackTraceElement[] frames = t.getStackTrace();
                if (frames.length > 0) {
                    params.put("", frames[0].toString());
                }
                SolriviaMobile.sendEvent("adapter-callback-failed", params, LogSource.APPLOVIN_ADAPTER);
            } catch (Throwable ignored) {
                // Never let a logging failure cascade
            }
        }
    }

    public static Runnable guard(Runnable r) {
        return () -> runGuarded(r);
    }

    public static void runSafely(Runnable r) {
        runGuarded(r);
    }

    private static synchronized Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void runOnUiThread(Runnable r) {
        Runnable safe = guard(r);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            safe.run();
        } else {
            mainHandler().post(safe);
        }
    }

    public static void runOnUiThreadAsync(Runnable r) {
        mainHandler().post(guard(r));
    }
}
