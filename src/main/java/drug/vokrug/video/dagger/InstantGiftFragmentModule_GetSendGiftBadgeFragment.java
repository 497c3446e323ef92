package drug.vokrug.video.dagger;

import drug.vokrug.video.presentation.paid.InstantGiftFragment;

import zc.a_2;
import zc.b;

/**
 * Binds the injector factory of {@link InstantGiftFragmentSubcomponent}.
 */
public abstract class InstantGiftFragmentModule_GetSendGiftBadgeFragment {
  /**
   * The private constructor keeps other classes from extending this one, so the abstract method
   * below never gets a body.
   */
  private InstantGiftFragmentModule_GetSendGiftBadgeFragment() {}

  public abstract a_2<?> bindAndroidInjectorFactory(
      InstantGiftFragmentSubcomponent.Factory builder);

  public interface InstantGiftFragmentSubcomponent extends b<InstantGiftFragment> {
    @Override
    void inject(InstantGiftFragment instance);

    interface Factory extends a_2<InstantGiftFragment> {
      @Override
      b<InstantGiftFragment> create(InstantGiftFragment instance);
    }
  }
}
