/*
 * Fills FriendsFragment's seven @Inject fields from Dagger Providers. injectMembers takes one
 * object from each provider and assigns it straight to the field. This works only because those
 * fields are not private and this class shares their package. The static inject methods each set
 * one field from a value the caller already holds.
 */
package drug.vokrug.activity.mian.friends;

import dagger.MembersInjector;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; nothing is fetched until injectMembers runs.
 */
public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<InvitesComponent> invitesComponentProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  /**
   * The providers are distinguished only by their type parameters, so create must pass them in
   * this same order.
   */
  public FriendsFragment_MembersInjector(
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<InvitesComponent> invitesComponentProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.invitesComponentProvider = invitesComponentProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  /**
   * A static factory that builds an injector exactly as the constructor does.
   */
  public static MembersInjector<FriendsFragment> create(
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<InvitesComponent> invitesComponentProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new FriendsFragment_MembersInjector(
        accountUseCasesProvider,
        giftNavigatorProvider,
        userUseCasesProvider,
        invitesComponentProvider,
        friendsUseCasesProvider,
        currentUserInfoProvider,
        billingNavigatorProvider);
  }

  /**
   * Each call asks every provider again; whether that yields a new object or a shared one depends
   * on how the type is bound. Any earlier field values are overwritten.
   */
  @Override
  public void injectMembers(FriendsFragment instance) {
    instance.accountUseCases = accountUseCasesProvider.get();
    instance.giftNavigator = giftNavigatorProvider.get();
    instance.userUseCases = userUseCasesProvider.get();
    instance.invitesComponent = invitesComponentProvider.get();
    instance.friendsUseCases = friendsUseCasesProvider.get();
    instance.currentUserInfo = currentUserInfoProvider.get();
    instance.billingNavigator = billingNavigatorProvider.get();
  }

  /**
   * Sets just this field, without touching a provider or the other fields.
   */
  public static void injectAccountUseCases(
      FriendsFragment instance, IAccountUseCases accountUseCases) {
    instance.accountUseCases = accountUseCases;
  }

  public static void injectGiftNavigator(
      FriendsFragment instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectUserUseCases(
      FriendsFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectInvitesComponent(
      FriendsFragment instance, InvitesComponent invitesComponent) {
    instance.invitesComponent = invitesComponent;
  }

  public static void injectFriendsUseCases(
      FriendsFragment instance, IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }

  public static void injectCurrentUserInfo(
      FriendsFragment instance, CurrentUserInfo currentUserInfo) {
    instance.currentUserInfo = currentUserInfo;
  }

  public static void injectBillingNavigator(
      FriendsFragment instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
