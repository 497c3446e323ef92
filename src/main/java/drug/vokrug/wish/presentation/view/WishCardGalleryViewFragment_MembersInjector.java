/*
 * Injects the useCases field of WishCardGalleryViewFragment with an IWishCardUseCases taken from
 * the stored provider at each injectMembers call.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.wish.domain.IWishCardUseCases;

import javax.inject.Provider;

public final class WishCardGalleryViewFragment_MembersInjector implements MembersInjector<WishCardGalleryViewFragment> {
  private final Provider<IWishCardUseCases> useCasesProvider;

  public WishCardGalleryViewFragment_MembersInjector(Provider<IWishCardUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public static MembersInjector<WishCardGalleryViewFragment> create(
      Provider<IWishCardUseCases> useCasesProvider) {
    return new WishCardGalleryViewFragment_MembersInjector(useCasesProvider);
  }

  @Override
  public void injectMembers(WishCardGalleryViewFragment instance) {
    // A fresh get() per call means repeated injection may give a new or the same instance, as the
    // provider's binding decides.
    injectUseCases(instance, useCasesProvider.get());
  }

  public static void injectUseCases(WishCardGalleryViewFragment instance,
      IWishCardUseCases useCases) {
    instance.useCases = useCases;
  }
}
