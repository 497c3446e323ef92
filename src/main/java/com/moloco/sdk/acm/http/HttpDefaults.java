/*
 * Holds shared static HTTP settings: a mutable Ktor client, a user agent string and one
 * synchronized lazy value.
 */
package com.moloco.sdk.acm.http;

import io.ktor.client.HttpClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import lambdas.LazyInitializer;

public abstract class HttpDefaults {
   public static HttpClient httpClient;
   public static String userAgent;
   public static final Lazy lazyConfig = LazyKt.lazy(new LazyInitializer(16));
}
