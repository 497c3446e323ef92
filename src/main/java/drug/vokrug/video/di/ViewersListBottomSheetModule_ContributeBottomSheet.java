package drug.vokrug.video.di;

import zc.a_2;
import zc.b;

public abstract class ViewersListBottomSheetModule_ContributeBottomSheet {
  private ViewersListBottomSheetModule_ContributeBottomSheet() {
  }

  public abstract a_2 bindAndroidInjectorFactory(
      ViewersListBottomSheetSubcomponent.Factory builder);

  public interface ViewersListBottomSheetSubcomponent extends b {
    /**
     * Both inject and create take any Object, so a wrong instance type is not caught at compile
     * time.
     */
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
