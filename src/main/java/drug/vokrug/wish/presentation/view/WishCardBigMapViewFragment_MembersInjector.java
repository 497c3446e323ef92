/*
 * Copies an IWishCardUseCases into WishCardBigMapViewFragment's useCases field; injectMembers
 * fetches one value from the provider and passes it to the static injectUseCases, which can also
 * be called on its own.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.wish.domain.IWishCardUseCases;

import javax.inject.Provider;

public final class WishCardBigMapViewFragment_MembersInjector implements MembersInjector<WishCardBigMapViewFragment> {
  private final Provider<IWishCardUseCases> useCasesProvider;

  public WishCardBigMapViewFragment_MembersInjector(Provider<IWishCardUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public static MembersInjector<WishCardBigMapViewFragment> create(
      Provider<IWishCardUseCases> useCasesProvider) {
    return new WishCardBigMapViewFragment_MembersInjector(useCasesProvider);
  }

  @Override
  public void injectMembers(WishCardBigMapViewFragment instance) {
    injectUseCases(instance, useCasesProvider.get());
  }

  public static void injectUseCases(WishCardBigMapViewFragment instance,
      IWishCardUseCases useCases) {
    // Direct field write: the fragment's useCases field must be visible from this package, and
    // whatever value arrives, null included, is stored as given.
    instance.useCases = useCases;
  }
}
