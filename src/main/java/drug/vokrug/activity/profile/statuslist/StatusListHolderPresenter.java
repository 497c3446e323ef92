/*
 * Implements the holder presenter by forwarding each service getter to the static Components
 * accessors at the moment of the call. No field caches a service, so a holder gets whichever user
 * graph is current when it asks. Only the actions navigator is built here, and the two click
 * handlers are Kotlin functions that do nothing.
 */
package drug.vokrug.activity.profile.statuslist;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter;
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator;
import drug.vokrug.dagger.Components;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What the status history's event holders are given: the services of the user graph, read when a
 * holder asks; gift and vote clicks do nothing on this screen, and its rows offer no way to
 * comments.
 */
class StatusListHolderPresenter implements IEventViewHolderPresenter {

    @Override
    public IUserUseCases getUserUseCases() {
        return Components.getIUserUseCases();
    }

    @Override
    public IFriendsUseCases getFriendsUseCases() {
        return Components.getFriendsUseCases();
    }

    @Override
    public IGiftsNavigator getGiftsNavigator() {
        return Components.getGiftsNavigator();
    }

    @Override
    public BadgesComponent getBadgesComponent() {
        return Components.getBadgesComponent();
    }

    @Override
    public IEventsConfigUseCases getEventsConfigUseCases() {
        return Components.getEventsConfigUseCases();
    }

    @Override
    public ContentPostActionsNavigator getActionsNavigator() {
        // A new navigator is built on every call from the user use cases and the content post list
        // use cases, so two calls give two separate instances.
        return new ContentPostActionsNavigator(Components.getIUserUseCases(), Components.getContentPostListUseCases());
    }

    @Override
    public IPaidActionNavigator getPaidActionNavigator() {
        return Components.getPaidActionNavigator();
    }

    @Override
    public IRichTextInteractor getRichTextInteractor() {
        return Components.getRichTetInteractor();
    }

    @Override
    public Function2<Long, Boolean, Unit> getSendGiftClick() {
        // Kotlin's Function2 must return a value, so the lambda returns Unit.INSTANCE and ignores
        // the gift id and flag.
        return (giftId, featured) -> Unit.INSTANCE;
    }

    @Override
    public Function2<Long, String, Unit> getSendVoteClick() {
        // Same shape as the gift click: the region id and name are dropped.
        return (regionId, regionName) -> Unit.INSTANCE;
    }

    @Override
    public boolean getCommentsInteractable() {
        return false;
    }
}
