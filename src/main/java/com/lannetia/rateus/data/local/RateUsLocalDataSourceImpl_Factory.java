/*
 * Creates the local rate-us data source from an Android Context supplied by a provider. get
 * resolves the context and delegates to newInstance, which calls the constructor.
 */
package com.lannetia.rateus.data.local;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class RateUsLocalDataSourceImpl_Factory implements Factory<RateUsLocalDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public RateUsLocalDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RateUsLocalDataSourceImpl get() {
    // Each get returns a new data source bound to whatever Context the provider yields at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static RateUsLocalDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new RateUsLocalDataSourceImpl_Factory(contextProvider);
  }

  public static RateUsLocalDataSourceImpl newInstance(Context context) {
    return new RateUsLocalDataSourceImpl(context);
  }
}
