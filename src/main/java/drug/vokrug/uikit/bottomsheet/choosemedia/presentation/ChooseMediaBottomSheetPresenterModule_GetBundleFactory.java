/*
 * Provides the Bundle for the bottom-sheet presenter. The module's getBundle extracts it from the
 * ChooseMediaBottomSheet given by the provider, and a null Bundle is rejected.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseMediaBottomSheetPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaBottomSheetPresenterModule module;

  private final Provider<ChooseMediaBottomSheet> fragmentProvider;

  public ChooseMediaBottomSheetPresenterModule_GetBundleFactory(
      ChooseMediaBottomSheetPresenterModule module,
      Provider<ChooseMediaBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The sheet is taken from the provider on each call, so the Bundle always comes from the
    // current instance the provider returns.
    return getBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaBottomSheetPresenterModule_GetBundleFactory create(
      ChooseMediaBottomSheetPresenterModule module,
      Provider<ChooseMediaBottomSheet> fragmentProvider) {
    return new ChooseMediaBottomSheetPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle getBundle(ChooseMediaBottomSheetPresenterModule instance,
      ChooseMediaBottomSheet fragment) {
    // checkNotNullFromProvides throws a NullPointerException when getBundle yields null, so
    // callers of this method never see a null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.getBundle(fragment));
  }
}
