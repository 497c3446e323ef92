package drug.vokrug.video.di;

import zc.a_2;
import zc.b;

public abstract class VideoStreamCompetitionActivityModule_ContributeActivity {
  private VideoStreamCompetitionActivityModule_ContributeActivity() {
  }

  public abstract a_2 bindAndroidInjectorFactory(
      VideoStreamCompetitionActivitySubcomponent.Factory builder);

  public interface VideoStreamCompetitionActivitySubcomponent extends b {
    /**
     * Both inject and create accept any Object, so passing the wrong activity type is not caught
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
