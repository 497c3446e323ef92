/*
 * Holds a single process-wide lazy slot created on first read by ServiceFactory(11).
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created executor service. */
public abstract class ExecutorServices {
    public static final Lazy executorProvider = LazyKt.lazy(new ServiceFactory(11));
}
