/*
 * Fills the injectable fields of a GuestListFragment that has already been constructed: two
 * navigators, the view model and two ad delegates. Nothing here creates the fragment, so
 * injectMembers has to run on the existing instance before any of these fields are read. Each
 * field is assigned directly, which requires the fields to be visible to this class in the same
 * package. The static inject methods let other injectors or tests set one field at a time without
 * going through the providers.
 */
package drug.vokrug.activity.mian.guests;

import javax.inject.Provider;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.gift.IGiftsNavigator;

public final class GuestListFragment_MembersInjector implements MembersInjector<GuestListFragment> {
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  /**
   * The view model comes straight from its provider here, separately from the module factory that
   * returns the IGuestListFragmentViewModel interface.
   */
  private final Provider<GuestListFragmentViewModel> viewModelProvider;

  /**
   * The two AdDelegate providers share one type and are told apart only by position, so swapping
   * them in the constructor or in create would silently cross-wire the inner and Yandex delegates.
   */
  private final Provider<AdDelegate> adDelegateInnerProvider;

  private final Provider<AdDelegate> adDelegateYandexProvider;

  public GuestListFragment_MembersInjector(Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<GuestListFragmentViewModel> viewModelProvider,
      Provider<AdDelegate> adDelegateInnerProvider, Provider<AdDelegate> adDelegateYandexProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.adDelegateInnerProvider = adDelegateInnerProvider;
    this.adDelegateYandexProvider = adDelegateYandexProvider;
  }

  public static MembersInjector<GuestListFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<GuestListFragmentViewModel> viewModelProvider,
      Provider<AdDelegate> adDelegateInnerProvider, Provider<AdDelegate> adDelegateYandexProvider) {
    return new GuestListFragment_MembersInjector(giftNavigatorProvider, billingNavigatorProvider, viewModelProvider, adDelegateInnerProvider, adDelegateYandexProvider);
  }

  @Override
  public void injectMembers(GuestListFragment instance) {
    // Each provider is resolved once per injection, so re-injecting the same fragment replaces
    // every field with fresh provider output.
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAdDelegateInner(instance, adDelegateInnerProvider.get());
    injectAdDelegateYandex(instance, adDelegateYandexProvider.get());
  }

  public static void injectGiftNavigator(GuestListFragment instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectBillingNavigator(GuestListFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectViewModel(GuestListFragment instance,
      GuestListFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdDelegateInner(GuestListFragment instance, AdDelegate adDelegateInner) {
    instance.adDelegateInner = adDelegateInner;
  }

  public static void injectAdDelegateYandex(GuestListFragment instance,
      AdDelegate adDelegateYandex) {
    instance.adDelegateYandex = adDelegateYandex;
  }
}
