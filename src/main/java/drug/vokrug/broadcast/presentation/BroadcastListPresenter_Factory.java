/*
 * Creates BroadcastListPresenter instances from eleven dependencies, each held as a Provider and
 * resolved only when get() is called. The constructor and create() merely store the providers;
 * newInstance() is the single place that calls the presenter constructor, and get() feeds it
 * freshly resolved values. Whether two presenters share a dependency depends on how each provider
 * is bound, not on this class. The IContentListUseCases provider can be the module factory in this
 * package that builds that value from broadcast use cases, ad use cases and a Bundle.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class BroadcastListPresenter_Factory implements Factory<BroadcastListPresenter> {
    /**
     * Source of the Bundle handed to the presenter as its first constructor argument.
     */
    private final Provider<Bundle> argumentsProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

    /**
     * Content list use cases are resolved separately from the broadcast and ads use cases below,
     * even though the module in this package builds them from those two.
     */
    private final Provider<IContentListUseCases> contentListUseCasesProvider;

    private final Provider<IPartnerContentPresenter> partnerContentPresenterProvider;

    private final Provider<IUserUseCases> userUseCasesProvider;

    private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

    private final Provider<IBroadcastNavigator> broadcastNavigatorProvider;

    private final Provider<ILocationUseCases> locationUseCasesProvider;

    private final Provider<ILocationNavigator> locationNavigatorProvider;

    /**
     * Resolved last in get(), matching the final constructor parameter.
     */
    private final Provider<IAdsUseCases> adsUseCasesProvider;

    /**
     * Stores providers only; no dependency is resolved at construction, so a provider that fails
     * will only fail later, inside get().
     */
    public BroadcastListPresenter_Factory(Provider<Bundle> argumentsProvider,
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
            Provider<IContentListUseCases> contentListUseCasesProvider,
            Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<ILocationNavigator> locationNavigatorProvider,
            Provider<IAdsUseCases> adsUseCasesProvider) {
        this.argumentsProvider = argumentsProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
        this.contentListUseCasesProvider = contentListUseCasesProvider;
        this.partnerContentPresenterProvider = partnerContentPresenterProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.broadcastUseCasesProvider = broadcastUseCasesProvider;
        this.broadcastNavigatorProvider = broadcastNavigatorProvider;
        this.locationUseCasesProvider = locationUseCasesProvider;
        this.locationNavigatorProvider = locationNavigatorProvider;
        this.adsUseCasesProvider = adsUseCasesProvider;
    }

    /**
     * Static equivalent of the constructor, keeping the same parameter order.
     */
    public static BroadcastListPresenter_Factory create(Provider<Bundle> argumentsProvider,
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
            Provider<IContentListUseCases> contentListUseCasesProvider,
            Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<ILocationNavigator> locationNavigatorProvider,
            Provider<IAdsUseCases> adsUseCasesProvider) {
        return new BroadcastListPresenter_Factory(argumentsProvider, commonNavigatorProvider, symbolFilterUseCasesProvider, contentListUseCasesProvider, partnerContentPresenterProvider, userUseCasesProvider, broadcastUseCasesProvider, broadcastNavigatorProvider, locationUseCasesProvider, locationNavigatorProvider, adsUseCasesProvider);
    }

    /**
     * Lets callers with already-resolved values build a presenter without providers; arguments go
     * to the constructor in exactly this order, so a change to the presenter's constructor
     * signature has to be mirrored here and in get().
     */
    public static BroadcastListPresenter newInstance(Bundle arguments,
            ICommonNavigator commonNavigator, ISymbolFilterUseCases symbolFilterUseCases,
            IContentListUseCases contentListUseCases,
            IPartnerContentPresenter partnerContentPresenter, IUserUseCases userUseCases,
            IBroadcastUseCases broadcastUseCases, IBroadcastNavigator broadcastNavigator,
            ILocationUseCases locationUseCases, ILocationNavigator locationNavigator,
            IAdsUseCases adsUseCases) {
        return new BroadcastListPresenter(arguments, commonNavigator, symbolFilterUseCases, contentListUseCases, partnerContentPresenter, userUseCases, broadcastUseCases, broadcastNavigator, locationUseCases, locationNavigator, adsUseCases);
    }

    @Override
    public BroadcastListPresenter get() {
        // Every call resolves all eleven providers, left to right, and builds a new presenter; if
        // one provider throws, the ones after it are not resolved.
        return newInstance(argumentsProvider.get(), commonNavigatorProvider.get(), symbolFilterUseCasesProvider.get(), contentListUseCasesProvider.get(), partnerContentPresenterProvider.get(), userUseCasesProvider.get(), broadcastUseCasesProvider.get(), broadcastNavigatorProvider.get(), locationUseCasesProvider.get(), locationNavigatorProvider.get(), adsUseCasesProvider.get());
    }
}
