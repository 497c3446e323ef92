/*
 * Supplies WishClusterWishListBottomSheetFragment with its IWishClusterWishListUseCases: the
 * provider is held from construction, and each injectMembers call gets one value from it and
 * writes it into the fragment's useCases field via injectUseCases.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.wish.domain.IWishClusterWishListUseCases;

import javax.inject.Provider;

public final class WishClusterWishListBottomSheetFragment_MembersInjector implements MembersInjector<WishClusterWishListBottomSheetFragment> {
  private final Provider<IWishClusterWishListUseCases> useCasesProvider;

  public WishClusterWishListBottomSheetFragment_MembersInjector(
      Provider<IWishClusterWishListUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public static MembersInjector<WishClusterWishListBottomSheetFragment> create(
      Provider<IWishClusterWishListUseCases> useCasesProvider) {
    return new WishClusterWishListBottomSheetFragment_MembersInjector(useCasesProvider);
  }

  @Override
  public void injectMembers(WishClusterWishListBottomSheetFragment instance) {
    injectUseCases(instance, useCasesProvider.get());
  }

  public static void injectUseCases(WishClusterWishListBottomSheetFragment instance,
      IWishClusterWishListUseCases useCases) {
    // Plain assignment with no other effect; the fragment field must be reachable from this
    // package for it to compile.
    instance.useCases = useCases;
  }
}
