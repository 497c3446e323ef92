/*
 * Builds StartupNavigator instances from a context, a SingleActivityPresenter and a common
 * navigator. get() and provideInstance resolve all three Providers at the moment of each call,
 * while newStartupNavigator takes values already resolved. create() only stores the Providers, so
 * nothing is resolved until get() runs.
 */
package drug.vokrug.saa.presentation;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;

import javax.inject.Provider;

public final class StartupNavigator_Factory implements Factory<StartupNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<SingleActivityPresenter> presenterProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public StartupNavigator_Factory(Provider<Context> contextProvider,
      Provider<SingleActivityPresenter> presenterProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  /**
   * Each call builds a new StartupNavigator; this factory keeps no instance between calls.
   */
  @Override
  public StartupNavigator get() {
    return provideInstance(contextProvider, presenterProvider, commonNavigatorProvider);
  }

  /**
   * The Providers are read in constructor order: context, then presenter, then navigator. Any
   * failure in one stops the construction.
   */
  public static StartupNavigator provideInstance(Provider<Context> contextProvider,
      Provider<SingleActivityPresenter> presenterProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new StartupNavigator(contextProvider.get(), presenterProvider.get(), commonNavigatorProvider.get());
  }

  public static StartupNavigator_Factory create(Provider<Context> contextProvider,
      Provider<SingleActivityPresenter> presenterProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new StartupNavigator_Factory(contextProvider, presenterProvider, commonNavigatorProvider);
  }

  /**
   * Skips the Providers entirely, for callers that already hold the three dependencies.
   */
  public static StartupNavigator newStartupNavigator(Context context, SingleActivityPresenter presenter,
      ICommonNavigator commonNavigator) {
    return new StartupNavigator(context, presenter, commonNavigator);
  }
}
