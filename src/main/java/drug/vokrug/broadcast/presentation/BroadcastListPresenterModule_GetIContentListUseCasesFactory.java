/*
 * A Dagger factory that supplies IContentListUseCases by calling
 * BroadcastListPresenterModule.getIContentListUseCases. It holds the module and three providers
 * for broadcast use cases, ad use cases and a Bundle. Each get() resolves every provider afresh
 * and passes the values through the static proxy, which rejects a null result. This factory keeps
 * no cached instance, so repeated calls reach the module each time. create is a static way to
 * build the factory with the same arguments as the constructor.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.contentlist.domain.IContentListUseCases;

import javax.inject.Provider;

public final class BroadcastListPresenterModule_GetIContentListUseCasesFactory implements Factory<IContentListUseCases> {
  private final BroadcastListPresenterModule module;
  private final Provider<IBroadcastUseCases> useCasesProvider;
  private final Provider<IAdsUseCases> adUseCasesProvider;
  private final Provider<Bundle> bundleProvider;

  public BroadcastListPresenterModule_GetIContentListUseCasesFactory(
      BroadcastListPresenterModule module,
      Provider<IBroadcastUseCases> useCasesProvider, Provider<IAdsUseCases> adUseCasesProvider, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
    this.adUseCasesProvider = adUseCasesProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IContentListUseCases get() {
    // Delegates to the static path, so get() and provideInstance behave the same.
    return provideInstance(module, useCasesProvider, adUseCasesProvider, bundleProvider);
  }

  public static IContentListUseCases provideInstance(BroadcastListPresenterModule module, Provider<IBroadcastUseCases> useCasesProvider, Provider<IAdsUseCases> adUseCasesProvider, Provider<Bundle> bundleProvider) {
    // The three providers are resolved in argument order on every call, and their results go
    // straight to the module method.
    return proxyGetIContentListUseCases(module, useCasesProvider.get(), adUseCasesProvider.get(), bundleProvider.get());
  }

  public static BroadcastListPresenterModule_GetIContentListUseCasesFactory create(BroadcastListPresenterModule module, Provider<IBroadcastUseCases> useCasesProvider, Provider<IAdsUseCases> adUseCasesProvider, Provider<Bundle> bundleProvider) {
    return new BroadcastListPresenterModule_GetIContentListUseCasesFactory(module, useCasesProvider, adUseCasesProvider, bundleProvider);
  }

  /** Proxies {@link BroadcastListPresenterModule#getIContentListUseCases(IBroadcastUseCases, IAdsUseCases, Bundle)}. */
  public static IContentListUseCases proxyGetIContentListUseCases(BroadcastListPresenterModule instance, IBroadcastUseCases useCases, IAdsUseCases adUseCases, Bundle arguments) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to callers.
    return Preconditions.checkNotNull(
        instance.getIContentListUseCases(useCases, adUseCases, arguments), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
