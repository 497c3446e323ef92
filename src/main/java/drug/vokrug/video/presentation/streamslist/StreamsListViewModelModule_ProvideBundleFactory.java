/*
 * Supplies a Bundle for the streams list view model by passing the fragment from its provider to
 * the module's provideBundle method and refusing a null result.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.os.Bundle;

import javax.inject.Provider;

public final class StreamsListViewModelModule_ProvideBundleFactory implements Factory<Bundle> {
  private final StreamsListViewModelModule module;

  private final Provider<StreamsListFragment> fragmentProvider;

  public StreamsListViewModelModule_ProvideBundleFactory(StreamsListViewModelModule module,
      Provider<StreamsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is requested again on every get call, and nothing is cached here.
    return provideBundle(module, fragmentProvider.get());
  }

  public static StreamsListViewModelModule_ProvideBundleFactory create(
      StreamsListViewModelModule module, Provider<StreamsListFragment> fragmentProvider) {
    return new StreamsListViewModelModule_ProvideBundleFactory(module, fragmentProvider);
  }

  public static Bundle provideBundle(StreamsListViewModelModule module, StreamsListFragment fragment) {
    // When the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // missing Bundle surfaces here rather than later inside the view model.
    return Preconditions.checkNotNullFromProvides(module.provideBundle(fragment));
  }
}
