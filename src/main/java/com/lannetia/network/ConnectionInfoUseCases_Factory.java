/*
 * Dagger factory that builds a ConnectionInfoUseCases from a Context. get() asks the held provider
 * for a Context on every call and passes it to newInstance, which calls the constructor directly.
 * create() only wraps the provider and builds nothing yet.
 */
package com.lannetia.network;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ConnectionInfoUseCases_Factory implements Factory<ConnectionInfoUseCases> {
  private final Provider<Context> contextProvider;

  public ConnectionInfoUseCases_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionInfoUseCases get() {
    // A new ConnectionInfoUseCases is built on every call; only the provider decides whether the
    // Context is shared.
    return newInstance(contextProvider.get());
  }

  public static ConnectionInfoUseCases_Factory create(Provider<Context> contextProvider) {
    return new ConnectionInfoUseCases_Factory(contextProvider);
  }

  public static ConnectionInfoUseCases newInstance(Context context) {
    return new ConnectionInfoUseCases(context);
  }
}
