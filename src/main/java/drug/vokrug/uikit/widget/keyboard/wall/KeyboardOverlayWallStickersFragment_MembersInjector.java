/*
 * Sets the broadcastTemplatesRepository field of a KeyboardOverlayWallStickersFragment:
 * injectMembers(Object) casts and forwards to the typed overload, which takes one repository from
 * the provider and assigns it through the static setter. create wraps the provider in a new
 * injector.
 */
package drug.vokrug.uikit.widget.keyboard.wall;

import drug.vokrug.broadcast.IBroadcastTemplatesRepository;

import dagger.MembersInjector;

public final class KeyboardOverlayWallStickersFragment_MembersInjector implements MembersInjector {
  private final javax.inject.Provider broadcastTemplatesRepositoryProvider;

  public KeyboardOverlayWallStickersFragment_MembersInjector(
      javax.inject.Provider broadcastTemplatesRepositoryProvider) {
    this.broadcastTemplatesRepositoryProvider = broadcastTemplatesRepositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((KeyboardOverlayWallStickersFragment) instance);
  }

  public void injectMembers(KeyboardOverlayWallStickersFragment instance) {
    // The provider is queried on every injection, so repeated calls may assign different
    // repositories unless the provider returns a shared one.
    injectBroadcastTemplatesRepository(instance,
        (IBroadcastTemplatesRepository) broadcastTemplatesRepositoryProvider.get());
  }

  public static MembersInjector create(
      javax.inject.Provider broadcastTemplatesRepositoryProvider) {
    return new KeyboardOverlayWallStickersFragment_MembersInjector(broadcastTemplatesRepositoryProvider);}

  public static void injectBroadcastTemplatesRepository(
      KeyboardOverlayWallStickersFragment instance,
      IBroadcastTemplatesRepository broadcastTemplatesRepository) {
    instance.broadcastTemplatesRepository = broadcastTemplatesRepository;
  }
}
