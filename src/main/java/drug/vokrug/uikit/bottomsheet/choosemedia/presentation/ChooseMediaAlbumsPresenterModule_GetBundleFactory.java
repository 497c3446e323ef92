/*
 * Provides the presenter's Bundle for the albums screen. The module's getBundle pulls it from a
 * ChooseMediaAlbumsFragment supplied by the provider, and a null result is refused.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseMediaAlbumsPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaAlbumsPresenterModule module;

  private final Provider<ChooseMediaAlbumsFragment> fragmentProvider;

  public ChooseMediaAlbumsPresenterModule_GetBundleFactory(
      ChooseMediaAlbumsPresenterModule module,
      Provider<ChooseMediaAlbumsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // Resolves the fragment on each call rather than caching it, so a different fragment instance
    // yields its own Bundle.
    return getBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaAlbumsPresenterModule_GetBundleFactory create(
      ChooseMediaAlbumsPresenterModule module,
      Provider<ChooseMediaAlbumsFragment> fragmentProvider) {
    return new ChooseMediaAlbumsPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle getBundle(ChooseMediaAlbumsPresenterModule instance,
      ChooseMediaAlbumsFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null to the presenter's dependents.
    return Preconditions.checkNotNullFromProvides(instance.getBundle(fragment));
  }
}
