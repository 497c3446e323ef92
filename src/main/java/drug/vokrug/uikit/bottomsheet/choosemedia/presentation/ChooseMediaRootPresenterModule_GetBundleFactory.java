/*
 * Provides the root presenter's Bundle by having the module extract it from a
 * ChooseMediaRootFragment supplied by the provider, and refuses a null result.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseMediaRootPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaRootPresenterModule module;

  private final Provider<ChooseMediaRootFragment> fragmentProvider;

  public ChooseMediaRootPresenterModule_GetBundleFactory(ChooseMediaRootPresenterModule module,
      Provider<ChooseMediaRootFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // Fetches the fragment anew on every call, so the Bundle comes from the instance the provider
    // returns at that time.
    return getBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaRootPresenterModule_GetBundleFactory create(
      ChooseMediaRootPresenterModule module,
      Provider<ChooseMediaRootFragment> fragmentProvider) {
    return new ChooseMediaRootPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle getBundle(ChooseMediaRootPresenterModule instance,
      ChooseMediaRootFragment fragment) {
    // A null from the module's getBundle makes checkNotNullFromProvides throw a
    // NullPointerException, so no null Bundle leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.getBundle(fragment));
  }
}
