/*
 * Supplies the IPostStreamStreamerViewModel for the post-stream streamer screen. The stored
 * module's provideViewModel receives the fragment and a DaggerViewModelFactory for the concrete
 * PostStreamStreamerViewModel, and returns the result under the interface type. get() resolves
 * both providers on every call and passes them through the static provideViewModel.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class PostStreamStreamerViewModelModule_ProvideViewModelFactory implements Factory<IPostStreamStreamerViewModel> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<PostStreamStreamerViewModel>> factoryProvider;

  public PostStreamStreamerViewModelModule_ProvideViewModelFactory(
      PostStreamStreamerViewModelModule module, Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamStreamerViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PostStreamStreamerViewModelModule_ProvideViewModelFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamStreamerViewModel>> factoryProvider) {
    return new PostStreamStreamerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IPostStreamStreamerViewModel provideViewModel(
      PostStreamStreamerViewModelModule module, PostStreamStreamerFragment fragment,
      DaggerViewModelFactory<PostStreamStreamerViewModel> factory) {
    // A null result from the module is turned into a NullPointerException here, so whatever
    // consumes this binding never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, factory));
  }

  @Override
  public IPostStreamStreamerViewModel get() {
    // Nothing is memoized in this class; whether repeated calls give the same view model depends
    // on what the module and the factory do.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
