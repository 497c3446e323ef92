/*
 * Fills an SmsGooglePlayBillingFragment's fields from seven Dagger providers. Six of them feed the
 * fields shared with BillingServiceFragment and are written through
 * BillingServiceFragment_MembersInjector's static setters, in the same order that injector uses.
 * The seventh supplies the SMS billing navigator, written by this class's own injectNavigator. A
 * field added to the base fragment's injector also needs a provider and a call here, or this
 * fragment is left with that field unset.
 */
package drug.vokrug.activity.billing;

import dagger.MembersInjector;
import javax.inject.Provider;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.navigator.SmsGoogleBillingNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class SmsGooglePlayBillingFragment_MembersInjector implements MembersInjector<SmsGooglePlayBillingFragment> {
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;
    private final Provider<PreferencesComponent> preferencesProvider;
    private final Provider<CurrentUserInfo> currentUserInfoProvider;
    private final Provider<IBillingUseCases> billingUseCasesProvider;
    private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;
    private final Provider<SmsGoogleBillingNavigator> navigatorProvider;

    /**
     * The first six parameters mirror BillingServiceFragment_MembersInjector's constructor in type
     * and order. The seventh is the only one specific to this fragment.
     */
    public SmsGooglePlayBillingFragment_MembersInjector(Provider<IUserUseCases> provider, Provider<IVipBenefitsUseCase> provider2, Provider<PreferencesComponent> provider3, Provider<CurrentUserInfo> provider4, Provider<IBillingUseCases> provider5, Provider<IBillingStoreNavigator> provider6, Provider<SmsGoogleBillingNavigator> provider7) {
        this.userUseCasesProvider = provider;
        this.vipBenefitsUseCaseProvider = provider2;
        this.preferencesProvider = provider3;
        this.currentUserInfoProvider = provider4;
        this.billingUseCasesProvider = provider5;
        this.billingStoreNavigatorProvider = provider6;
        this.navigatorProvider = provider7;
    }

    public static MembersInjector<SmsGooglePlayBillingFragment> create(Provider<IUserUseCases> provider, Provider<IVipBenefitsUseCase> provider2, Provider<PreferencesComponent> provider3, Provider<CurrentUserInfo> provider4, Provider<IBillingUseCases> provider5, Provider<IBillingStoreNavigator> provider6, Provider<SmsGoogleBillingNavigator> provider7) {
        return new SmsGooglePlayBillingFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static so an injector for a further subtype could set the navigator without an instance of
     * this class. It is a plain assignment with no null check.
     */
    public static void injectNavigator(SmsGooglePlayBillingFragment smsGooglePlayBillingFragment, SmsGoogleBillingNavigator smsGoogleBillingNavigator) {
        smsGooglePlayBillingFragment.navigator = smsGoogleBillingNavigator;
    }

    /**
     * The shared base fields are all written before navigator, and each provider is queried
     * exactly once per call.
     */
    public void injectMembers(SmsGooglePlayBillingFragment smsGooglePlayBillingFragment) {
        BillingServiceFragment_MembersInjector.injectUserUseCases(smsGooglePlayBillingFragment, this.userUseCasesProvider.get());
        BillingServiceFragment_MembersInjector.injectVipBenefitsUseCase(smsGooglePlayBillingFragment, this.vipBenefitsUseCaseProvider.get());
        BillingServiceFragment_MembersInjector.injectPreferences(smsGooglePlayBillingFragment, this.preferencesProvider.get());
        BillingServiceFragment_MembersInjector.injectCurrentUserInfo(smsGooglePlayBillingFragment, this.currentUserInfoProvider.get());
        BillingServiceFragment_MembersInjector.injectBillingUseCases(smsGooglePlayBillingFragment, this.billingUseCasesProvider.get());
        BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(smsGooglePlayBillingFragment, this.billingStoreNavigatorProvider.get());
        injectNavigator(smsGooglePlayBillingFragment, this.navigatorProvider.get());
    }
}
