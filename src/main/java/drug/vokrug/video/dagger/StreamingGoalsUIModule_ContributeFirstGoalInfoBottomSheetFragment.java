package drug.vokrug.video.dagger;

import injector.AndroidInjector;
import injector.AndroidInjectorFactory;

/**
 * The private constructor means this holder is never instantiated; it only binds the first-goal
 * info sheet's subcomponent factory.
 */
public abstract class StreamingGoalsUIModule_ContributeFirstGoalInfoBottomSheetFragment {
  private StreamingGoalsUIModule_ContributeFirstGoalInfoBottomSheetFragment() {}

  public abstract AndroidInjectorFactory bindAndroidInjectorFactory(FirstGoalInfoBottomSheetFragmentSubcomponent.Factory builder);

  public interface FirstGoalInfoBottomSheetFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjectorFactory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
