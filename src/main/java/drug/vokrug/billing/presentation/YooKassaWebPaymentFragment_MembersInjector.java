/*
 * Populates the injected fields of a YooKassaWebPaymentFragment from eight stored providers. The
 * first six values pass through the BillingServiceFragment_MembersInjector static helpers for the
 * members that type declares. The last two go to the fragment's own yooKassaWebUseCases and
 * userUseCases fields through the static setters at the end. Nothing is fetched at construction;
 * each injectMembers call asks every provider once, in the order the assignments appear. If a get
 * fails partway through, the members already set stay set.
 */
package drug.vokrug.billing.presentation;

import javax.inject.Provider;

import drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

import dagger.MembersInjector;

public final class YooKassaWebPaymentFragment_MembersInjector implements MembersInjector<YooKassaWebPaymentFragment> {
   private final Provider<IUserUseCases> userUseCasesProvider;
   private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;
   private final Provider<PreferencesComponent> preferencesProvider;
   private final Provider<CurrentUserInfo> currentUserInfoProvider;
   private final Provider<IBillingUseCases> billingUseCasesProvider;
   private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;
   private final Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider;
   /**
    * Feeds the fragment's own userUseCases field, while userUseCasesProvider goes to the base-type
    * helper. Both carry IUserUseCases, so mixing up their positions among the eight parameters
    * would compile and silently swap the two sources.
    */
   private final Provider<IUserUseCases> userUseCasesProvider2;

   /**
    * Only stores the references. A null provider is accepted here and shows up as a
    * NullPointerException on the first injectMembers call.
    */
   public YooKassaWebPaymentFragment_MembersInjector(Provider<IUserUseCases> userUseCasesProvider, Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider, Provider<PreferencesComponent> preferencesProvider, Provider<CurrentUserInfo> currentUserInfoProvider, Provider<IBillingUseCases> billingUseCasesProvider, Provider<IBillingStoreNavigator> billingStoreNavigatorProvider, Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider2) {
      this.userUseCasesProvider = userUseCasesProvider;
      this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
      this.preferencesProvider = preferencesProvider;
      this.currentUserInfoProvider = currentUserInfoProvider;
      this.billingUseCasesProvider = billingUseCasesProvider;
      this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
      this.yooKassaWebUseCasesProvider = yooKassaWebUseCasesProvider;
      this.userUseCasesProvider2 = userUseCasesProvider2;
   }

   public static MembersInjector<YooKassaWebPaymentFragment> create(Provider<IUserUseCases> userUseCasesProvider, Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider, Provider<PreferencesComponent> preferencesProvider, Provider<CurrentUserInfo> currentUserInfoProvider, Provider<IBillingUseCases> billingUseCasesProvider, Provider<IBillingStoreNavigator> billingStoreNavigatorProvider, Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider2) {
      return new YooKassaWebPaymentFragment_MembersInjector(userUseCasesProvider, vipBenefitsUseCaseProvider, preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider, yooKassaWebUseCasesProvider, userUseCasesProvider2);
   }

   /**
    * Each call fetches values from the providers again, so injecting the same fragment twice
    * overwrites every field with whatever the providers return at that moment.
    */
   public void injectMembers(YooKassaWebPaymentFragment instance) {
      BillingServiceFragment_MembersInjector.injectUserUseCases(instance, this.userUseCasesProvider.get());
      BillingServiceFragment_MembersInjector.injectVipBenefitsUseCase(instance, this.vipBenefitsUseCaseProvider.get());
      BillingServiceFragment_MembersInjector.injectPreferences(instance, this.preferencesProvider.get());
      BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, this.currentUserInfoProvider.get());
      BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, this.billingUseCasesProvider.get());
      BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, this.billingStoreNavigatorProvider.get());
      injectYooKassaWebUseCases(instance, this.yooKassaWebUseCasesProvider.get());
      injectUserUseCases(instance, this.userUseCasesProvider2.get());
   }

   /**
    * Writes the field directly with no null check; a caller that already holds a
    * YooKassaWebUseCases can use it without building the injector.
    */
   public static void injectYooKassaWebUseCases(YooKassaWebPaymentFragment instance, YooKassaWebUseCases yooKassaWebUseCases) {
      instance.yooKassaWebUseCases = yooKassaWebUseCases;
   }

   public static void injectUserUseCases(YooKassaWebPaymentFragment instance, IUserUseCases userUseCases) {
      instance.userUseCases = userUseCases;
   }
}
