/*
 * Supplies a Bundle by asking the module for it, passing the dialog fragment that the provider
 * returns each time get runs. The static getBundle does the work for both get and direct callers,
 * and its result must be non-null.
 */
package drug.vokrug.gifts.presentation;

import dagger.internal.Factory;

import android.os.Bundle;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsUnpackPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final GiftsUnpackPresenterModule module;

  private final Provider<GiftUnpackDialogFragment> dialogFragmentProvider;

  public GiftsUnpackPresenterModule_GetBundleFactory(
      GiftsUnpackPresenterModule module,
      Provider<GiftUnpackDialogFragment> dialogFragmentProvider) {
    this.module = module;
    this.dialogFragmentProvider = dialogFragmentProvider;
  }

  @Override
  public Bundle get() {
    return getBundle(module, dialogFragmentProvider.get());
  }

  public static GiftsUnpackPresenterModule_GetBundleFactory create(
      GiftsUnpackPresenterModule module,
      Provider<GiftUnpackDialogFragment> dialogFragmentProvider) {
    return new GiftsUnpackPresenterModule_GetBundleFactory(module, dialogFragmentProvider);
  }

  public static Bundle getBundle(
      GiftsUnpackPresenterModule instance, GiftUnpackDialogFragment dialogFragment) {
    Bundle bundle = instance.getBundle(dialogFragment);
    // Throws at once if the module method returned null, because a provided binding may not be
    // null.
    Preconditions.checkNotNullFromProvides(bundle);
    return bundle;
  }
}
