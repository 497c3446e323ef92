/*
 * Supplies a Boolean for the TTS paid fragment graph by asking
 * TtsPaidsFragmentViewModelModule.provideIsForStreamer for the current VideoStreamTtsPaidFragment.
 * get() reads the fragment from its provider on every call and delegates to the static
 * provideIsForStreamer.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory implements Factory<Boolean> {
  private final TtsPaidsFragmentViewModelModule module;

  private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;

  public TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean returned by the static method is autoboxed, so this never returns
    // null.
    return provideIsForStreamer(module, fragmentProvider.get());
  }

  public static TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory create(
      TtsPaidsFragmentViewModelModule module,
      Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
    return new TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory(module, fragmentProvider);
  }

  /**
   * Static so the value can be computed from a module and fragment directly, with no Factory
   * instance.
   */
  public static boolean provideIsForStreamer(TtsPaidsFragmentViewModelModule instance,
      VideoStreamTtsPaidFragment fragment) {
    return instance.provideIsForStreamer(fragment);
  }
}
