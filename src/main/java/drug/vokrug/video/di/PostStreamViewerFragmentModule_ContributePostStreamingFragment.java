package drug.vokrug.video.di;

import zc.a_2;
import zc.b;

public abstract class PostStreamViewerFragmentModule_ContributePostStreamingFragment {
  private PostStreamViewerFragmentModule_ContributePostStreamingFragment() {
  }

  public abstract a_2 bindAndroidInjectorFactory(
      PostStreamViewerFragmentSubcomponent.Factory builder);

  public interface PostStreamViewerFragmentSubcomponent extends b {
    /**
     * Both inject and create accept any Object, so passing the wrong fragment type is not caught
     * at compile time.
     */
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
