/*
 * Supplies the top streamer's stream id as a Long: get() takes the TopStreamersBsFragment from
 * fragmentProvider and lets TopStreamersBsViewModelModule.provideTopStreamerStreamId read the id
 * from it. It shares the module and fragment provider setup of the top streamer id factory but
 * calls a different module method.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment;

public final class TopStreamersBsViewModelModule_ProvideTopStreamerStreamIdFactory
    implements Factory {
  private final TopStreamersBsViewModelModule module;

  private final Provider fragmentProvider;

  public TopStreamersBsViewModelModule_ProvideTopStreamerStreamIdFactory(
      TopStreamersBsViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideTopStreamerStreamId(module, (TopStreamersBsFragment) fragmentProvider.get());
  }

  public static TopStreamersBsViewModelModule_ProvideTopStreamerStreamIdFactory create(
      TopStreamersBsViewModelModule module,
      Provider fragmentProvider) {
    return new TopStreamersBsViewModelModule_ProvideTopStreamerStreamIdFactory(module, fragmentProvider);
  }

  public static long provideTopStreamerStreamId(
      TopStreamersBsViewModelModule instance, TopStreamersBsFragment fragment) {
    // The primitive long return cannot be null, so unlike the DAO factories no non-null check is
    // made.
    return instance.provideTopStreamerStreamId(fragment);
  }
}
