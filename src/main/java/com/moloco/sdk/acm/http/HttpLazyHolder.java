/*
 * Holds one synchronized lazy value, computed on first access by LazyInitializer.
 */
package com.moloco.sdk.acm.http;

import kotlin.Lazy;
import kotlin.LazyKt;
import lambdas.LazyInitializer;

public abstract class HttpLazyHolder {
   public static final Lazy lazyDefaults = LazyKt.lazy(new LazyInitializer(17));
}
