/*
 * Dagger factory that supplies the Bundle for the gift info presenter. It asks
 * GiftInfoPresenterModule to produce that Bundle from a GiftInfoDialogFragment. get() resolves the
 * fragment through its provider, then getFragmentBundle calls the module and checks the result.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftInfoPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final GiftInfoPresenterModule module;

  private final Provider<GiftInfoDialogFragment> fragmentProvider;

  public GiftInfoPresenterModule_GetFragmentBundleFactory(GiftInfoPresenterModule module,
      Provider<GiftInfoDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched again on every call, so the Bundle comes from whatever fragment the
    // provider returns at that moment.
    return getFragmentBundle(module, fragmentProvider.get());
  }

  public static GiftInfoPresenterModule_GetFragmentBundleFactory create(
      GiftInfoPresenterModule module, Provider<GiftInfoDialogFragment> fragmentProvider) {
    return new GiftInfoPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle getFragmentBundle(GiftInfoPresenterModule instance,
      GiftInfoDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so code
    // receiving this Bundle never gets null.
    return Preconditions.checkNotNullFromProvides(instance.getFragmentBundle(fragment));
  }
}
