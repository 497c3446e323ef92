/*
 * Exposes the daily flag that the module reads from a TopStreamersListFragment as an injectable
 * Boolean. Each get() fetches the fragment again and delegates to provideIsDaily, with nothing
 * cached in between.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment;

public final class TopStreamersListViewModelModule_ProvideIsDailyFactory implements Factory<Boolean> {
  private final TopStreamersListViewModelModule module;

  private final Provider<TopStreamersListFragment> fragmentProvider;

  public TopStreamersListViewModelModule_ProvideIsDailyFactory(
      TopStreamersListViewModelModule module,
      Provider<TopStreamersListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static TopStreamersListViewModelModule_ProvideIsDailyFactory create(
      TopStreamersListViewModelModule module,
      Provider<TopStreamersListFragment> fragmentProvider) {
    return new TopStreamersListViewModelModule_ProvideIsDailyFactory(module, fragmentProvider);
  }

  /**
   * The result is a primitive boolean, so no null check is needed, unlike the object-returning
   * provides methods.
   */
  public static boolean provideIsDaily(TopStreamersListViewModelModule module,
      TopStreamersListFragment fragment) {
    return module.provideIsDaily(fragment);
  }

  @Override
  public Boolean get() {
    // The boolean from provideIsDaily is autoboxed to Boolean here to satisfy Factory<Boolean>.
    return provideIsDaily(module, fragmentProvider.get());
  }
}
