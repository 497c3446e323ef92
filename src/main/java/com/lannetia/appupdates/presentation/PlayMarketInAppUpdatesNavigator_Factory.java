/*
 * Dagger factory that builds PlayMarketInAppUpdatesNavigator from four dependencies: the app
 * lifecycle observer, the in-app updates logging use case, the in-app updates use cases and config
 * use cases. The constructor only stores the four Providers. get() resolves each of them and
 * passes the values to newInstance, so every call to get() constructs a new navigator. create()
 * and newInstance are static entry points, one taking Providers and one taking resolved values.
 */
package com.lannetia.appupdates.presentation;

import dagger.internal.Factory;

import com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase;
import com.lannetia.appupdates.domain.InAppUpdatesUseCases;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;

public final class PlayMarketInAppUpdatesNavigator_Factory implements Factory<PlayMarketInAppUpdatesNavigator> {
  /**
   * Provider fields are kept unresolved until get(), so nothing is built when the factory itself
   * is created.
   */
  private final Provider<IAppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<InAppUpdatesLoggingUseCase> loggingUseCaseProvider;

  private final Provider<InAppUpdatesUseCases> inAppUpdatesUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public PlayMarketInAppUpdatesNavigator_Factory(
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider,
      Provider<InAppUpdatesLoggingUseCase> loggingUseCaseProvider,
      Provider<InAppUpdatesUseCases> inAppUpdatesUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.loggingUseCaseProvider = loggingUseCaseProvider;
    this.inAppUpdatesUseCasesProvider = inAppUpdatesUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public PlayMarketInAppUpdatesNavigator get() {
    // The providers are resolved left to right in constructor order: lifecycle observer, logging,
    // updates use cases, then config.
    return newInstance(appLifecycleObserverProvider.get(), loggingUseCaseProvider.get(), inAppUpdatesUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static PlayMarketInAppUpdatesNavigator_Factory create(
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider,
      Provider<InAppUpdatesLoggingUseCase> loggingUseCaseProvider,
      Provider<InAppUpdatesUseCases> inAppUpdatesUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new PlayMarketInAppUpdatesNavigator_Factory(appLifecycleObserverProvider, loggingUseCaseProvider, inAppUpdatesUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Parameters are forwarded positionally, so their order here has to line up with the navigator
   * constructor's parameter order.
   */
  public static PlayMarketInAppUpdatesNavigator newInstance(IAppLifecycleObserver appLifecycleObserver, InAppUpdatesLoggingUseCase loggingUseCase, InAppUpdatesUseCases inAppUpdatesUseCases, IConfigUseCases configUseCases) {
    return new PlayMarketInAppUpdatesNavigator(appLifecycleObserver, loggingUseCase, inAppUpdatesUseCases, configUseCases);
  }
}
