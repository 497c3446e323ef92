/*
 * Holds one synchronized lazy value, built on first access by LazyInitializer.
 */
package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;
import kotlin.LazyKt;
import lambdas.LazyInitializer;

public abstract class OrtbDefaults {
   public static final Lazy lazyDefaults = LazyKt.lazy(new LazyInitializer(21));
}
