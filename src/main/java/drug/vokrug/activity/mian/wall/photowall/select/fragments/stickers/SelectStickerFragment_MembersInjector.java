/*
 * Fills three dependency fields of a SelectStickerFragment: broadcast use cases, billing navigator
 * and templates repository. The values come from providers kept since construction. The injector
 * is made once via create or the constructor, and injectMembers then asks each provider for a
 * value for every fragment. It hands each value to a static setter that writes the field directly.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers;

import dagger.MembersInjector;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastTemplatesRepository;
import drug.vokrug.broadcast.IBroadcastUseCases;

public final class SelectStickerFragment_MembersInjector implements MembersInjector<SelectStickerFragment> {
  /**
   * Held as given, with no null check, so a null provider fails only once injectMembers calls get
   * on it.
   */
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IBroadcastTemplatesRepository> broadcastTemplatesRepositoryProvider;

  public SelectStickerFragment_MembersInjector(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBroadcastTemplatesRepository> broadcastTemplatesRepositoryProvider) {
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.broadcastTemplatesRepositoryProvider = broadcastTemplatesRepositoryProvider;
  }

  public static MembersInjector<SelectStickerFragment> create(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBroadcastTemplatesRepository> broadcastTemplatesRepositoryProvider) {
    // Just calls the constructor, so each call returns a new injector over the same providers.
    return new SelectStickerFragment_MembersInjector(
        broadcastUseCasesProvider,
        billingNavigatorProvider,
        broadcastTemplatesRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectStickerFragment instance) {
    // Values are fetched before each assignment, so a null fragment still triggers the first get()
    // and then throws, and no field is set.
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectBroadcastTemplatesRepository(instance, broadcastTemplatesRepositoryProvider.get());
  }

  /**
   * Usable without providers. It writes the value unchecked, null included.
   */
  public static void injectBroadcastUseCases(SelectStickerFragment instance, IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectBillingNavigator(SelectStickerFragment instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectBroadcastTemplatesRepository(SelectStickerFragment instance, IBroadcastTemplatesRepository broadcastTemplatesRepository) {
    instance.broadcastTemplatesRepository = broadcastTemplatesRepository;
  }
}
