/*
 * Fills the two injectable fields of a BillingFragment from Dagger providers held since
 * construction, one for offerwall use cases and one for casino quests use cases.
 */
package drug.vokrug.activity.billing;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import dagger.MembersInjector;
import javax.inject.Provider;

import drug.vokrug.billing.ICasinoQuestsUseCases;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
    private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;
    private final Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider;

    public BillingFragment_MembersInjector(Provider<IOfferwallUseCases> provider, Provider<ICasinoQuestsUseCases> provider2) {
        this.offerwallUseCasesProvider = provider;
        this.casinoQuestsUseCasesProvider = provider2;
    }

    public static MembersInjector<BillingFragment> create(Provider<IOfferwallUseCases> provider, Provider<ICasinoQuestsUseCases> provider2) {
        return new BillingFragment_MembersInjector(provider, provider2);
    }

    /**
     * Static so that injectors of types extending BillingFragment can set this field without
     * holding an instance of this injector.
     */
    public static void injectCasinoQuestsUseCases(BillingFragment billingFragment, ICasinoQuestsUseCases iCasinoQuestsUseCases) {
        billingFragment.casinoQuestsUseCases = iCasinoQuestsUseCases;
    }

    public static void injectOfferwallUseCases(BillingFragment billingFragment, IOfferwallUseCases iOfferwallUseCases) {
        billingFragment.offerwallUseCases = iOfferwallUseCases;
    }

    /**
     * Resolves both providers on every call and writes offerwall use cases before casino quests.
     * Neither setter checks for null, so whatever a provider returns is stored as is.
     */
    public void injectMembers(BillingFragment billingFragment) {
        injectOfferwallUseCases(billingFragment, this.offerwallUseCasesProvider.get());
        injectCasinoQuestsUseCases(billingFragment, this.casinoQuestsUseCasesProvider.get());
    }
}
