/*
 * Builds one shared ComposableLambdaImpl at class load from 1019496058,
 * DefaultContentLambda.instance and false.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NativeAdComposables {

    public static final ComposableLambdaImpl lambda = ComposableLambdaKt.c(1019496058, DefaultContentLambda.instance, false);
}
