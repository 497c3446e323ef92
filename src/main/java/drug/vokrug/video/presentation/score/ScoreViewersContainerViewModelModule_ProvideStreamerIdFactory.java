/*
 * Supplies the streamer id by passing the fragment from its provider to
 * ScoreViewersContainerViewModelModule.provideStreamerId. The module instance is held directly,
 * while the fragment is fetched again on every get().
 */
package drug.vokrug.video.presentation.score;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScoreViewersContainerViewModelModule_ProvideStreamerIdFactory implements Factory<Long> {
  private final ScoreViewersContainerViewModelModule module;

  private final Provider<ScoreViewersContainerFragment> fragmentProvider;

  public ScoreViewersContainerViewModelModule_ProvideStreamerIdFactory(
      ScoreViewersContainerViewModelModule module,
      Provider<ScoreViewersContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideStreamerId(module, fragmentProvider.get());
  }

  public static ScoreViewersContainerViewModelModule_ProvideStreamerIdFactory create(
      ScoreViewersContainerViewModelModule module,
      Provider<ScoreViewersContainerFragment> fragmentProvider) {
    return new ScoreViewersContainerViewModelModule_ProvideStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, which get() boxes into a Long. Being primitive, the value skips the
   * not-null check that the object-returning provides methods go through.
   */
  public static long provideStreamerId(ScoreViewersContainerViewModelModule instance,
      ScoreViewersContainerFragment fragment) {
    return instance.provideStreamerId(fragment);
  }
}
