/*
 * Declares the injector wiring for InstantGiftFragment. A subcomponent's Factory turns a fragment
 * instance into an AndroidInjector. An abstract binding exposes that Factory as a wildcard
 * AndroidInjector.Factory.
 */
package drug.vokrug.video.dagger;

import drug.vokrug.video.presentation.paid.InstantGiftFragment;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of {@link InstantGiftFragmentSubcomponent}.
 */
public abstract class InstantGiftFragmentModule_GetSendGiftBadgeFragment {
  /**
   * The private constructor prevents instances, since the class exists only for its declarations.
   */
  private InstantGiftFragmentModule_GetSendGiftBadgeFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstantGiftFragmentSubcomponent.Factory builder);

  public interface InstantGiftFragmentSubcomponent extends AndroidInjector<InstantGiftFragment> {
    @Override
    void inject(InstantGiftFragment instance);

    interface Factory extends AndroidInjector.Factory<InstantGiftFragment> {
      @Override
      AndroidInjector<InstantGiftFragment> create(InstantGiftFragment instance);
    }
  }
}
