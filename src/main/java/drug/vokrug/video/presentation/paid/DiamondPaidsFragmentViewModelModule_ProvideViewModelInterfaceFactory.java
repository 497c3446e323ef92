/*
 * Provides the IVideoStreamDiamondPaidFragmentViewModel interface for the diamond paid fragment.
 * get() fetches the fragment and a DaggerViewModelFactory for the concrete
 * VideoStreamDiamondPaidFragmentViewModelImpl from their providers. It then lets
 * DiamondPaidsFragmentViewModelModule build the view model from them, and rejects a null result
 * before returning it.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import javax.inject.Provider;

public final class DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamDiamondPaidFragmentViewModel> {
  private final DiamondPaidsFragmentViewModelModule module;

  private final Provider<VideoStreamDiamondPaidFragment> fragmentProvider;

  /**
   * Yields the factory that knows how to create the concrete view model; the module receives it
   * together with the fragment to produce the interface instance.
   */
  private final Provider<DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>> factoryProvider;

  public DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      DiamondPaidsFragmentViewModelModule module,
      Provider<VideoStreamDiamondPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamDiamondPaidFragmentViewModel get() {
    // Both providers are queried on every call, in the order fragment then factory, matching the
    // static method's parameters.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      DiamondPaidsFragmentViewModelModule module,
      Provider<VideoStreamDiamondPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>> factoryProvider) {
    return new DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static entry point that does the same work as get() when the caller already holds the fragment
   * and factory.
   */
  public static IVideoStreamDiamondPaidFragmentViewModel provideViewModelInterface(DiamondPaidsFragmentViewModelModule instance,
      VideoStreamDiamondPaidFragment fragment,
      DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl> factory) {
    IVideoStreamDiamondPaidFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    // Throws a NullPointerException if the module returned null, so a missing view model fails at
    // injection time rather than later when the fragment first uses it.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
