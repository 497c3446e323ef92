/*
 * Dagger factory that supplies the rating screen's view model as the IVideoStreamRatingViewModel
 * interface. It passes the VideoStreamRatingFragment and a DaggerViewModelFactory for the concrete
 * VideoStreamRatingViewModelImpl to PaidRatingFragmentViewModelModule.provideViewModelInterface.
 * get() goes through provideInstance, which queries both providers on every call. A null result
 * from the module is turned into a NullPointerException.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class PaidRatingFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamRatingViewModel> {
  private final PaidRatingFragmentViewModelModule module;

  private final Provider<VideoStreamRatingFragment> fragmentProvider;

  /**
   * This factory is typed on the implementation class, while the product is only exposed through
   * its interface.
   */
  private final Provider<DaggerViewModelFactory<VideoStreamRatingViewModelImpl>> factoryProvider;

  public PaidRatingFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      PaidRatingFragmentViewModelModule module,
      Provider<VideoStreamRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamRatingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamRatingViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamRatingViewModel provideInstance(
      PaidRatingFragmentViewModelModule module,
      Provider<VideoStreamRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamRatingViewModelImpl>> factoryProvider) {
    // The fragment and the factory are resolved here, at call time, so each get() asks the module
    // afresh.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PaidRatingFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      PaidRatingFragmentViewModelModule module,
      Provider<VideoStreamRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamRatingViewModelImpl>> factoryProvider) {
    return new PaidRatingFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamRatingViewModel proxyProvideViewModelInterface(
      PaidRatingFragmentViewModelModule instance, VideoStreamRatingFragment fragment,
      DaggerViewModelFactory<VideoStreamRatingViewModelImpl> factory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null view model never reaches the fragment.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
