/*
 * Builds AdsComponent instances for dependency injection. The constructor stores nine providers.
 * Each get() call asks every provider for one value, casts it to the matching parameter type and
 * passes the values to newInstance, which calls the AdsComponent constructor with the arguments in
 * the same order. create is a static shorthand for the constructor, and newInstance can also be
 * called directly with ready-made values, without any providers.
 */
package drug.vokrug.system.component.ads;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.ads.domain.IYandexMediationUseCases;

import javax.inject.Provider;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.ad.IInnerAdvertisingUseCases;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class AdsComponent_Factory implements Factory {
    /**
     * The providers are raw types, so each value is cast inside get(). A provider that yields the
     * wrong type fails with ClassCastException only when get() runs, not when the factory is
     * built.
     */
    private final Provider contextProvider;
    private final Provider cuiProvider;
    private final Provider adsRepositoryProvider;
    private final Provider configUseCasesProvider;
    private final Provider innerAdvertisingUseCasesProvider;
    private final Provider linkNavigatorProvider;
    private final Provider yandexMediationUseCasesProvider;
    private final Provider accountUseCasesProvider;
    private final Provider vipBenefitsUseCaseProvider;

    /**
     * Arguments are assigned by position. Because every parameter has the same raw Provider type,
     * swapping two of them still compiles but wires the wrong dependency.
     */
    public AdsComponent_Factory(Provider contextProvider,
                                Provider cuiProvider,
                                Provider adsRepositoryProvider,
                                Provider configUseCasesProvider,
                                Provider innerAdvertisingUseCasesProvider,
                                Provider linkNavigatorProvider,
                                Provider yandexMediationUseCasesProvider,
                                Provider accountUseCasesProvider,
                                Provider vipBenefitsUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.cuiProvider = cuiProvider;
        this.adsRepositoryProvider = adsRepositoryProvider;
        this.configUseCasesProvider = configUseCasesProvider;
        this.innerAdvertisingUseCasesProvider = innerAdvertisingUseCasesProvider;
        this.linkNavigatorProvider = linkNavigatorProvider;
        this.yandexMediationUseCasesProvider = yandexMediationUseCasesProvider;
        this.accountUseCasesProvider = accountUseCasesProvider;
        this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    }

    public static AdsComponent_Factory create(Provider contextProvider,
                                              Provider cuiProvider,
                                              Provider adsRepositoryProvider,
                                              Provider configUseCasesProvider,
                                              Provider innerAdvertisingUseCasesProvider,
                                              Provider linkNavigatorProvider,
                                              Provider yandexMediationUseCasesProvider,
                                              Provider accountUseCasesProvider,
                                              Provider vipBenefitsUseCaseProvider) {
        return new AdsComponent_Factory(contextProvider, cuiProvider, adsRepositoryProvider, configUseCasesProvider, innerAdvertisingUseCasesProvider, linkNavigatorProvider, yandexMediationUseCasesProvider, accountUseCasesProvider, vipBenefitsUseCaseProvider);
    }

    /**
     * The argument order must match the AdsComponent constructor. Every call creates a new
     * component.
     */
    public static AdsComponent newInstance(Context context,
                                           CurrentUserInfo cui,
                                           IAdsRepository adsRepository,
                                           IConfigUseCases configUseCases,
                                           IInnerAdvertisingUseCases innerAdvertisingUseCases,
                                           ILinkNavigator linkNavigator,
                                           IYandexMediationUseCases yandexMediationUseCases,
                                           IAccountUseCases accountUseCases,
                                           IVipBenefitsUseCase vipBenefitsUseCase) {
        return new AdsComponent(context, cui, adsRepository, configUseCases, innerAdvertisingUseCases, linkNavigator, yandexMediationUseCases, accountUseCases, vipBenefitsUseCase);
    }

    @Override
    public AdsComponent get() {
        // Java evaluates arguments left to right, so the providers are queried in field order. If
        // one throws, the later providers are never called and no component is built.
        return newInstance((Context) contextProvider.get(), (CurrentUserInfo) cuiProvider.get(), (IAdsRepository) adsRepositoryProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IInnerAdvertisingUseCases) innerAdvertisingUseCasesProvider.get(), (ILinkNavigator) linkNavigatorProvider.get(), (IYandexMediationUseCases) yandexMediationUseCasesProvider.get(), (IAccountUseCases) accountUseCasesProvider.get(), (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get());
    }
}
