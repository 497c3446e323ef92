/*
 * Provides the Bundle for the album presenter. It asks the module to extract the Bundle from a
 * ChooseMediaAlbumFragment taken from the provider, and rejects a null result.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseMediaAlbumPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final ChooseMediaAlbumPresenterModule module;

  private final Provider<ChooseMediaAlbumFragment> fragmentProvider;

  public ChooseMediaAlbumPresenterModule_GetBundleFactory(ChooseMediaAlbumPresenterModule module,
      Provider<ChooseMediaAlbumFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched again on each get(), so the Bundle comes from whichever fragment
    // instance the provider returns at that moment.
    return getBundle(module, fragmentProvider.get());
  }

  public static ChooseMediaAlbumPresenterModule_GetBundleFactory create(
      ChooseMediaAlbumPresenterModule module,
      Provider<ChooseMediaAlbumFragment> fragmentProvider) {
    return new ChooseMediaAlbumPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle getBundle(ChooseMediaAlbumPresenterModule instance,
      ChooseMediaAlbumFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module's getBundle returns
    // null, so this path never hands a null Bundle onward.
    return Preconditions.checkNotNullFromProvides(instance.getBundle(fragment));
  }
}
