/*
 * Fills the injected fields of a QiwiPagePaymentFragment: preferences, current user info, billing
 * use cases and the billing store navigator. It has no setters of its own. injectMembers resolves
 * each of the four providers and passes the fragment to the static setters of
 * BillingServiceFragment_MembersInjector, so the fragment must be of a type those setters accept,
 * and those setters decide which fields get written. create builds the injector from the four
 * providers in the same order as the constructor.
 */
package drug.vokrug.billing.presentation;

import dagger.MembersInjector;

import drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;

import javax.inject.Provider;

public final class QiwiPagePaymentFragment_MembersInjector implements MembersInjector<QiwiPagePaymentFragment> {
  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  public QiwiPagePaymentFragment_MembersInjector(
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
  }

  public static MembersInjector<QiwiPagePaymentFragment> create(
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider) {
    return new QiwiPagePaymentFragment_MembersInjector(preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider);
  }

  @Override
  public void injectMembers(QiwiPagePaymentFragment instance) {
    // Fields are set in the order preferences, user info, billing use cases, navigator. Each
    // provider is read once per injectMembers call, and if one throws, the setters after it are
    // not run.
    BillingServiceFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, currentUserInfoProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, billingUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, billingStoreNavigatorProvider.get());
  }
}
