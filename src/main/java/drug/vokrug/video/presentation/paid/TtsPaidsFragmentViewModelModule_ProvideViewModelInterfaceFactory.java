/*
 * Provides the IVideoStreamTtsPaidFragmentViewModel interface for the TTS paid fragment. get()
 * obtains the fragment and a DaggerViewModelFactory for VideoStreamTtsPaidFragmentViewModelImpl
 * from their providers. TtsPaidsFragmentViewModelModule turns these into the view model, and a
 * null result is rejected before it is returned.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamTtsPaidFragmentViewModel> {
  private final TtsPaidsFragmentViewModelModule module;

  private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;

  /**
   * Factory for the concrete TTS view model class, which the module pairs with the fragment to
   * yield the interface instance.
   */
  private final Provider<DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>> factoryProvider;

  public TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamTtsPaidFragmentViewModel get() {
    // Queries the fragment provider and then the factory provider on every call, matching the
    // static method's parameter order.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>> factoryProvider) {
    return new TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static equivalent of get() for callers that already hold all three arguments.
   */
  public static IVideoStreamTtsPaidFragmentViewModel provideViewModelInterface(
      TtsPaidsFragmentViewModelModule instance, VideoStreamTtsPaidFragment fragment,
      DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl> factory) {
    IVideoStreamTtsPaidFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    // A null from the module raises a NullPointerException here, so injection fails early instead
    // of leaving the fragment with no view model.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
