package drug.vokrug.video.dagger;

import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment;

import zc.a_2;
import zc.b;

/**
 * Binds the injector factory of {@link ExclusiveGiftFragmentSubcomponent}.
 */
public abstract class ExclusiveGiftFragmentModule_GetExclusiveGiftFragment {
  /**
   * The private constructor keeps other classes from extending this one, so the abstract method
   * below never gets a body.
   */
  private ExclusiveGiftFragmentModule_GetExclusiveGiftFragment() {}

  public abstract a_2<?> bindAndroidInjectorFactory(
      ExclusiveGiftFragmentSubcomponent.Factory builder);

  public interface ExclusiveGiftFragmentSubcomponent extends b<ExclusiveGiftFragment> {
    @Override
    void inject(ExclusiveGiftFragment instance);

    interface Factory extends a_2<ExclusiveGiftFragment> {
      @Override
      b<ExclusiveGiftFragment> create(ExclusiveGiftFragment instance);
    }
  }
}
