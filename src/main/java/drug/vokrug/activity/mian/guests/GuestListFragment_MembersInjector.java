package drug.vokrug.activity.mian.guests;

import dn.a_2;

import yc.b;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.gift.IGiftsNavigator;

public final class GuestListFragment_MembersInjector implements b<GuestListFragment> {
  private final a_2<IGiftsNavigator> giftNavigatorProvider;

  private final a_2<IBillingNavigator> billingNavigatorProvider;

  private final a_2<GuestListFragmentViewModel> viewModelProvider;

  private final a_2<AdDelegate> adDelegateInnerProvider;

  /**
   * Both ad providers share the type AdDelegate, so swapping them in the constructor compiles but
   * injects the delegates into the wrong fields.
   */
  private final a_2<AdDelegate> adDelegateYandexProvider;

  public GuestListFragment_MembersInjector(a_2<IGiftsNavigator> giftNavigatorProvider,
      a_2<IBillingNavigator> billingNavigatorProvider,
      a_2<GuestListFragmentViewModel> viewModelProvider,
      a_2<AdDelegate> adDelegateInnerProvider, a_2<AdDelegate> adDelegateYandexProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.adDelegateInnerProvider = adDelegateInnerProvider;
    this.adDelegateYandexProvider = adDelegateYandexProvider;
  }

  public static b<GuestListFragment> create(
      a_2<IGiftsNavigator> giftNavigatorProvider,
      a_2<IBillingNavigator> billingNavigatorProvider,
      a_2<GuestListFragmentViewModel> viewModelProvider,
      a_2<AdDelegate> adDelegateInnerProvider, a_2<AdDelegate> adDelegateYandexProvider) {
    return new GuestListFragment_MembersInjector(giftNavigatorProvider, billingNavigatorProvider, viewModelProvider, adDelegateInnerProvider, adDelegateYandexProvider);
  }

  @Override
  public void injectMembers(GuestListFragment instance) {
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

  /**
   * The static setters let a single field be assigned without running the full injection.
   */
  public static void injectAdDelegateInner(GuestListFragment instance, AdDelegate adDelegateInner) {
    instance.adDelegateInner = adDelegateInner;
  }

  public static void injectAdDelegateYandex(GuestListFragment instance,
      AdDelegate adDelegateYandex) {
    instance.adDelegateYandex = adDelegateYandex;
  }
}
