/*
 * Provides the Context used by the open stream navigator module, taken from a
 * PostStreamViewerFragment. get() reads the fragment from its provider, casts it, and passes it to
 * the module's getContext. The static getContext does the same work without a factory instance.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.video.PostStreamViewerFragment;

public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory implements Factory {
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module;

  private final Provider fragmentProvider;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // Each get() reads the provider again, so this factory never caches a Context.
    return getContext(module, (PostStreamViewerFragment) fragmentProvider.get());
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module,
      Provider fragmentProvider) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory(module, fragmentProvider);
  }

  public static Context getContext(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule instance,
      PostStreamViewerFragment fragment) {
    Context result = instance.getContext(fragment);
    // Null is rejected here, so a consumer of this Context never sees null from this binding.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
