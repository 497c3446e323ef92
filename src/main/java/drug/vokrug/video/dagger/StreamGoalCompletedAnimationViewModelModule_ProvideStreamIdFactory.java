/*
 * Supplies the stream id for the completed-goal animation screen. On every get() call it hands the
 * StreamGoalCompletedAnimationFragment from fragmentProvider to
 * StreamGoalCompletedAnimationViewModelModule.provideStreamId, with no caching.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment;

public final class StreamGoalCompletedAnimationViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final StreamGoalCompletedAnimationViewModelModule module;

  private final Provider<StreamGoalCompletedAnimationFragment> fragmentProvider;

  public StreamGoalCompletedAnimationViewModelModule_ProvideStreamIdFactory(
      StreamGoalCompletedAnimationViewModelModule module,
      Provider<StreamGoalCompletedAnimationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // provideStreamId returns long, so the value is boxed into Long. A module result of 7 yields
    // Long 7, and no null check is needed because a primitive cannot be null.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static StreamGoalCompletedAnimationViewModelModule_ProvideStreamIdFactory create(
      StreamGoalCompletedAnimationViewModelModule module,
      Provider<StreamGoalCompletedAnimationFragment> fragmentProvider) {
    return new StreamGoalCompletedAnimationViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Proxies {@link StreamGoalCompletedAnimationViewModelModule#provideStreamId(StreamGoalCompletedAnimationFragment)}.
   */
  public static long provideStreamId(
      StreamGoalCompletedAnimationViewModelModule instance,
      StreamGoalCompletedAnimationFragment fragment) {
    // The static form lets a caller reach the module method without creating a factory instance.
    return instance.provideStreamId(fragment);
  }
}
