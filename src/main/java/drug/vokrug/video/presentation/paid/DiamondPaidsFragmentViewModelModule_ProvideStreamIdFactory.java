/*
 * Supplies the stream id as a Long for the diamond paid fragment graph by reading it from the
 * fragment itself. get() asks the fragment provider for the current VideoStreamDiamondPaidFragment
 * and hands it to the static provideStreamId, which forwards to
 * DiamondPaidsFragmentViewModelModule.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final DiamondPaidsFragmentViewModelModule module;

  private final Provider<VideoStreamDiamondPaidFragment> fragmentProvider;

  public DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory(
      DiamondPaidsFragmentViewModelModule module,
      Provider<VideoStreamDiamondPaidFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The primitive long from provideStreamId is autoboxed into the Long this Factory returns, so
    // the result is never null.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory create(
      DiamondPaidsFragmentViewModelModule module,
      Provider<VideoStreamDiamondPaidFragment> fragmentProvider) {
    return new DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Static so callers holding a module and a fragment can get the id directly without building a
   * Factory.
   */
  public static long provideStreamId(DiamondPaidsFragmentViewModelModule instance,
      VideoStreamDiamondPaidFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
