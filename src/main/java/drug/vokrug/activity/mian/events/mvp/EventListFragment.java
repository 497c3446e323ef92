/*
 * Shows the events list with ads through a presenter-backed RecyclerView and refreshes single rows
 * when the events component reports changes. It registers those watchers only while the view
 * exists. It also runs the gift-resend flow: resendGift stores the gift id and statistics source
 * and opens a user picker. A picked user triggers a coin payment through the billing navigator,
 * and the answer clears the stored gift state. That state is saved to the bundle and restored in
 * onViewStateRestored, which then re-subscribes to pending picker and billing results so a flow
 * interrupted by recreation can finish. Every such subscription is added to onCreateSubscription.
 */
package drug.vokrug.activity.mian.events.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.activity.mian.events.EventsListDataUtils;
import drug.vokrug.activity.mian.events.EventsListFragment;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.PaidServiceTypes;
import drug.vokrug.billing.PurchaseType;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator;
import drug.vokrug.currency.DvCurrency;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.recycler.FirstLastMarginDecoration;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.user.User;
import drug.vokrug.utils.payments.IPaidActionNavigator;

import io.reactivex.internal.functions.Functions;

import java.util.List;

import kotlin.Unit;

import mvp.PresenterFactory;
import mvp.list.ListView;

import io.reactivex.Maybe;

public class EventListFragment extends ListMVPFragment<ListView, EventListPresenter, ListWithAdsItem<Event>> {
    private static final String TAG = "EventListFragment";
    private static final String BUNDLE_GIFT_ID = "drug.vokrug.activity.mian.events.mvp.BUNDLE_GIFT_ID";
    private static final String BUNDLE_SEND_GIFT_STAT_SOURCE = "drug.vokrug.activity.mian.events.mvp.BUNDLE_SEND_GIFT_STAT_SOURCE";

    BadgesComponent badgesComponent;
    EventsComponent events = EventsComponent.get();
    ISelectNavigator selectNavigator;
    ContentPostActionsNavigator actionsNavigator;
    IConfigUseCases configUseCases;

    IBillingNavigator billingNavigator;

    IGiftsNavigator giftNavigator;
    IRichTextInteractor richTextInteractor;
    IFriendsUseCases friendsUseCases;
    IEventsConfigUseCases eventsConfigUseCases;
    IPaidActionNavigator paidActionNavigator;
    IUserUseCases userUseCases;
    EventListAdapter adapter;
    /**
     * Zero means no gift is pending; handleSelectUser waits for a picked user only when this is
     * non-zero.
     */
    private Long giftId = 0L;
    private String sendGiftStatSource = "";
    private io.reactivex.functions.Action onCloseToStartAction;

    /**
     * Each watcher turns a component callback into a row refresh whose payload names what changed.
     * They are added in onViewCreatedImpl and removed in onViewDestroyedImpl, and because they are
     * final fields, the same instances are removed as were added.
     */
    private final EventsComponent.FileUploadWatcher fileUploadWatcher = (eventId) -> {
        notifyEventChanged(eventId, EventStatusHolder.KEY_UPDATE_MEDIA);
    };

    private final EventsComponent.NewEventWatcher newEventWatcher = (event) -> {
        notifyEventChanged(event.getServerId(), EventStatusHolder.KEY_UPDATE_VIEWS_TIME);
    };

    private final EventsComponent.EventWatcher eventWatcher = (eventId) -> {
        notifyEventChanged(eventId, EventStatusHolder.KEY_UPDATE_ALL);
    };

    private final EventsComponent.EventCommentWatcher eventCommentWatcher = (eventComment) -> {
        notifyEventChanged(eventComment.getEventId(), EventStatusHolder.KEY_UPDATE_COMMENTS_TIME);
    };

    /**
     * The watchers name an event by its server id: the row that holds it is refreshed on the UI
     * thread, and nothing happens when the list does not hold it (or has no adapter any more).
     */
    private void notifyEventChanged(Long eventId, Object payload) {
        ThreadingUtils.runOnUIThread(() -> {
            if (adapter == null || eventId == null) {
                return;
            }
            List<ListWithAdsItem<Event>> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                Event event = data.get(i).data;
                // Only the first row holding the event is refreshed, because the loop returns
                // after it.
                if (event != null && eventId.equals(event.getServerId())) {
                    notifyItemChangedInternal(i, payload);
                    return;
                }
            }
        });
    }

    @Override
    public void scrollToBegin(){
        if(recycler != null) recycler.scrollToPosition(0);
    }

    private void handleBillingNavigatorAnswer() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Picks up a gift-payment answer for this tag that may have been produced before
        // recreation. The observer is kept in onCreateSubscription so it is disposed with the
        // other subscriptions, and errors go to RxJava's missing-error handler.
        Maybe giftResult = billingNavigator.getSendGiftResult(activity, TAG)
                .observeOn(UIScheduler.uiThread());
        io.reactivex.internal.operators.maybe.MaybeCallbackObserver<Boolean> giftObserver = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(this::onBillingAnswer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        giftResult.subscribe(giftObserver);
        onCreateSubscription.add(giftObserver);
        // The vote result is subscribed with no handlers, so its only effect is that the pending
        // answer is consumed.
        onCreateSubscription.add(billingNavigator.getSendVoteResult(activity, TAG)
                .observeOn(UIScheduler.uiThread())
                .subscribe());
    }

    private void handleSelectUser() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without a pending gift id, a picker result is not awaited.
        if (giftId != 0) {
            subscribeOnSelectUser(selectNavigator.getSelectUserResult(activity.getSupportFragmentManager(), TAG));
        }
    }

    /**
     * The payment outcome is ignored; any answer clears the pending gift.
     */
    private void onBillingAnswer(Boolean paymentDone) throws Exception {
        resetSendGiftData();
    }

    private void notifyItemChangedInternal(int position, Object payload) {
        // Adapter positions count header rows before the data. With one header, data index 3 is
        // adapter position 4.
        adapter.notifyItemChanged(adapter.getHeaderCount() + position, payload);
    }

    final void notifyItemChanged(Object payload, int position) {
        ThreadingUtils.runOnUIThread(() -> {
            notifyItemChangedInternal(position, payload);
        });
    }

    private void onSendGiftAnswer(Boolean paymentDone) throws Exception {
       resetSendGiftData();
    }

    private void onUserSelected(User toUser) throws Exception {
        sendGift(toUser.getUserId());
    }

    public final void resendGift(Long giftId, Boolean feat) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        this.giftId = giftId;
        // The statistics source depends on the feat flag and travels with the later payment.
        this.sendGiftStatSource = feat ? "events.featuring" : "events.friend_received";
        subscribeOnSelectUser(selectNavigator.selectUser(activity.getSupportFragmentManager(), TAG,
                L10n.localize("select_destination"), false, false));
    }

    private void resetSendGiftData() {
        this.giftId = 0L;
        this.sendGiftStatSource = "";
    }

    private void sendGift(Long toUserId) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // The gift is paid for with purchased coins and sent to the picked user, using the gift id
        // stored by resendGift or restored from the bundle.
        Maybe giftResult = billingNavigator.sendGift(activity, TAG,
                toUserId, giftId, false, PurchaseType.FOR_COINS, sendGiftStatSource, DvCurrency.COIN_PURCHASED, PaidServiceTypes.GIFT, 0L)
                .observeOn(UIScheduler.uiThread());
        io.reactivex.internal.operators.maybe.MaybeCallbackObserver<Boolean> giftObserver = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(this::onSendGiftAnswer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        giftResult.subscribe(giftObserver);
        onCreateSubscription.add(giftObserver);
    }

    /**
     * Returns Unit so that Kotlin callers can use it as a function value. Without an activity,
     * nothing is sent.
     */
    public final Unit sendVote(Long regionId, String voteRegionName) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            onCreateSubscription.add(billingNavigator.sendVote(activity, TAG, regionId, true, voteRegionName)
                    .observeOn(UIScheduler.uiThread())
                    .subscribe());
        }
        return Unit.INSTANCE;
    }

    private void subscribeOnSelectUser(Maybe selectUserResult) {
        Maybe selectedUser = selectUserResult.observeOn(UIScheduler.uiThread());
        // A picked user starts the payment. If the picker completes with no user, the pending gift
        // is cleared.
        io.reactivex.internal.operators.maybe.MaybeCallbackObserver<User> userObserver = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(this::onUserSelected,
                Functions.ON_ERROR_MISSING, this::resetSendGiftData);
        selectedUser.subscribe(userObserver);
        onCreateSubscription.add(userObserver);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        // The adapter and factory each get their own new presenter factory for this fragment.
        EventListPresenterFactory factory = new EventListPresenterFactory(this);
        this.adapter = new EventListAdapter(requireContext(), factory);
        return adapter;
    }

    @Override
    public PresenterFactory factory() {
        return new EventListPresenterFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        // Dagger fills the injected fields before the base class attaches, so they are set once
        // attach finishes.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_list, container, false);
    }

    @Override
    public void setEmptyLoaderVisible(boolean visible) {
        super.setEmptyLoaderVisible(visible);
        ((EventsListFragment) getParentFragment()).setEmptyLoaderVisibility(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each view holder still attached to the recycler is told it is no longer in use.
        int childCount = recycler.getChildCount();
        for (int idx = 0; idx < childCount; idx++) {
            View child = recycler.getChildAt(idx);
            ((ViewHolder) recycler.getChildViewHolder(child)).onStopUsing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter != null) {
            // Every row is rebound on resume, not only the ones a watcher reported.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceStateImpl(Bundle outState) {
        super.onSaveInstanceStateImpl(outState);
        // Saved together with the list state so the gift flow survives recreation of the fragment.
        outState.putLong(BUNDLE_GIFT_ID, giftId);
        outState.putString(BUNDLE_SEND_GIFT_STAT_SOURCE, sendGiftStatSource);
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.event_list_divider));
        recycler.addItemDecoration(divider);
        if (events != null) {
            events.addFileUploadWatcher(fileUploadWatcher);
            events.addNewEventWatcher(newEventWatcher);
            events.addEventChangeWatcher(eventWatcher);
            events.addEventCommentWatcher(eventCommentWatcher);
        }
    }

    @Override
    public void onViewDestroyedImpl() {
        super.onViewDestroyedImpl();
        if (events != null) {
            events.removeFileUploadWatcher(fileUploadWatcher);
            events.removeNewEventWatcher(newEventWatcher);
            events.removeEventChangeWatcher(eventWatcher);
            events.removeEventCommentWatcher(eventCommentWatcher);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            giftId = savedInstanceState.getLong(BUNDLE_GIFT_ID, 0);
            sendGiftStatSource = savedInstanceState.getString(BUNDLE_SEND_GIFT_STAT_SOURCE);
        }
        // The gift state is restored first, so that handleSelectUser sees the restored gift id.
        handleBillingNavigatorAnswer();
        handleSelectUser();
    }

    @Override
    public ListView getPresentedView() {
        return this;
    }

    public void setOnCloseToStartAction(io.reactivex.functions.Action onCloseToStartAction) {
        this.onCloseToStartAction = onCloseToStartAction;
    }

    public void removeOnCloseToStartAction() {
        this.onCloseToStartAction = null;
    }

    @Override
    public void onCloseToStart() {
        // Exceptions thrown by the action are printed and not passed on to the caller.
        if (onCloseToStartAction != null) {
            try {
                onCloseToStartAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setSaleBannerMargin(int margin) {
        // Each call adds a further decoration, so margins from earlier calls stay in place.
        FirstLastMarginDecoration marginDecoration = new FirstLastMarginDecoration(margin, 0, true);
        recycler.addItemDecoration(marginDecoration);
    }

    @Override
    public void showData(List<ListWithAdsItem<Event>> data) {
        super.showData(data);
        // With the carousel enabled, multi-friendship events are filtered using the configured
        // interval. Otherwise, deleted friendship events are removed.
        if (eventsConfigUseCases.isFriendshipCarouselEnabled()) {
            super.showData(EventsListDataUtils.filterMultiFriendships(data, eventsConfigUseCases.getFriendshipEventsCarouselInterval()));
        } else {
            super.showData(EventsListDataUtils.filterDeletedFriendships(data));
        }
        // The list is pinned to the top only when its first item was already fully visible, so a
        // user scrolled down keeps their place.
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (first == 0) {
            recycler.scrollToPosition(0);
        }
    }

	public static abstract class EventListFragmentModule {
		abstract public EventListFragment getEventListFragment();
	}
}
