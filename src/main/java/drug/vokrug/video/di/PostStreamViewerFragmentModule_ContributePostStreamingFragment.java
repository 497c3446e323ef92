/*
 * Declares the PostStreamViewerFragmentSubcomponent and its factory; bindAndroidInjectorFactory
 * binds that factory as the AndroidInjector.Factory through which the post stream viewer fragment
 * gets its members injected.
 */
package drug.vokrug.video.di;

import dagger.android.AndroidInjector;

public abstract class PostStreamViewerFragmentModule_ContributePostStreamingFragment {
  private PostStreamViewerFragmentModule_ContributePostStreamingFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      PostStreamViewerFragmentSubcomponent.Factory builder);

  public interface PostStreamViewerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
