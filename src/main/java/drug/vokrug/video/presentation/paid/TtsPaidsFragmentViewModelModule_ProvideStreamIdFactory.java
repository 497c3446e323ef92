/*
 * Supplies the stream id as a Long for the TTS paid fragment graph. get() reads the current
 * VideoStreamTtsPaidFragment from its provider and passes it to the static provideStreamId. That
 * method forwards to TtsPaidsFragmentViewModelModule.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final TtsPaidsFragmentViewModelModule module;

  private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;

  public TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The long result is autoboxed into the returned Long, so the value handed to dependents is
    // never null.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory create(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
    return new TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Usable without a Factory instance when the module and fragment are already at hand.
   */
  public static long provideStreamId(TtsPaidsFragmentViewModelModule instance,
      VideoStreamTtsPaidFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
