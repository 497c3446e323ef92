package drug.vokrug.activity.mian.events.mvp;

import android.os.Bundle;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter;
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mvp.PresenterFactory;
import mvp.list.ListView;

/**
 * The events list's presenter factory, which is also the presenter its adapter gives to the event
 * view holders: the presenter shows the events component's list; the holders get the fragment's
 * injected services, a gift click resends the gift through the fragment and a vote click sends
 * the vote; comments can be opened from the list.
 */
class EventListPresenterFactory implements PresenterFactory<EventListPresenter, ListView>, IEventViewHolderPresenter {

    private final EventListFragment fragment;

    EventListPresenterFactory(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public EventListPresenter create(Bundle savedState) {
        // Each create builds a presenter over the events component's data provider. savedState is
        // not read.
        return new EventListPresenter(fragment.events.getDataProvider());
    }

    /**
     * Nothing is stored, so a recreated presenter starts from the data provider alone.
     */
    @Override
    public void save(EventListPresenter presenter, Bundle state) {
    }

    @Override
    public IUserUseCases getUserUseCases() {
        // These getters read the fragment's injected fields on each call, so they are usable only
        // after the fragment has been injected.
        return fragment.userUseCases;
    }

    @Override
    public IFriendsUseCases getFriendsUseCases() {
        return fragment.friendsUseCases;
    }

    @Override
    public IGiftsNavigator getGiftsNavigator() {
        return fragment.giftNavigator;
    }

    @Override
    public BadgesComponent getBadgesComponent() {
        return fragment.badgesComponent;
    }

    @Override
    public IEventsConfigUseCases getEventsConfigUseCases() {
        return fragment.eventsConfigUseCases;
    }

    @Override
    public ContentPostActionsNavigator getActionsNavigator() {
        return fragment.actionsNavigator;
    }

    @Override
    public IPaidActionNavigator getPaidActionNavigator() {
        return fragment.paidActionNavigator;
    }

    @Override
    public IRichTextInteractor getRichTextInteractor() {
        return fragment.richTextInteractor;
    }

    @Override
    public Function2<Long, Boolean, Unit> getSendGiftClick() {
        // Wraps resendGift in the Kotlin function type, which has to return Unit.
        return (giftId, featured) -> {
            fragment.resendGift(giftId, featured);
            return Unit.INSTANCE;
        };
    }

    @Override
    public Function2<Long, String, Unit> getSendVoteClick() {
        return fragment::sendVote;
    }

    @Override
    public boolean getCommentsInteractable() {
        // Comments in this list always respond to taps.
        return true;
    }
}
