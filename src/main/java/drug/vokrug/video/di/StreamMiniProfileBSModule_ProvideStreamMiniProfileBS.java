package drug.vokrug.video.di;

import zc.a_2;
import zc.b;

public abstract class StreamMiniProfileBSModule_ProvideStreamMiniProfileBS {
  private StreamMiniProfileBSModule_ProvideStreamMiniProfileBS() {
  }

  public abstract a_2 bindAndroidInjectorFactory(
      StreamMiniProfileBSFragmentSubcomponent.Factory builder);

  public interface StreamMiniProfileBSFragmentSubcomponent extends b {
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
