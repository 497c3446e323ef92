package drug.vokrug.video.di;

import zc.a_2;
import zc.b;

public abstract class StreamViewerActivityModule_ContributeActivity {
  private StreamViewerActivityModule_ContributeActivity() {
  }

  public abstract a_2 bindAndroidInjectorFactory(
      StreamViewerActivitySubcomponent.Factory builder);

  public interface StreamViewerActivitySubcomponent extends b {
    /**
     * Both inject and create take any Object, so a wrong instance type is not caught at compile
     * time.
     */
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
