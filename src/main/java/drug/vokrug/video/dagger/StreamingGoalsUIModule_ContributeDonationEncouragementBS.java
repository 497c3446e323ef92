/*
 * Provides injection wiring for the donation encouragement bottom sheet: a subcomponent exposing
 * inject(Object), a nested Factory producing an AndroidInjector via create(Object), and an
 * abstract method registering it as AndroidInjector.Factory.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

public abstract class StreamingGoalsUIModule_ContributeDonationEncouragementBS {
  private StreamingGoalsUIModule_ContributeDonationEncouragementBS() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(StreamingGoalDonationEncouragementBSSubcomponent.Factory builder);

  public interface StreamingGoalDonationEncouragementBSSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
