package drug.vokrug.video.di;

import ad.c_2;

import android.content.Context;

import dn.a_2;

import drug.vokrug.video.PostStreamViewerFragment;

/**
 * No value is kept between calls: each get() asks fragmentProvider again, so the Context comes
 * from whichever fragment it returns then.
 */
public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory implements c_2 {
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module;

  private final a_2 fragmentProvider;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // Throws ClassCastException if the provider yields anything other than a
    // PostStreamViewerFragment.
    return getContext(module, (PostStreamViewerFragment) fragmentProvider.get());
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module,
      a_2 fragmentProvider) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory(module, fragmentProvider);
  }

  /**
   * Static so the module can be invoked with an explicit fragment and no factory instance.
   */
  public static Context getContext(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule instance,
      PostStreamViewerFragment fragment) {
    Context result = instance.getContext(fragment);
    a.a_2.h(result);
    return result;
  }
}
