package drug.vokrug.video.dagger;

import injector.AndroidInjector;
import injector.AndroidInjectorFactory;

/**
 * The private constructor means this holder is never instantiated; it only binds the add-goal
 * fragment's subcomponent factory.
 */
public abstract class StreamingGoalsUIModule_ContributeAddStreamGoalBsFragment {
  private StreamingGoalsUIModule_ContributeAddStreamGoalBsFragment() {}

  public abstract AndroidInjectorFactory bindAndroidInjectorFactory(AddStreamGoalBsFragmentSubcomponent.Factory builder);

  public interface AddStreamGoalBsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjectorFactory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
