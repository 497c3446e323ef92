/*
 * Resolves the FragmentActivity binding from a PostStreamViewerFragment. get() fetches the
 * fragment from its provider, and the nested activity module's getActivity maps it to an activity.
 * The static getActivity does the same for callers that hold the module and the fragment directly.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import drug.vokrug.video.PostStreamViewerFragment;

public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory implements Factory {
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module;

  private final Provider fragmentProvider;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // The fragment is fetched anew on each call, so the activity comes from whichever fragment the
    // provider returns at that moment.
    return getActivity(module, (PostStreamViewerFragment) fragmentProvider.get());
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module,
      Provider fragmentProvider) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity getActivity(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule instance,
      PostStreamViewerFragment fragment) {
    FragmentActivity result = instance.getActivity(fragment);
    // A null activity from the module stops here with an error instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
