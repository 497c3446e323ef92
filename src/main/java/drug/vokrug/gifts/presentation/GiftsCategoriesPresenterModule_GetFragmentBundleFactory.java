/*
 * Dagger factory that supplies the Bundle for the gifts categories presenter. It asks
 * GiftsCategoriesPresenterModule to produce the Bundle from a GiftsCategoriesFragment. get()
 * resolves the fragment through its provider and passes it to getFragmentBundle, which calls the
 * module and checks the result.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsCategoriesPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final GiftsCategoriesPresenterModule module;

  private final Provider<GiftsCategoriesFragment> fragmentProvider;

  public GiftsCategoriesPresenterModule_GetFragmentBundleFactory(
      GiftsCategoriesPresenterModule module,
      Provider<GiftsCategoriesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is looked up on every call rather than stored, so the result follows whatever
    // fragment the provider currently gives.
    return getFragmentBundle(module, fragmentProvider.get());
  }

  public static GiftsCategoriesPresenterModule_GetFragmentBundleFactory create(
      GiftsCategoriesPresenterModule module,
      Provider<GiftsCategoriesFragment> fragmentProvider) {
    return new GiftsCategoriesPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle getFragmentBundle(GiftsCategoriesPresenterModule instance,
      GiftsCategoriesFragment fragment) {
    // Throws a NullPointerException when the module returns null, so a null Bundle never reaches
    // the presenter.
    return Preconditions.checkNotNullFromProvides(instance.getFragmentBundle(fragment));
  }
}
