/*
 * Creates GoogleRateUsLauncher objects for Dagger from a Context provider; get resolves the
 * Context and constructs a new launcher every time.
 */
package com.lannetia.rateus.presentation;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class GoogleRateUsLauncher_Factory implements Factory<GoogleRateUsLauncher> {
  private final Provider<Context> contextProvider;

  public GoogleRateUsLauncher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GoogleRateUsLauncher_Factory create(Provider<Context> contextProvider) {
    return new GoogleRateUsLauncher_Factory(contextProvider);
  }

  public static GoogleRateUsLauncher newInstance(Context context) {
    return new GoogleRateUsLauncher(context);
  }

  @Override // javax.inject.Provider
  public GoogleRateUsLauncher get() {
    // The Context is fetched per call, so which Context each launcher keeps depends on how the
    // provider is bound.
    return newInstance(this.contextProvider.get());
  }
}
