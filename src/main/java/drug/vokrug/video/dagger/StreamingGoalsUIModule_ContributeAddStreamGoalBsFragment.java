/*
 * Declares the add-stream-goal bottom sheet subcomponent, with inject(Object) and a Factory whose
 * create(Object) returns an AndroidInjector, and abstractly binds that Factory as
 * AndroidInjector.Factory.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

public abstract class StreamingGoalsUIModule_ContributeAddStreamGoalBsFragment {
  private StreamingGoalsUIModule_ContributeAddStreamGoalBsFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddStreamGoalBsFragmentSubcomponent.Factory builder);

  public interface AddStreamGoalBsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
