/*
 * Fills a BillingActivity's injectable fields from five Dagger providers kept since construction.
 * injectMembers first sets the dispatching injector through UpdateableActivity_MembersInjector,
 * because that field belongs to the wider activity type. It then sets the remaining four through
 * the static setters declared here. Each setter writes its field directly with no null check, so
 * those fields must stay reachable from this package.
 */
package drug.vokrug.activity.billing;

import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
    /**
     * Provides the dispatching injector typed for Object, so it can serve injection requests of
     * any type. It is stored through UpdateableActivity_MembersInjector rather than through a
     * setter of this class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<IBillingUseCases> billingUseCaseProvider;
    private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;
    private final Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider;
    private final Provider<IScreenshotLocker> screenshotLockerProvider;

    public BillingActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> provider, Provider<IBillingUseCases> provider2, Provider<IOfferwallUseCases> provider3, Provider<IronSourceOfferwallNavigator> provider4, Provider<IScreenshotLocker> provider5) {
        this.injectorProvider = provider;
        this.billingUseCaseProvider = provider2;
        this.offerwallUseCasesProvider = provider3;
        this.offerwallNavigatorProvider = provider4;
        this.screenshotLockerProvider = provider5;
    }

    public static MembersInjector<BillingActivity> create(Provider<DispatchingAndroidInjector<Object>> provider, Provider<IBillingUseCases> provider2, Provider<IOfferwallUseCases> provider3, Provider<IronSourceOfferwallNavigator> provider4, Provider<IScreenshotLocker> provider5) {
        return new BillingActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The four static setters need no injector instance. Injectors of BillingActivity subtypes can
     * reuse them in the same way this class reuses UpdateableActivity_MembersInjector.
     */
    public static void injectBillingUseCase(BillingActivity billingActivity, IBillingUseCases iBillingUseCases) {
        billingActivity.billingUseCase = iBillingUseCases;
    }

    public static void injectOfferwallNavigator(BillingActivity billingActivity, IronSourceOfferwallNavigator ironSourceOfferwallNavigator) {
        billingActivity.offerwallNavigator = ironSourceOfferwallNavigator;
    }

    public static void injectOfferwallUseCases(BillingActivity billingActivity, IOfferwallUseCases iOfferwallUseCases) {
        billingActivity.offerwallUseCases = iOfferwallUseCases;
    }

    public static void injectScreenshotLocker(BillingActivity billingActivity, IScreenshotLocker iScreenshotLocker) {
        billingActivity.screenshotLocker = iScreenshotLocker;
    }

    /**
     * Each provider is queried once per call, at injection time. Calling injectMembers again
     * replaces every field with whatever the providers return then.
     */
    public void injectMembers(BillingActivity billingActivity) {
        UpdateableActivity_MembersInjector.injectInjector(billingActivity, this.injectorProvider.get());
        injectBillingUseCase(billingActivity, this.billingUseCaseProvider.get());
        injectOfferwallUseCases(billingActivity, this.offerwallUseCasesProvider.get());
        injectOfferwallNavigator(billingActivity, this.offerwallNavigatorProvider.get());
        injectScreenshotLocker(billingActivity, this.screenshotLockerProvider.get());
    }
}
