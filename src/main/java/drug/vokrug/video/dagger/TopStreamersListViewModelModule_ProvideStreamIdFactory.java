/*
 * Turns the stream id that the module reads from a TopStreamersListFragment into an injectable
 * Long. Every get() fetches the fragment anew and calls provideStreamId, and the result is not
 * cached.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment;

public final class TopStreamersListViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final TopStreamersListViewModelModule module;

  private final Provider<TopStreamersListFragment> fragmentProvider;

  public TopStreamersListViewModelModule_ProvideStreamIdFactory(
      TopStreamersListViewModelModule module,
      Provider<TopStreamersListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static TopStreamersListViewModelModule_ProvideStreamIdFactory create(
      TopStreamersListViewModelModule module,
      Provider<TopStreamersListFragment> fragmentProvider) {
    return new TopStreamersListViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Works on a primitive long, so there is no null check and the value exists as soon as the
   * module returns.
   */
  public static long provideStreamId(TopStreamersListViewModelModule module,
      TopStreamersListFragment fragment) {
    return module.provideStreamId(fragment);
  }

  @Override
  public Long get() {
    // The long result is autoboxed to Long here so that it fits Factory<Long>.
    return provideStreamId(module, fragmentProvider.get());
  }
}
