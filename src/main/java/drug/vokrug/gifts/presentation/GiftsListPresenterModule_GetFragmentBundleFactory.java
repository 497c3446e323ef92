/*
 * Dagger factory that supplies the Bundle for the gifts list presenter. It asks
 * GiftsListPresenterModule to produce the Bundle from a GiftsListFragment. get() resolves the
 * fragment through its provider, then getFragmentBundle calls the module and checks the result.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsListPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final GiftsListPresenterModule module;

  private final Provider<GiftsListFragment> fragmentProvider;

  public GiftsListPresenterModule_GetFragmentBundleFactory(GiftsListPresenterModule module,
      Provider<GiftsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is resolved on each call, so the returned Bundle belongs to the fragment the
    // provider yields at that time.
    return getFragmentBundle(module, fragmentProvider.get());
  }

  public static GiftsListPresenterModule_GetFragmentBundleFactory create(
      GiftsListPresenterModule module, Provider<GiftsListFragment> fragmentProvider) {
    return new GiftsListPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle getFragmentBundle(GiftsListPresenterModule instance,
      GiftsListFragment fragment) {
    // Throws a NullPointerException if the module's method returns null, so consumers never see a
    // null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.getFragmentBundle(fragment));
  }
}
