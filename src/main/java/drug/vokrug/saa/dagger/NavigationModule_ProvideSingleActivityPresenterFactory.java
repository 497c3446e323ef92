/*
 * Supplies the SingleActivityPresenter to Dagger's graph by delegating to
 * NavigationModule.provideSingleActivityPresenter. Both get() and the static proxy follow that one
 * path, and a null from the module stops at once with a NullPointerException.
 */
package drug.vokrug.saa.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.saa.presentation.SingleActivityPresenter;

/**
 * Hands out the presenter the navigation module was built with; the factory keeps only the module.
 */
public final class NavigationModule_ProvideSingleActivityPresenterFactory implements Factory<SingleActivityPresenter> {
  private final NavigationModule module;

  public NavigationModule_ProvideSingleActivityPresenterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public SingleActivityPresenter get() {
    return proxyProvideSingleActivityPresenter(module);
  }

  public static NavigationModule_ProvideSingleActivityPresenterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideSingleActivityPresenterFactory(module);
  }

  public static SingleActivityPresenter proxyProvideSingleActivityPresenter(NavigationModule instance) {
    // The check runs on every call, so a module that returns null fails here, with Dagger's
    // message, rather than later where the presenter is used.
    return Preconditions.checkNotNull(instance.provideSingleActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
