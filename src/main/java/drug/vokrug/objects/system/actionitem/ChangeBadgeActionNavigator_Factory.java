/*
 * Dagger factory that builds ChangeBadgeActionNavigator from three providers. create() only stores
 * the providers, and nothing is resolved until get(). Each get() call pulls a value from every
 * provider and casts it to BadgesComponent, IUserUseCases or IPaidActionNavigator before calling
 * newInstance. As a result, a provider bound to the wrong type fails with ClassCastException at
 * get() time, not when the factory is built.
 */
package drug.vokrug.objects.system.actionitem;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;

public final class ChangeBadgeActionNavigator_Factory implements Factory {
    private final Provider badgesProvider;
    private final Provider userUseCasesProvider;
    private final Provider paidActionNavigatorProvider;

    public ChangeBadgeActionNavigator_Factory(Provider badgesProvider, Provider userUseCasesProvider, Provider paidActionNavigatorProvider) {
        this.badgesProvider = badgesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.paidActionNavigatorProvider = paidActionNavigatorProvider;
    }

    @Override
    public ChangeBadgeActionNavigator get() {
        // The providers are read in the order badges, user use cases, paid-action navigator, the
        // same order newInstance takes its arguments.
        return newInstance((BadgesComponent) badgesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IPaidActionNavigator) paidActionNavigatorProvider.get());
    }

    public static ChangeBadgeActionNavigator_Factory create(Provider badgesProvider, Provider userUseCasesProvider, Provider paidActionNavigatorProvider) {
        return new ChangeBadgeActionNavigator_Factory(badgesProvider, userUseCasesProvider, paidActionNavigatorProvider);
    }

    public static ChangeBadgeActionNavigator newInstance(BadgesComponent badgesComponent, IUserUseCases userUseCases, IPaidActionNavigator paidActionNavigator) {
        return new ChangeBadgeActionNavigator(badgesComponent, userUseCases, paidActionNavigator);
    }
}
