package drug.vokrug.activity.mian.events.eventdetails.presentation;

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

/**
 * The comment screen's presenter factory, which is also the presenter its list adapter gives to
 * the event view holders: they get the fragment's injected services; vote and gift clicks do
 * nothing on this screen, and the event shown above its comments offers no way to its comments.
 * With event comments turned off in the config the list has nothing more to load.
 */
class EventCommentListPresenterFactory implements PresenterFactory<EventCommentListPresenter, IEventCommentListView>,
        IEventViewHolderPresenter {

    private final EventCommentListFragment fragment;

    EventCommentListPresenterFactory(EventCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public EventCommentListPresenter create(Bundle savedState) {
        // Without config use cases, the data provider's load state is left as it is.
        if (fragment.eventsConfigUseCases != null && !fragment.eventsConfigUseCases.eventCommentsEnabled()) {
            fragment.dataProvider.setHasMore(false);
        }
        EventCommentListPresenter presenter = new EventCommentListPresenter(fragment.dataProvider);
        // The fragment keeps the presenter it just made.
        fragment.presenter = presenter;
        return presenter;
    }

    @Override
    public void save(EventCommentListPresenter presenter, Bundle state) {
    }

    @Override
    public IUserUseCases getUserUseCases() {
        // These getters read the fragment's fields at call time, not when the factory is made.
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
        // Calls from Java must still return Unit.INSTANCE to fulfil Kotlin's Function2.
        return (giftId, fromEvent) -> Unit.INSTANCE;
    }

    @Override
    public Function2<Long, String, Unit> getSendVoteClick() {
        return (regionId, regionName) -> Unit.INSTANCE;
    }

    @Override
    public boolean getCommentsInteractable() {
        // false leaves the event shown above its comments with no way to open its comments.
        return false;
    }
}
