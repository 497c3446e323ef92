/*
 * Supplies an Android Context for the streams list screen. It takes the fragment from its
 * provider, hands it to the module's provideContext method, and turns a null result into an error.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

public final class StreamsListFragmentNavigatorModule_ProvideContextFactory implements Factory<Context> {
  private final StreamsListFragmentNavigatorModule module;

  private final Provider<StreamsListFragment> fragmentProvider;

  public StreamsListFragmentNavigatorModule_ProvideContextFactory(StreamsListFragmentNavigatorModule module, Provider<StreamsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // The fragment is requested from the provider on every get call, and nothing is cached here,
    // so the Context follows whatever fragment that provider returns at that moment.
    return provideContext(module, fragmentProvider.get());
  }

  public static StreamsListFragmentNavigatorModule_ProvideContextFactory create(StreamsListFragmentNavigatorModule module, Provider<StreamsListFragment> fragmentProvider) {
    return new StreamsListFragmentNavigatorModule_ProvideContextFactory(module, fragmentProvider);
  }

  public static Context provideContext(StreamsListFragmentNavigatorModule module, StreamsListFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null Context.
    return Preconditions.checkNotNullFromProvides(module.provideContext(fragment));
  }
}
