/*
 * Injects WishConstructorMapPointFragment's mapPointUseCases field from a Provider of
 * IWishConstructorMapPointUseCases held since construction. injectMembers gets one value per call
 * and delegates to the static injectMapPointUseCases, which does the plain field write.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.wish.domain.IWishConstructorMapPointUseCases;

import javax.inject.Provider;

public final class WishConstructorMapPointFragment_MembersInjector implements MembersInjector<WishConstructorMapPointFragment> {
  /**
   * Kept as a provider rather than a value so each injection asks the binding afresh.
   */
  private final Provider<IWishConstructorMapPointUseCases> mapPointUseCasesProvider;

  public WishConstructorMapPointFragment_MembersInjector(
      Provider<IWishConstructorMapPointUseCases> mapPointUseCasesProvider) {
    this.mapPointUseCasesProvider = mapPointUseCasesProvider;
  }

  public static MembersInjector<WishConstructorMapPointFragment> create(
      Provider<IWishConstructorMapPointUseCases> mapPointUseCasesProvider) {
    return new WishConstructorMapPointFragment_MembersInjector(mapPointUseCasesProvider);
  }

  @Override
  public void injectMembers(WishConstructorMapPointFragment instance) {
    injectMapPointUseCases(instance, mapPointUseCasesProvider.get());
  }

  public static void injectMapPointUseCases(WishConstructorMapPointFragment instance,
      IWishConstructorMapPointUseCases mapPointUseCases) {
    // The field must be non-private for this same-package write to compile.
    instance.mapPointUseCases = mapPointUseCases;
  }
}
