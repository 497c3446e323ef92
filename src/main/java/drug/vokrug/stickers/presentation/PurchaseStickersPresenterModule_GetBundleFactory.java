/*
 * Supplies the Bundle that PurchaseStickersPresenterModule derives from a
 * PurchaseStickersDialogFragment. get() takes the fragment from its Provider and passes it,
 * together with the module, to the static getBundle.
 */
package drug.vokrug.stickers.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PurchaseStickersPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final PurchaseStickersPresenterModule module;

  private final Provider<PurchaseStickersDialogFragment> fragmentProvider;

  public PurchaseStickersPresenterModule_GetBundleFactory(PurchaseStickersPresenterModule module,
      Provider<PurchaseStickersDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return getBundle(module, fragmentProvider.get());
  }

  public static PurchaseStickersPresenterModule_GetBundleFactory create(
      PurchaseStickersPresenterModule module,
      Provider<PurchaseStickersDialogFragment> fragmentProvider) {
    return new PurchaseStickersPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle getBundle(PurchaseStickersPresenterModule instance,
      PurchaseStickersDialogFragment fragment) {
    // checkNotNullFromProvides rejects a null result from the module method with a
    // NullPointerException, so consumers never receive a null Bundle from here.
    return Preconditions.checkNotNullFromProvides(instance.getBundle(fragment));
  }
}
