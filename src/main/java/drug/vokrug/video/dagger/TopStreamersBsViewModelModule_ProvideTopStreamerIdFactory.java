/*
 * Supplies a top streamer id as a Long by asking TopStreamersBsViewModelModule to read it from the
 * TopStreamersBsFragment that fragmentProvider returns. The static provideTopStreamerId yields a
 * primitive long, so get() autoboxes the value and no null check applies.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment;

public final class TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory
    implements Factory {
  private final TopStreamersBsViewModelModule module;

  private final Provider fragmentProvider;

  public TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory(
      TopStreamersBsViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The fragment is obtained afresh on each call and cast from the raw provider's Object result.
    return provideTopStreamerId(module, (TopStreamersBsFragment) fragmentProvider.get());
  }

  public static TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory create(
      TopStreamersBsViewModelModule module,
      Provider fragmentProvider) {
    return new TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory(module, fragmentProvider);
  }

  public static long provideTopStreamerId(
      TopStreamersBsViewModelModule instance, TopStreamersBsFragment fragment) {
    return instance.provideTopStreamerId(fragment);
  }
}
