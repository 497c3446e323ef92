/*
 * Builds BroadcastNavigator instances from three providers, for user use cases, broadcast use
 * cases and the regions component. The constructor and create() only store the providers. get()
 * pulls one value from each, in that order, and hands them to newInstance(), which calls the
 * constructor directly.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.user.IUserUseCases;

public final class BroadcastNavigator_Factory implements Factory<BroadcastNavigator> {

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<RegionsComponent> regionsComponentProvider;

  public BroadcastNavigator_Factory(Provider<IUserUseCases> userUseCasesProvider, Provider<IBroadcastUseCases> broadcastUseCasesProvider, Provider<RegionsComponent> regionsComponentProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.regionsComponentProvider = regionsComponentProvider;
  }

  /**
   * Calls every provider's get() anew on each call, so each call returns a fresh
   * BroadcastNavigator; whether its dependencies are shared depends on how those providers are
   * scoped.
   */
  @Override
  public BroadcastNavigator get() {
    return newInstance(
        userUseCasesProvider.get(), 
        broadcastUseCasesProvider.get(), 
        regionsComponentProvider.get());
  }

  /**
   * Static equivalent of the constructor; nothing is resolved until get().
   */
  public static BroadcastNavigator_Factory create(Provider<IUserUseCases> userUseCasesProvider, Provider<IBroadcastUseCases> broadcastUseCasesProvider, Provider<RegionsComponent> regionsComponentProvider) {    return new BroadcastNavigator_Factory(userUseCasesProvider, broadcastUseCasesProvider, regionsComponentProvider);
  }

  /** Proxies {@link BroadcastNavigator#BroadcastNavigator(IUserUseCases,IBroadcastUseCases,RegionsComponent)}. */
  public static BroadcastNavigator newInstance(IUserUseCases userUseCases, IBroadcastUseCases broadcastUseCases, RegionsComponent regionsComponent) {
    return new BroadcastNavigator(userUseCases, broadcastUseCases, regionsComponent);
  }
}
