/*
 * Provides an ICommandNavigator for the TTS paid fragment graph. get() fetches the current
 * VideoStreamTtsPaidFragment and a DaggerViewModelFactory for CommandNavigatorViewModel. It lets
 * TtsPaidsFragmentViewModelModule produce the navigator from them, then rejects a null result
 * before returning it.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final TtsPaidsFragmentViewModelModule module;

  private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;

  /**
   * Supplies the factory for CommandNavigatorViewModel; the module uses it alongside the fragment
   * to obtain the navigator.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    // Both providers are queried on every call, fragment first and factory second, as the static
    // method expects.
    return provideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory create(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static path doing the same as get() for callers that already hold the module, fragment and
   * factory.
   */
  public static ICommandNavigator provideCommandNavigator(TtsPaidsFragmentViewModelModule instance,
      VideoStreamTtsPaidFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
    // If the module returns null this throws a NullPointerException, so a missing navigator
    // surfaces during injection rather than at its first use.
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
