/*
 * Provides an IStoriesViewModel by handing a StoriesFragment and a DaggerViewModelFactory for
 * StoriesViewModel to StoriesViewModelModule.provideViewModelInterface. The factory keeps the
 * module instance plus two Providers. get() resolves both Providers on each call and delegates to
 * the static method, which also guards the result.
 */
package drug.vokrug.stories.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.stories.presentation.IStoriesViewModel;
import drug.vokrug.stories.presentation.StoriesFragment;
import drug.vokrug.stories.presentation.StoriesViewModel;

import dagger.internal.Preconditions;

public final class StoriesViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStoriesViewModel> {
  private final StoriesViewModelModule module;

  private final Provider<StoriesFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<StoriesViewModel>> factoryProvider;

  public StoriesViewModelModule_ProvideViewModelInterfaceFactory(StoriesViewModelModule module,
      Provider<StoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StoriesViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStoriesViewModel get() {
    // The fragment is resolved before the view-model factory. Both are fetched on every get(), so
    // this class caches nothing.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StoriesViewModelModule_ProvideViewModelInterfaceFactory create(
      StoriesViewModelModule module, Provider<StoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StoriesViewModel>> factoryProvider) {
    return new StoriesViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStoriesViewModel provideViewModelInterface(StoriesViewModelModule instance,
      StoriesFragment fragment, DaggerViewModelFactory<StoriesViewModel> factory) {
    // A null from the module method fails here with a NullPointerException instead of reaching
    // code that injects IStoriesViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelInterface(fragment, factory));
  }
}
