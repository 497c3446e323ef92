/*
 * Provides INavigationCommandProvider for the viewer fans bottom sheet from the same two inputs as
 * the command navigator binding: the StreamViewerFansListBottomSheet and a DaggerViewModelFactory
 * of CommandNavigatorViewModel. get() fetches both from their providers on each call and passes
 * them, with the stored module, to the static provideNavigationCommandProvider. That method
 * delegates to the module method of the same name and rejects a null result.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

public final class ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  /**
   * Same factory type as in the command navigator binding, so a change to
   * CommandNavigatorViewModel affects both bindings.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideNavigationCommandProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory create(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideNavigationCommandProvider(
      ViewerFansViewModelModule instance, StreamViewerFansListBottomSheet fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // The navigation command provider is built by the module from the fragment and factory given;
    // nothing here alters the result.
    INavigationCommandProvider provider = instance.provideNavigationCommandProvider(fragment, factory);
    // A null result raises NullPointerException through Dagger's Preconditions, failing injection
    // instead of handing on an unusable provider.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
