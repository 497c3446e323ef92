/*
 * Injects two fields of WishConstructorTypeListFragment, typeListUseCases and userUseCases, each
 * from its own provider. Both providers are stored at construction; injectMembers then fetches
 * typeListUseCases first and userUseCases second and passes them to the matching static setters,
 * which write the fields directly.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.user.IUserUseCases;
import drug.vokrug.wish.domain.IWishConstructorTypeListUseCases;

import javax.inject.Provider;

public final class WishConstructorTypeListFragment_MembersInjector implements MembersInjector<WishConstructorTypeListFragment> {
  private final Provider<IWishConstructorTypeListUseCases> typeListUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public WishConstructorTypeListFragment_MembersInjector(
      Provider<IWishConstructorTypeListUseCases> typeListUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.typeListUseCasesProvider = typeListUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static MembersInjector<WishConstructorTypeListFragment> create(
      Provider<IWishConstructorTypeListUseCases> typeListUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new WishConstructorTypeListFragment_MembersInjector(typeListUseCasesProvider, userUseCasesProvider);
  }

  @Override
  public void injectMembers(WishConstructorTypeListFragment instance) {
    // Order matters only on failure: if the first get() throws, userUseCases is never fetched or
    // set.
    injectTypeListUseCases(instance, typeListUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
  }

  public static void injectTypeListUseCases(WishConstructorTypeListFragment instance,
      IWishConstructorTypeListUseCases typeListUseCases) {
    instance.typeListUseCases = typeListUseCases;
  }

  /**
   * Plain assignment, so calling it again simply replaces the field.
   */
  public static void injectUserUseCases(WishConstructorTypeListFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
