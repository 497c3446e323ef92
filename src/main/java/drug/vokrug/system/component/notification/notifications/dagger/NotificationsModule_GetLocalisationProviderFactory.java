/*
 * Wraps NotificationsModule's ILocalisationProvider in a Dagger Factory that keeps the module
 * given at construction and calls its getLocalisationProvider on every get(); whether the same
 * object comes back depends on the module.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import drug.vokrug.notifications.push.domain.ILocalisationProvider;

public final class NotificationsModule_GetLocalisationProviderFactory implements Factory {
  private final NotificationsModule module;

  public NotificationsModule_GetLocalisationProviderFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetLocalisationProviderFactory create(
      NotificationsModule module) {
    return new NotificationsModule_GetLocalisationProviderFactory(module);
  }

  /**
   * Static entry point used by get(); a caller holding a module can resolve the provider without a
   * factory, and a null result ends in NullPointerException.
   */
  public static ILocalisationProvider getLocalisationProvider(NotificationsModule instance) {
    ILocalisationProvider localisationProvider = instance.getLocalisationProvider();
    // The result passes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(localisationProvider);
    return localisationProvider;
  }

  @Override
  public ILocalisationProvider get() {
    return getLocalisationProvider(module);
  }
}
