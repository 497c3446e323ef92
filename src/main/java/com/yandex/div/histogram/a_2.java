package com.yandex.div.histogram;

import drug.vokrug.crash.CrashCollector;

import io.reactivex.functions.Consumer;

/**
 * The app's own error consumer that R8 merged into this package under a shrunk name (it is no
 * part of the Yandex Div kit): the subscriptions of the badges store, the moderation screen and
 * the event list hand their errors to it, and it logs them through CrashCollector.
 * id is the merged-lambda number the callers pass; rethrow, when set, hands the error on after
 * logging it.
 */
public final class a_2 implements Consumer<Throwable> {
    private final int id;
    private final boolean rethrow;

    public a_2(int id, boolean rethrow) {
        this.id = id;
        this.rethrow = rethrow;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        CrashCollector.logException(throwable);
        if (rethrow && throwable instanceof Exception) {
            throw (Exception) throwable;
        }
    }
}
