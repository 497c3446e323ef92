package com.yandex.div.histogram;

import drug.vokrug.crash.CrashCollector;

import io.reactivex.functions.Consumer;

/**
 * The app's own error consumer that R8 merged into this package under a shrunk name (it is no
 * part of the Yandex Div kit): the subscriptions of the badges store, the moderation screen and
 * the event list hand their errors to it, and it logs them through CrashCollector.
 * The callers build it with the merged-lambda number 15 and the flag false; both are kept as
 * given.
 */
public final class a_2 implements Consumer<Throwable> {
    private final int id;
    private final boolean flag;

    public a_2(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    @Override
    public void accept(Throwable throwable) {
        // Handling the error here keeps RxJava from treating it as unhandled. It is only logged
        // and never rethrown.
        CrashCollector.logException(throwable);
    }
}
