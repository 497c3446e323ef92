/*
 * Supplies a streamer id as a Long by taking the current StreamerFansListBottomSheet from its
 * provider and passing it to the module's provideStreamerId. Each get() call repeats this lookup,
 * so no value is held between calls.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;

import javax.inject.Provider;

public final class StreamerFansViewModelModule_ProvideStreamerIdFactory implements Factory<Long> {
  private final StreamerFansViewModelModule module;

  private final Provider<StreamerFansListBottomSheet> fragmentProvider;

  public StreamerFansViewModelModule_ProvideStreamerIdFactory(StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideStreamerId(module, fragmentProvider.get());
  }

  public static StreamerFansViewModelModule_ProvideStreamerIdFactory create(
      StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider) {
    return new StreamerFansViewModelModule_ProvideStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, which get() boxes into a Long when it delegates here.
   */
  public static long provideStreamerId(StreamerFansViewModelModule instance,
      StreamerFansListBottomSheet fragment) {
    return instance.provideStreamerId(fragment);
  }
}
