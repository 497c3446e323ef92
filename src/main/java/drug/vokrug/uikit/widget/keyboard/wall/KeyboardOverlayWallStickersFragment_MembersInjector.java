package drug.vokrug.uikit.widget.keyboard.wall;

import drug.vokrug.broadcast.IBroadcastTemplatesRepository;

import yc.b;

public final class KeyboardOverlayWallStickersFragment_MembersInjector implements b {
  private final dn.a_2 broadcastTemplatesRepositoryProvider;

  public KeyboardOverlayWallStickersFragment_MembersInjector(
      dn.a_2 broadcastTemplatesRepositoryProvider) {
    this.broadcastTemplatesRepositoryProvider = broadcastTemplatesRepositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails here with ClassCastException before the repository is fetched.
    injectMembers((KeyboardOverlayWallStickersFragment) instance);
  }

  public void injectMembers(KeyboardOverlayWallStickersFragment instance) {
    // The repository is requested from the provider on every injection.
    injectBroadcastTemplatesRepository(instance,
        (IBroadcastTemplatesRepository) broadcastTemplatesRepositoryProvider.get());
  }

  public static b create(
      dn.a_2 broadcastTemplatesRepositoryProvider) {
    return new KeyboardOverlayWallStickersFragment_MembersInjector(broadcastTemplatesRepositoryProvider);}

  public static void injectBroadcastTemplatesRepository(
      KeyboardOverlayWallStickersFragment instance,
      IBroadcastTemplatesRepository broadcastTemplatesRepository) {
    // Direct field write: the field must stay non-private for this package-level access.
    instance.broadcastTemplatesRepository = broadcastTemplatesRepository;
  }
}
