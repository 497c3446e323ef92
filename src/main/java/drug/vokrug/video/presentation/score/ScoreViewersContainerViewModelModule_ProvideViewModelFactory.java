/*
 * Supplies the IScoreViewersContainerViewModel binding. On each get() it resolves the current
 * fragment and a DaggerViewModelFactory for ScoreViewersContainerViewModelImpl. The static
 * provideViewModel then hands both to the module and rejects a null result.
 */
package drug.vokrug.video.presentation.score;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import javax.inject.Provider;

public final class ScoreViewersContainerViewModelModule_ProvideViewModelFactory implements Factory<IScoreViewersContainerViewModel> {
  private final ScoreViewersContainerViewModelModule module;

  private final Provider<ScoreViewersContainerFragment> fragmentProvider;

  /**
   * Factory for the concrete implementation. The module combines it with the fragment, and the
   * caller receives the result only under the interface type IScoreViewersContainerViewModel.
   */
  private final Provider<DaggerViewModelFactory<ScoreViewersContainerViewModelImpl>> factoryProvider;

  public ScoreViewersContainerViewModelModule_ProvideViewModelFactory(
      ScoreViewersContainerViewModelModule module,
      Provider<ScoreViewersContainerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ScoreViewersContainerViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IScoreViewersContainerViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ScoreViewersContainerViewModelModule_ProvideViewModelFactory create(
      ScoreViewersContainerViewModelModule module,
      Provider<ScoreViewersContainerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ScoreViewersContainerViewModelImpl>> factoryProvider) {
    return new ScoreViewersContainerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IScoreViewersContainerViewModel provideViewModel(
      ScoreViewersContainerViewModelModule instance, ScoreViewersContainerFragment fragment,
      DaggerViewModelFactory<ScoreViewersContainerViewModelImpl> factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // view model therefore fails at injection time instead of later, when the fragment first uses
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
