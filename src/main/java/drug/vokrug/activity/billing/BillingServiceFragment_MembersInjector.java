/*
 * Fills the six injectable fields of a BillingServiceFragment from Dagger providers stored once at
 * construction. The public static setters are the shared entry point for this set of fields.
 * SmsGooglePlayBillingFragment_MembersInjector calls them to fill the same fields on its own
 * fragment, so renaming or removing one affects both injectors. injectMembers resolves each
 * provider at call time and passes the result to the matching setter.
 */
package drug.vokrug.activity.billing;

import dagger.MembersInjector;
import javax.inject.Provider;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class BillingServiceFragment_MembersInjector implements MembersInjector<BillingServiceFragment> {
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;
    private final Provider<PreferencesComponent> preferencesProvider;
    private final Provider<CurrentUserInfo> currentUserInfoProvider;
    private final Provider<IBillingUseCases> billingUseCasesProvider;
    private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

    /**
     * Arguments are positional, and create forwards them unchanged. The order here is therefore
     * the order every caller of create must follow.
     */
    public BillingServiceFragment_MembersInjector(Provider<IUserUseCases> provider, Provider<IVipBenefitsUseCase> provider2, Provider<PreferencesComponent> provider3, Provider<CurrentUserInfo> provider4, Provider<IBillingUseCases> provider5, Provider<IBillingStoreNavigator> provider6) {
        this.userUseCasesProvider = provider;
        this.vipBenefitsUseCaseProvider = provider2;
        this.preferencesProvider = provider3;
        this.currentUserInfoProvider = provider4;
        this.billingUseCasesProvider = provider5;
        this.billingStoreNavigatorProvider = provider6;
    }

    public static MembersInjector<BillingServiceFragment> create(Provider<IUserUseCases> provider, Provider<IVipBenefitsUseCase> provider2, Provider<PreferencesComponent> provider3, Provider<CurrentUserInfo> provider4, Provider<IBillingUseCases> provider5, Provider<IBillingStoreNavigator> provider6) {
        return new BillingServiceFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Each setter is a bare field assignment with no null check. It accepts any
     * BillingServiceFragment, including the SmsGooglePlayBillingFragment that the subclass
     * injector passes in.
     */
    public static void injectBillingStoreNavigator(BillingServiceFragment billingServiceFragment, IBillingStoreNavigator iBillingStoreNavigator) {
        billingServiceFragment.billingStoreNavigator = iBillingStoreNavigator;
    }

    public static void injectBillingUseCases(BillingServiceFragment billingServiceFragment, IBillingUseCases iBillingUseCases) {
        billingServiceFragment.billingUseCases = iBillingUseCases;
    }

    public static void injectCurrentUserInfo(BillingServiceFragment billingServiceFragment, CurrentUserInfo currentUserInfo) {
        billingServiceFragment.currentUserInfo = currentUserInfo;
    }

    public static void injectPreferences(BillingServiceFragment billingServiceFragment, PreferencesComponent preferencesComponent) {
        billingServiceFragment.preferences = preferencesComponent;
    }

    public static void injectUserUseCases(BillingServiceFragment billingServiceFragment, IUserUseCases iUserUseCases) {
        billingServiceFragment.userUseCases = iUserUseCases;
    }

    public static void injectVipBenefitsUseCase(BillingServiceFragment billingServiceFragment, IVipBenefitsUseCase iVipBenefitsUseCase) {
        billingServiceFragment.vipBenefitsUseCase = iVipBenefitsUseCase;
    }

    /**
     * Writes follow the constructor order. No setter reads another field, so order changes nothing
     * in the result except the sequence in which providers are asked.
     */
    public void injectMembers(BillingServiceFragment billingServiceFragment) {
        injectUserUseCases(billingServiceFragment, this.userUseCasesProvider.get());
        injectVipBenefitsUseCase(billingServiceFragment, this.vipBenefitsUseCaseProvider.get());
        injectPreferences(billingServiceFragment, this.preferencesProvider.get());
        injectCurrentUserInfo(billingServiceFragment, this.currentUserInfoProvider.get());
        injectBillingUseCases(billingServiceFragment, this.billingUseCasesProvider.get());
        injectBillingStoreNavigator(billingServiceFragment, this.billingStoreNavigatorProvider.get());
    }
}
