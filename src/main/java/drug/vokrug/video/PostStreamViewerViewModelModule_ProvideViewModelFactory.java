/*
 * Supplies the post-stream viewer's view model by handing the fragment and a
 * DaggerViewModelFactory to the module's provideViewModel. Each get() pulls both values from their
 * providers and repeats the call, so any reuse of one view model is up to the module.
 */
package drug.vokrug.video;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class PostStreamViewerViewModelModule_ProvideViewModelFactory implements dagger.internal.Factory {
  private final PostStreamViewerViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  private final javax.inject.Provider factoryProvider;

  public PostStreamViewerViewModelModule_ProvideViewModelFactory(
      PostStreamViewerViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PostStreamViewerViewModelModule_ProvideViewModelFactory create(
      PostStreamViewerViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    return new PostStreamViewerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IPostStreamViewerViewModel provideViewModel(PostStreamViewerViewModelModule instance,
      PostStreamViewerFragment fragment,
      DaggerViewModelFactory<PostStreamViewerViewModel> factory) {
    IPostStreamViewerViewModel viewModel = instance.provideViewModel(fragment, factory);
    // A null result from the module throws here, so callers of get() never receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public IPostStreamViewerViewModel get() {
    // Both provider results are cast; a provider yielding another fragment or factory type throws
    // ClassCastException here.
    return provideViewModel(module, (PostStreamViewerFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
  }
}
