/*
 * Supplies a Bundle to the dependency graph. On each get it fetches a TextEditBottomSheet from the
 * provider and asks the module to extract the Bundle from it. A null result is rejected rather
 * than passed on to consumers.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import android.os.Bundle;

import javax.inject.Provider;

public final class TextEditBottomSheetPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final TextEditBottomSheetPresenterModule module;

  private final Provider<TextEditBottomSheet> fragmentProvider;

  public TextEditBottomSheetPresenterModule_GetBundleFactory(
      TextEditBottomSheetPresenterModule module, Provider<TextEditBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static TextEditBottomSheetPresenterModule_GetBundleFactory create(
      TextEditBottomSheetPresenterModule module, Provider<TextEditBottomSheet> fragmentProvider) {
    return new TextEditBottomSheetPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  /**
   * The work lives in this static method so it can be called without a factory instance; get only
   * delegates here.
   */
  public static Bundle getBundle(
      TextEditBottomSheetPresenterModule module, TextEditBottomSheet fragment) {
    Bundle bundle = module.getBundle(fragment);
    // Dagger's checkNotNull throws NullPointerException if the module returned null, so anything
    // injecting Bundle never receives null.
    Preconditions.checkNotNull(bundle);
    return bundle;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched anew on every call, and nothing is cached in this factory.
    return getBundle(module, fragmentProvider.get());
  }
}
