/*
 * Exposes NativeAdComposables.lambda under a second name, so both fields refer to one instance.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultComposables {

    public static final ComposableLambdaImpl contentLambda = NativeAdComposables.lambda;
}
