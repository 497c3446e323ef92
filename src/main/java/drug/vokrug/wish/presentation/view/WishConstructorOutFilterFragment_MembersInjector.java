/*
 * Fills WishConstructorOutFilterFragment's useCases and dateTimeUseCases fields from two
 * providers. injectMembers takes one value from each provider per call, in field order, and hands
 * them to static setters that assign the fields directly; the setters can also be called alone to
 * set a single field.
 */
package drug.vokrug.wish.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases;

import javax.inject.Provider;

public final class WishConstructorOutFilterFragment_MembersInjector implements MembersInjector<WishConstructorOutFilterFragment> {
  private final Provider<IWishConstructorOutFilterUseCases> useCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public WishConstructorOutFilterFragment_MembersInjector(
      Provider<IWishConstructorOutFilterUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  public static MembersInjector<WishConstructorOutFilterFragment> create(
      Provider<IWishConstructorOutFilterUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new WishConstructorOutFilterFragment_MembersInjector(useCasesProvider, dateTimeUseCasesProvider);
  }

  @Override
  public void injectMembers(WishConstructorOutFilterFragment instance) {
    // useCases is fetched and set first; if that get() throws, dateTimeUseCases is left as it was.
    injectUseCases(instance, useCasesProvider.get());
    injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
  }

  public static void injectUseCases(WishConstructorOutFilterFragment instance,
      IWishConstructorOutFilterUseCases useCases) {
    instance.useCases = useCases;
  }

  /**
   * Independent of injectUseCases; neither setter reads or checks the other field.
   */
  public static void injectDateTimeUseCases(WishConstructorOutFilterFragment instance,
      IDateTimeUseCases dateTimeUseCases) {
    instance.dateTimeUseCases = dateTimeUseCases;
  }
}
