package drug.vokrug.video.di;

import ad.c_2;

import androidx.fragment.app.FragmentActivity;

import dn.a_2;

import drug.vokrug.video.PostStreamViewerFragment;

/**
 * No value is kept between calls: each get() asks fragmentProvider again and hands that fragment
 * to the module.
 */
public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory implements c_2 {
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module;

  private final a_2 fragmentProvider;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // Throws ClassCastException if the provider yields something other than a
    // PostStreamViewerFragment.
    return getActivity(module, (PostStreamViewerFragment) fragmentProvider.get());
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module,
      a_2 fragmentProvider) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory(module, fragmentProvider);
  }

  /**
   * Static so the module can be invoked with an explicit fragment without building a factory.
   */
  public static FragmentActivity getActivity(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule instance,
      PostStreamViewerFragment fragment) {
    FragmentActivity result = instance.getActivity(fragment);
    a.a_2.h(result);
    return result;
  }
}
