/*
 * Dagger members injector for YandexKassaPaymentFragment. It keeps four providers and, each time
 * injectMembers runs, takes a value from every provider and hands it to the BillingServiceFragment
 * injection helpers. The static create method builds the same injector as the constructor.
 */
package drug.vokrug.activity.billing;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;

import javax.inject.Provider;

public final class YandexKassaPaymentFragment_MembersInjector implements MembersInjector<YandexKassaPaymentFragment> {
  /**
   * Providers are only queried inside injectMembers, so every injection asks again. Whether the
   * result is a new object or a shared one depends on the provider's binding.
   */
  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  public YandexKassaPaymentFragment_MembersInjector(
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
  }

  public static MembersInjector<YandexKassaPaymentFragment> create(
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider) {
    return new YandexKassaPaymentFragment_MembersInjector(
        preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider);
  }

  @Override
  public void injectMembers(YandexKassaPaymentFragment instance) {
    // Values are assigned in this order: preferences, current user info, billing use cases, then
    // the store navigator. The base class's injector helpers do each assignment, so the fragment's
    // own code takes no part.
    BillingServiceFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, currentUserInfoProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, billingUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, billingStoreNavigatorProvider.get());
  }
}
