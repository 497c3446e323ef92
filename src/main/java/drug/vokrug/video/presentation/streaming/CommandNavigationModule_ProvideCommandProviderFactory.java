/*
 * Supplies the INavigationCommandProvider binding by passing the VideoStreamingControlsFragment
 * from its provider to CommandNavigationModule.provideCommandProvider. The fragment is fetched
 * again on each get().
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import javax.inject.Provider;

public final class CommandNavigationModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final CommandNavigationModule module;

  /**
   * Source of the fragment that the command provider is derived from. The binding is only as
   * current as the fragment this provider returns at the time get() is called.
   */
  private final Provider<VideoStreamingControlsFragment> fragmentProvider;

  public CommandNavigationModule_ProvideCommandProviderFactory(CommandNavigationModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideCommandProvider(module, fragmentProvider.get());
  }

  public static CommandNavigationModule_ProvideCommandProviderFactory create(
      CommandNavigationModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider) {
    return new CommandNavigationModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideCommandProvider(CommandNavigationModule instance,
      VideoStreamingControlsFragment fragment) {
    // Throws a NullPointerException if the module returns null. The fragment's commandsProvider
    // field is therefore never set to null through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandProvider(fragment));
  }
}
