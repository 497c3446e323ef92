/*
 * Provides the ICommandNavigator for the viewer fans bottom sheet from two inputs, the
 * StreamViewerFansListBottomSheet and a DaggerViewModelFactory of CommandNavigatorViewModel. get()
 * resolves both providers anew on each call and delegates to the static provideCommandNavigator,
 * which calls the module method of the same name and refuses a null result.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

public final class ViewerFansViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  /**
   * Typed to CommandNavigatorViewModel, the same view model factory type that the navigation
   * command provider binding takes, so both bindings are built from the same kind of input.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public ViewerFansViewModelModule_ProvideCommandNavigatorFactory(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    // Fragment and factory are fetched every time; whether the same navigator comes back across
    // calls depends entirely on the module method.
    return provideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideCommandNavigatorFactory create(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new ViewerFansViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideCommandNavigator(ViewerFansViewModelModule instance,
      StreamViewerFansListBottomSheet fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
    // Throws NullPointerException if the module returns null, so a missing navigator stops
    // injection at this point.
    Preconditions.checkNotNull(navigator);
    return navigator;
  }
}
