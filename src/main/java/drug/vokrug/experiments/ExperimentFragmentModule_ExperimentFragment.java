/*
 * Dagger Android module that binds the ExperimentFragment subcomponent factory as the
 * AndroidInjector.Factory used to inject that fragment.
 */
package drug.vokrug.experiments;

import dagger.android.AndroidInjector;

public abstract class ExperimentFragmentModule_ExperimentFragment {
  /**
   * The private constructor stops the module from being instantiated.
   */
  private ExperimentFragmentModule_ExperimentFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ExperimentFragmentSubcomponent.Factory builder);

  public interface ExperimentFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
