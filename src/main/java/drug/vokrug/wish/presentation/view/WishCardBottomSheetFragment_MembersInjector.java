/*
 * Fills two fields of WishCardBottomSheetFragment, wishCardUseCases and userUseCases, from their
 * providers. injectMembers reads each provider once per call and passes the values to the static
 * per-field setters, which write straight into the fragment.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.user.IUserUseCases;
import drug.vokrug.wish.domain.IWishCardUseCases;

import javax.inject.Provider;

public final class WishCardBottomSheetFragment_MembersInjector implements MembersInjector<WishCardBottomSheetFragment> {
  private final Provider<IWishCardUseCases> wishCardUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public WishCardBottomSheetFragment_MembersInjector(
      Provider<IWishCardUseCases> wishCardUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.wishCardUseCasesProvider = wishCardUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static MembersInjector<WishCardBottomSheetFragment> create(
      Provider<IWishCardUseCases> wishCardUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new WishCardBottomSheetFragment_MembersInjector(wishCardUseCasesProvider, userUseCasesProvider);
  }

  @Override
  public void injectMembers(WishCardBottomSheetFragment instance) {
    // The wish-card use cases are fetched and assigned before the user use cases; if the first
    // get() throws, the second field stays unset.
    injectWishCardUseCases(instance, wishCardUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
  }

  public static void injectWishCardUseCases(WishCardBottomSheetFragment instance,
      IWishCardUseCases wishCardUseCases) {
    instance.wishCardUseCases = wishCardUseCases;
  }

  /**
   * Usable on its own to set just this field, for example with a ready value instead of a
   * provider.
   */
  public static void injectUserUseCases(WishCardBottomSheetFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
