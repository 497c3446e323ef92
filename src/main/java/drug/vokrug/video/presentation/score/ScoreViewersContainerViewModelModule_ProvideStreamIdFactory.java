/*
 * Supplies the stream id by passing the fragment from its provider to
 * ScoreViewersContainerViewModelModule.provideStreamId. The module instance is held directly,
 * while the fragment is fetched again on every get().
 */
package drug.vokrug.video.presentation.score;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScoreViewersContainerViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final ScoreViewersContainerViewModelModule module;

  private final Provider<ScoreViewersContainerFragment> fragmentProvider;

  public ScoreViewersContainerViewModelModule_ProvideStreamIdFactory(
      ScoreViewersContainerViewModelModule module,
      Provider<ScoreViewersContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideStreamId(module, fragmentProvider.get());
  }

  public static ScoreViewersContainerViewModelModule_ProvideStreamIdFactory create(
      ScoreViewersContainerViewModelModule module,
      Provider<ScoreViewersContainerFragment> fragmentProvider) {
    return new ScoreViewersContainerViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, which get() boxes into a Long. A primitive cannot be null, so no
   * null check is applied here, unlike the provides methods that return objects.
   */
  public static long provideStreamId(ScoreViewersContainerViewModelModule instance,
      ScoreViewersContainerFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
