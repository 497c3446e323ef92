/*
 * Dagger factory that provides a String token by passing AuthStorage to
 * KamaTokenProviderModule.provideToken. The token is requested anew on every get, and a null token
 * from the module throws instead of being injected.
 */
package drug.vokrug.system.games.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.system.auth.AuthStorage;

public final class KamaTokenProviderModule_ProvideTokenFactory implements Factory<String> {
  private final KamaTokenProviderModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public KamaTokenProviderModule_ProvideTokenFactory(KamaTokenProviderModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public String get() {
    // AuthStorage is resolved on each call, so the token reflects the storage when injection
    // happens, not when the factory was created.
    return provideToken(module, authStorageProvider.get());
  }

  public static KamaTokenProviderModule_ProvideTokenFactory create(KamaTokenProviderModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new KamaTokenProviderModule_ProvideTokenFactory(module, authStorageProvider);
  }

  public static String provideToken(KamaTokenProviderModule instance, AuthStorage authStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideToken(authStorage));
  }
}
