package drug.vokrug.gifts.presentation;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android module that ties GiftInfoDialogFragment to its injecting subcomponent. It has a
 * private constructor and is never instantiated.
 */
public abstract class GiftInfoDialogFragmentModule_GetDialog {
  private GiftInfoDialogFragmentModule_GetDialog() {}

  /** Binds the {@link AndroidInjector.Factory} for {@link GiftInfoDialogFragment}. */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      GiftInfoDialogFragmentSubcomponent.Factory builder);

  /** Subcomponent which performs injection of {@link GiftInfoDialogFragment}. */
  public interface GiftInfoDialogFragmentSubcomponent
      extends AndroidInjector<GiftInfoDialogFragment> {
    interface Factory extends AndroidInjector.Factory<GiftInfoDialogFragment> {}
  }
}
