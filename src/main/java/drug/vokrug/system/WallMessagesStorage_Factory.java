/*
 * Builds a new WallMessagesStorage on each get call. It pulls an ads component, a users repository
 * and a timer from their providers, passes them to the constructor, then runs the members injector
 * on the new instance before returning it. The static create method is shorthand for the
 * constructor with the same four arguments.
 */
package drug.vokrug.system;

import dagger.MembersInjector;
import dagger.internal.Factory;

import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;

import javax.inject.Provider;

public final class WallMessagesStorage_Factory implements Factory<WallMessagesStorage> {
  /**
   * Providers are kept rather than their values, so each get obtains fresh dependencies at call
   * time.
   */
  private final MembersInjector<WallMessagesStorage> wallMessagesStorageMembersInjector;
  private final Provider<AdsComponent> adsComponentProvider;
  private final Provider<UsersRepository> usersProvider;
  private final Provider<TimerComponent> timerProvider;

  public WallMessagesStorage_Factory(
      MembersInjector<WallMessagesStorage> wallMessagesStorageMembersInjector,
      Provider<AdsComponent> adsComponentProvider,
      Provider<UsersRepository> usersProvider,
      Provider<TimerComponent> timerProvider) {
    this.wallMessagesStorageMembersInjector = wallMessagesStorageMembersInjector;
    this.adsComponentProvider = adsComponentProvider;
    this.usersProvider = usersProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public WallMessagesStorage get() {
    WallMessagesStorage instance = new WallMessagesStorage(
            adsComponentProvider.get(), usersProvider.get(), timerProvider.get());
    // Member injection follows construction, so the constructor cannot rely on any injected
    // fields.
    wallMessagesStorageMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WallMessagesStorage> create(
      MembersInjector<WallMessagesStorage> wallMessagesStorageMembersInjector,
      Provider<AdsComponent> adsComponentProvider,
      Provider<UsersRepository> usersProvider,
      Provider<TimerComponent> timerProvider) {
    return new WallMessagesStorage_Factory(
        wallMessagesStorageMembersInjector, adsComponentProvider, usersProvider, timerProvider);
  }
}
