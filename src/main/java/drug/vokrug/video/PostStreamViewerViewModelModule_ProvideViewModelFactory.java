package drug.vokrug.video;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Yields the fragment's view model through the module, using a factory typed for
 * PostStreamViewerViewModel.
 */
public final class PostStreamViewerViewModelModule_ProvideViewModelFactory implements ad.c_2 {
  private final PostStreamViewerViewModelModule module;

  private final dn.a_2 fragmentProvider;

  private final dn.a_2 factoryProvider;

  public PostStreamViewerViewModelModule_ProvideViewModelFactory(
      PostStreamViewerViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PostStreamViewerViewModelModule_ProvideViewModelFactory create(
      PostStreamViewerViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    return new PostStreamViewerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IPostStreamViewerViewModel provideViewModel(PostStreamViewerViewModelModule instance,
      PostStreamViewerFragment fragment,
      DaggerViewModelFactory<PostStreamViewerViewModel> factory) {
    IPostStreamViewerViewModel viewModel = instance.provideViewModel(fragment, factory);
    a.a_2.h(viewModel);
    return viewModel;
  }

  @Override
  public IPostStreamViewerViewModel get() {
    // The factory is cast to the raw DaggerViewModelFactory type, so its type argument is not
    // checked here.
    return provideViewModel(module, (PostStreamViewerFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
  }
}
