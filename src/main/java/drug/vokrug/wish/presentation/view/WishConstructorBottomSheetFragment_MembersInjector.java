/*
 * Puts an IWishConstructorUseCases into WishConstructorBottomSheetFragment's useCases field;
 * create and the constructor only store the provider, and nothing is fetched until injectMembers
 * runs.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.wish.domain.IWishConstructorUseCases;

import javax.inject.Provider;

public final class WishConstructorBottomSheetFragment_MembersInjector implements MembersInjector<WishConstructorBottomSheetFragment> {
  private final Provider<IWishConstructorUseCases> useCasesProvider;

  public WishConstructorBottomSheetFragment_MembersInjector(
      Provider<IWishConstructorUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public static MembersInjector<WishConstructorBottomSheetFragment> create(
      Provider<IWishConstructorUseCases> useCasesProvider) {
    return new WishConstructorBottomSheetFragment_MembersInjector(useCasesProvider);
  }

  @Override
  public void injectMembers(WishConstructorBottomSheetFragment instance) {
    // Calling injectMembers twice fetches from the provider again and replaces the field's earlier
    // value.
    injectUseCases(instance, useCasesProvider.get());
  }

  /**
   * Static so a caller holding a ready value can skip the provider.
   */
  public static void injectUseCases(WishConstructorBottomSheetFragment instance,
      IWishConstructorUseCases useCases) {
    instance.useCases = useCases;
  }
}
