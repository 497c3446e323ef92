/*
 * Produces BroadcastMainPresenter instances from twelve dependencies spanning broadcast,
 * moderation, rating, billing, permissions, user, device tracking, location, promo and rewarded
 * actions. The factory holds a Provider for each and resolves none of them until get() runs. get()
 * then resolves all twelve and hands them to newInstance(), the only place the presenter
 * constructor is called. BroadcastPromoUseCase is requested as a concrete class rather than an
 * interface. Sharing between presenters depends on how each provider is bound, not on this class.
 */
package drug.vokrug.broadcast.presentation;

import dagger.internal.Factory;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.domain.BroadcastPromoUseCase;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class BroadcastMainPresenter_Factory implements Factory<BroadcastMainPresenter> {
    /**
     * Resolved first and passed as the presenter's first argument.
     */
    private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

    /**
     * Moderation use cases and the moderation navigator below are separate dependencies, each
     * passed in its own constructor slot.
     */
    private final Provider<IModerationUseCases> moderationUseCasesProvider;

    private final Provider<IBroadcastNavigator> broadcastNavigatorProvider;

    private final Provider<IModerationNavigator> moderationNavigatorProvider;

    private final Provider<IRatingNavigator> ratingNavigatorProvider;

    private final Provider<IBillingNavigator> billingNavigatorProvider;

    private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

    private final Provider<IUserUseCases> userUseCasesProvider;

    /**
     * Named deviceTrackerProvider here but passed to the presenter as deviceTrackerUseCases; both
     * names refer to the same IDeviceTrackerUseCases value.
     */
    private final Provider<IDeviceTrackerUseCases> deviceTrackerProvider;

    private final Provider<ILocationUseCases> locationUseCasesProvider;

    /**
     * The one dependency typed as a concrete class, so its provider must yield that exact type or
     * a subclass.
     */
    private final Provider<BroadcastPromoUseCase> broadcastPromoUseCaseProvider;

    /**
     * Resolved last in get(), matching the presenter's final constructor parameter.
     */
    private final Provider<IRewardedActionUseCases> rewardedUseCasesProvider;

    /**
     * Only stores providers; a misconfigured provider surfaces later when get() is called, not
     * here.
     */
    public BroadcastMainPresenter_Factory(Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IModerationUseCases> moderationUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<IModerationNavigator> moderationNavigatorProvider,
            Provider<IRatingNavigator> ratingNavigatorProvider,
            Provider<IBillingNavigator> billingNavigatorProvider,
            Provider<IPermissionsNavigator> permissionsNavigatorProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IDeviceTrackerUseCases> deviceTrackerProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<BroadcastPromoUseCase> broadcastPromoUseCaseProvider,
            Provider<IRewardedActionUseCases> rewardedUseCasesProvider) {
        this.broadcastUseCasesProvider = broadcastUseCasesProvider;
        this.moderationUseCasesProvider = moderationUseCasesProvider;
        this.broadcastNavigatorProvider = broadcastNavigatorProvider;
        this.moderationNavigatorProvider = moderationNavigatorProvider;
        this.ratingNavigatorProvider = ratingNavigatorProvider;
        this.billingNavigatorProvider = billingNavigatorProvider;
        this.permissionsNavigatorProvider = permissionsNavigatorProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.deviceTrackerProvider = deviceTrackerProvider;
        this.locationUseCasesProvider = locationUseCasesProvider;
        this.broadcastPromoUseCaseProvider = broadcastPromoUseCaseProvider;
        this.rewardedUseCasesProvider = rewardedUseCasesProvider;
    }

    /**
     * Static counterpart of the constructor with identical parameter order, usable where a factory
     * is wanted without writing new.
     */
    public static BroadcastMainPresenter_Factory create(
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IModerationUseCases> moderationUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<IModerationNavigator> moderationNavigatorProvider,
            Provider<IRatingNavigator> ratingNavigatorProvider,
            Provider<IBillingNavigator> billingNavigatorProvider,
            Provider<IPermissionsNavigator> permissionsNavigatorProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IDeviceTrackerUseCases> deviceTrackerProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<BroadcastPromoUseCase> broadcastPromoUseCaseProvider,
            Provider<IRewardedActionUseCases> rewardedUseCasesProvider) {
        return new BroadcastMainPresenter_Factory(broadcastUseCasesProvider, moderationUseCasesProvider, broadcastNavigatorProvider, moderationNavigatorProvider, ratingNavigatorProvider, billingNavigatorProvider, permissionsNavigatorProvider, userUseCasesProvider, deviceTrackerProvider, locationUseCasesProvider, broadcastPromoUseCaseProvider, rewardedUseCasesProvider);
    }

    /**
     * Builds a presenter from values already resolved, bypassing providers. The argument order
     * here is the presenter's constructor order, so adding or reordering a constructor parameter
     * requires matching changes to this method, get() and the fields.
     */
    public static BroadcastMainPresenter newInstance(IBroadcastUseCases broadcastUseCases,
            IModerationUseCases moderationUseCases, IBroadcastNavigator broadcastNavigator,
            IModerationNavigator moderationNavigator, IRatingNavigator ratingNavigator,
            IBillingNavigator billingNavigator, IPermissionsNavigator permissionsNavigator,
            IUserUseCases userUseCases, IDeviceTrackerUseCases deviceTrackerUseCases,
            ILocationUseCases locationUseCases, BroadcastPromoUseCase broadcastPromoUseCase,
            IRewardedActionUseCases rewardedUseCases) {
        return new BroadcastMainPresenter(broadcastUseCases, moderationUseCases, broadcastNavigator, moderationNavigator, ratingNavigator, billingNavigator, permissionsNavigator, userUseCases, deviceTrackerUseCases, locationUseCases, broadcastPromoUseCase, rewardedUseCases);
    }

    @Override
    public BroadcastMainPresenter get() {
        // Every call creates a new presenter and resolves all twelve providers from left to right;
        // if one throws, the later ones are never resolved and no presenter is built.
        return newInstance(broadcastUseCasesProvider.get(), moderationUseCasesProvider.get(), broadcastNavigatorProvider.get(), moderationNavigatorProvider.get(), ratingNavigatorProvider.get(), billingNavigatorProvider.get(), permissionsNavigatorProvider.get(), userUseCasesProvider.get(), deviceTrackerProvider.get(), locationUseCasesProvider.get(), broadcastPromoUseCaseProvider.get(), rewardedUseCasesProvider.get());
    }
}
