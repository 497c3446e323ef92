package drug.vokrug.objects.system.actionitem;

import ad.c_2;

import dn.a_2;

import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;

/**
 * Builds a new ChangeBadgeActionNavigator on every get, from values taken from three providers.
 */
public final class ChangeBadgeActionNavigator_Factory implements c_2 {
    private final a_2 badgesProvider;
    private final a_2 userUseCasesProvider;
    private final a_2 paidActionNavigatorProvider;

    public ChangeBadgeActionNavigator_Factory(a_2 badgesProvider, a_2 userUseCasesProvider, a_2 paidActionNavigatorProvider) {
        this.badgesProvider = badgesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.paidActionNavigatorProvider = paidActionNavigatorProvider;
    }

    @Override
    public ChangeBadgeActionNavigator get() {
        // Provider results are cast without a check. A provider returning another type fails here
        // with ClassCastException.
        return newInstance((BadgesComponent) badgesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IPaidActionNavigator) paidActionNavigatorProvider.get());
    }

    public static ChangeBadgeActionNavigator_Factory create(a_2 badgesProvider, a_2 userUseCasesProvider, a_2 paidActionNavigatorProvider) {
        return new ChangeBadgeActionNavigator_Factory(badgesProvider, userUseCasesProvider, paidActionNavigatorProvider);
    }

    /**
     * Builds the navigator from already resolved dependencies, without touching any provider.
     */
    public static ChangeBadgeActionNavigator newInstance(BadgesComponent badgesComponent, IUserUseCases userUseCases, IPaidActionNavigator paidActionNavigator) {
        return new ChangeBadgeActionNavigator(badgesComponent, userUseCases, paidActionNavigator);
    }
}
