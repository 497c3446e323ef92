/*
 * Declares injection for the manage-goals bottom sheet: a subcomponent type offering
 * inject(Object), its Factory returning an AndroidInjector from create(Object), and an abstract
 * method exposing that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

public abstract class StreamingGoalsUIModule_ContributeManageGoalsBottomSheet {
  private StreamingGoalsUIModule_ContributeManageGoalsBottomSheet() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ManageStreamingGoalBottomSheetSubcomponent.Factory builder);

  public interface ManageStreamingGoalBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
