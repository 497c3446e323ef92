package drug.vokrug.experiments;

import zc.a_2;
import zc.b;

public abstract class ExperimentFragmentModule_ExperimentFragment {
  /**
   * The private constructor blocks instantiation and subclassing from outside this class.
   */
  private ExperimentFragmentModule_ExperimentFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(ExperimentFragmentSubcomponent.Factory builder);

  public interface ExperimentFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
