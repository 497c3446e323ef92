/*
 * Fills the dependency fields of a QiwiWebPaymentFragment from eight providers that are held from
 * construction onward. injectMembers first passes six values to the
 * BillingServiceFragment_MembersInjector helpers, which cover the members that type declares. It
 * then sets the fragment's own qiwiRepository and userUseCases through the two static helpers
 * below. Each provider is asked for its value once per injectMembers call, just before the
 * matching assignment, so a failing get leaves earlier members set and later ones untouched. The
 * fragment should not read these fields until injection has run.
 */
package drug.vokrug.billing.presentation;

import javax.inject.Provider;

import drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

import dagger.MembersInjector;

public final class QiwiWebPaymentFragment_MembersInjector
    implements MembersInjector<QiwiWebPaymentFragment> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  private final Provider<IQiwiPaymentRepository> qiwiRepositoryProvider;

  /**
   * A second IUserUseCases source, kept apart from userUseCasesProvider: the first goes to the
   * base-type helper and this one goes to the fragment's own userUseCases field. Both have the
   * same type, so swapping them in a constructor or create call still compiles, but each value
   * then lands in the other slot.
   */
  private final Provider<IUserUseCases> userUseCasesProvider2;

  public QiwiWebPaymentFragment_MembersInjector(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IQiwiPaymentRepository> qiwiRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider2) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
    this.qiwiRepositoryProvider = qiwiRepositoryProvider;
    this.userUseCasesProvider2 = userUseCasesProvider2;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks or caching
   * and returns a new injector on every call.
   */
  public static MembersInjector<QiwiWebPaymentFragment> create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IQiwiPaymentRepository> qiwiRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider2) {
    return new QiwiWebPaymentFragment_MembersInjector(userUseCasesProvider, vipBenefitsUseCaseProvider, preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider, qiwiRepositoryProvider, userUseCasesProvider2);
  }

  @Override
  public void injectMembers(QiwiWebPaymentFragment instance) {
    BillingServiceFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectVipBenefitsUseCase(instance, vipBenefitsUseCaseProvider.get());
    BillingServiceFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, currentUserInfoProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, billingUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, billingStoreNavigatorProvider.get());
    // Members specific to this fragment are set only after all six base-type members, in the order
    // these calls appear.
    injectQiwiRepository(instance, qiwiRepositoryProvider.get());
    injectUserUseCases(instance, userUseCasesProvider2.get());
  }

  /**
   * Assigns the field directly with no null check, so a null repository is stored as is. It can be
   * called on its own to set the field without going through any provider.
   */
  public static void injectQiwiRepository(QiwiWebPaymentFragment instance,
      IQiwiPaymentRepository qiwiRepository) {
    instance.qiwiRepository = qiwiRepository;
  }

  public static void injectUserUseCases(QiwiWebPaymentFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
