package drug.vokrug.gifts.presentation;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android module that ties GiftUnpackDialogFragment to its injecting subcomponent. It has a
 * private constructor and is never instantiated.
 */
public abstract class GiftUnpackDialogFragmentModule_GetDialog {
  private GiftUnpackDialogFragmentModule_GetDialog() {}

  /** Binds the {@link AndroidInjector.Factory} for {@link GiftUnpackDialogFragment}. */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      GiftUnpackDialogFragmentSubcomponent.Factory builder);

  /** Subcomponent which performs injection of {@link GiftUnpackDialogFragment}. */
  public interface GiftUnpackDialogFragmentSubcomponent
      extends AndroidInjector<GiftUnpackDialogFragment> {
    interface Factory extends AndroidInjector.Factory<GiftUnpackDialogFragment> {}
  }
}
