package drug.vokrug.video.dagger;

import injector.AndroidInjector;
import injector.AndroidInjectorFactory;

/**
 * The private constructor means this holder is never instantiated; it only binds the
 * donation-encouragement sheet's subcomponent factory.
 */
public abstract class StreamingGoalsUIModule_ContributeDonationEncouragementBS {
  private StreamingGoalsUIModule_ContributeDonationEncouragementBS() {}

  public abstract AndroidInjectorFactory bindAndroidInjectorFactory(StreamingGoalDonationEncouragementBSSubcomponent.Factory builder);

  public interface StreamingGoalDonationEncouragementBSSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjectorFactory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
