/*
 * Supplies AuthStorage to Dagger: each get() takes a Context from the provider and builds a new
 * AuthStorage, so no instance is cached here.
 */
package drug.vokrug.system.auth;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class AuthStorage_Factory implements Factory<AuthStorage> {
  private final Provider<Context> ctxProvider;

  public AuthStorage_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AuthStorage get() {
    return newInstance(ctxProvider.get());
  }

  public static AuthStorage_Factory create(Provider<Context> ctxProvider) {
    return new AuthStorage_Factory(ctxProvider);
  }

  /**
   * Builds the storage directly from a given Context without going through a provider.
   */
  public static AuthStorage newInstance(Context ctx) {
    return new AuthStorage(ctx);
  }
}
