/*
 * Declares the injector wiring for ExclusiveGiftFragment. A subcomponent's Factory turns a
 * fragment instance into an AndroidInjector. An abstract binding exposes that Factory under the
 * wildcard AndroidInjector.Factory type.
 */
package drug.vokrug.video.dagger;

import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of {@link ExclusiveGiftFragmentSubcomponent}.
 */
public abstract class ExclusiveGiftFragmentModule_GetExclusiveGiftFragment {
  /**
   * The private constructor keeps this holder from ever being instantiated, since it only carries
   * declarations.
   */
  private ExclusiveGiftFragmentModule_GetExclusiveGiftFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExclusiveGiftFragmentSubcomponent.Factory builder);

  public interface ExclusiveGiftFragmentSubcomponent extends AndroidInjector<ExclusiveGiftFragment> {
    @Override
    void inject(ExclusiveGiftFragment instance);

    interface Factory extends AndroidInjector.Factory<ExclusiveGiftFragment> {
      @Override
      AndroidInjector<ExclusiveGiftFragment> create(ExclusiveGiftFragment instance);
    }
  }
}
