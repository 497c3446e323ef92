/*
 * Supplies the viewer fans view model to Dagger from two inputs, the
 * StreamViewerFansListBottomSheet and a DaggerViewModelFactory of ViewerFansViewModelImpl. get()
 * pulls fresh values from both providers on each call and passes them, with the stored module, to
 * the static provideViewModel. That method delegates to the module method of the same name and
 * refuses a null result.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

public final class ViewerFansViewModelModule_ProvideViewModelFactory implements Factory<IViewerFansViewModel> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  /**
   * Factory for the concrete ViewerFansViewModelImpl, while this binding hands out the
   * IViewerFansViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<ViewerFansViewModelImpl>> factoryProvider;

  public ViewerFansViewModelModule_ProvideViewModelFactory(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ViewerFansViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IViewerFansViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideViewModelFactory create(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ViewerFansViewModelImpl>> factoryProvider) {
    return new ViewerFansViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IViewerFansViewModel provideViewModel(ViewerFansViewModelModule instance,
      StreamViewerFansListBottomSheet fragment,
      DaggerViewModelFactory<ViewerFansViewModelImpl> factory) {
    IViewerFansViewModel model = instance.provideViewModel(fragment, factory);
    // Dagger's checkNotNull throws NullPointerException on a null model, so consumers of
    // IViewerFansViewModel never get null from this path.
    Preconditions.checkNotNull(model);
    return model;
  }
}
