/*
 * Provides the viewer presenter's Bundle. The module's getBundle derives it from a
 * ChooseMediaViewerFragment taken from the provider, and a null Bundle is turned into an
 * exception.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseMediaViewerPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaViewerPresenterModule module;

  private final Provider<ChooseMediaViewerFragment> fragmentProvider;

  public ChooseMediaViewerPresenterModule_GetBundleFactory(
      ChooseMediaViewerPresenterModule module,
      Provider<ChooseMediaViewerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // No caching: each get() resolves the fragment and asks the module again, so each call
    // reflects the fragment returned at that point.
    return getBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaViewerPresenterModule_GetBundleFactory create(
      ChooseMediaViewerPresenterModule module,
      Provider<ChooseMediaViewerFragment> fragmentProvider) {
    return new ChooseMediaViewerPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle getBundle(ChooseMediaViewerPresenterModule instance,
      ChooseMediaViewerFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if getBundle returns null, keeping
    // null out of the presenter's arguments.
    return Preconditions.checkNotNullFromProvides(instance.getBundle(fragment));
  }
}
