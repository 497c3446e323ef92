/*
 * Wires injection for the first-goal info bottom sheet fragment. It declares a subcomponent with
 * inject(Object) and a Factory whose create(Object) yields an AndroidInjector, and binds that
 * Factory through an abstract AndroidInjector.Factory method.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

public abstract class StreamingGoalsUIModule_ContributeFirstGoalInfoBottomSheetFragment {
  private StreamingGoalsUIModule_ContributeFirstGoalInfoBottomSheetFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FirstGoalInfoBottomSheetFragmentSubcomponent.Factory builder);

  public interface FirstGoalInfoBottomSheetFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
