/*
 * Shows the comments of one event in a reversed RecyclerView, backed by a data provider tied to
 * the event id from the fragment arguments. onCreate reads that id and builds the provider before
 * the base class runs. The presenter factory and the adapter from createAdapter then share that
 * same provider. While a view exists, two watchers registered with EventsComponent bring in live
 * changes: new comments for this event are appended to the provider, and likes for it redraw the
 * item at position 0 on the UI thread. An Event given to setEvent before the adapter exists is
 * held and applied once the adapter is built.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.activity.mian.events.EventsConfig;
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.test.Assert;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mvp.PresenterFactory;
import mvp.ViewPresenter;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class EventCommentListFragment extends ListMVPFragment<IEventCommentListView, EventCommentListPresenter, EventComment>
        implements IEventCommentListView {

    /**
     * Bundle key under which create stores the event id and onCreate reads it back.
     */
    private static final String EVENT_ID = "EventId";

    /**
     * Per instance, so each fragment's watchers compare against the id set in its own onCreate.
     */
    private Long eventId;
    /**
     * Set only by the presenter factory and null until then, which the like watcher checks before
     * using it.
     */
    private EventCommentListPresenter presenter;
    /**
     * Built in onCreate and shared by the presenter and the adapter, so a comment added here
     * reaches both.
     */
    private ListDataProvider<EventComment> dataProvider;
    private EventCommentListAdapter adapter;
    /**
     * Holds an Event passed to setEvent while no adapter exists yet; createAdapter applies it.
     */
    private Event event;
    @Inject
    IGiftsNavigator giftNavigator;
    @Inject
    IRichTextInteractor richTextInteractor;
    @Inject
    IUserUseCases userUseCases;
    @Inject
    IConfigUseCases configUseCases;
    @Inject
    BadgesComponent badgesComponent;
    @Inject
    IFriendsUseCases friendsUseCases;

    private final EventsComponent.EventLikeWatcher eventLikeWatcher = (event_id) -> {
        // Ignores null ids, likes for other events and likes that arrive before the presenter
        // exists; a matching like has its redraw of position 0 posted to the UI thread rather than
        // run on the calling thread.
        if (event_id == null ||
                !event_id.equals(eventId) ||
                presenter == null) {
            return;
        }
        ThreadingUtils.runOnUIThread(() -> presenter.updateItemView(0));
    };

    private final EventsComponent.EventCommentWatcher eventCommentWatcher = eventComment -> {
        // A comment for another event, or one arriving before onCreate has set eventId, is
        // dropped; a matching one is appended as a one-item list through addNonqueryData.
        if (eventId == null || !eventId.equals(eventComment.getEventId())) {
            return;
        }
        dataProvider.addNonqueryData(Collections.singletonList(eventComment));
    };

    @dagger.Module
    public abstract class EventCommentListFragmentModule {
        abstract EventCommentListFragment getEventCommentListFragment();
    }

    public static EventCommentListFragment create(Long eventId) {
        Bundle args = new Bundle();
        // putLong unboxes the Long, so a null id throws NullPointerException here.
        args.putLong(EVENT_ID, eventId);
        EventCommentListFragment fragment = new EventCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the @Inject fields are filled before
        // createAdapter or any later lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Fails fast when the fragment was not made through create; otherwise getLong would
        // quietly return 0 for a missing key.
        if (args == null || !args.containsKey(EVENT_ID)) {
            throw new NullPointerException("eventId == null, args hasn't been passed to the EventCommentListFragment");
        }
        Assert.assertNotNull(eventId = Long.valueOf(args.getLong(EVENT_ID)));
        // The provider starts from an empty list and is built before super.onCreate, so it is in
        // place for the presenter factory and the comment watcher, neither of which checks it for
        // null.
        this.dataProvider = new EventCommentListDataProvider(new ListState<>(Collections.emptyList(), true, 0), eventId);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PresenterFactory factory() {
        return new PresenterFactory() {
            @Override
            public ViewPresenter create(Bundle savedState) {
                // When the events config turns comments off, the provider is told there is nothing
                // more to load before the presenter is built on it.
                if (!EventsConfig.parseFromConfig().v2EnableEventComments) {
                    dataProvider.setHasMore(false);
                }
                presenter = new EventCommentListPresenter(dataProvider);
                return presenter;
            }

            // Nothing is written to the saved state, so a recreated fragment rebuilds its
            // presenter from the provider that onCreate makes from the arguments.
            @Override
            public void save(ViewPresenter presenter, Bundle out) {
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Watchers are added each time a view is created and removed in onViewDestroyedImpl, so
        // they are active only while the view lives.
        EventsComponent.get().addEventLikeWatcher(eventLikeWatcher);
        EventsComponent.get().addEventCommentWatcher(eventCommentWatcher);
        return inflater.inflate(R.layout.fragment_event_comments, container, false);
    }

    @Override
    protected void onViewDestroyedImpl() {
        super.onViewDestroyedImpl();
        EventsComponent eventsComponent = EventsComponent.get();
        // Removal is skipped when no EventsComponent is available.
        if (eventsComponent == null) {
            return;
        }
        eventsComponent.removeEventLikeWatcher(eventLikeWatcher);
        eventsComponent.removeEventCommentWatcher(eventCommentWatcher);
    }

    @Override
    protected IEventCommentListView getPresentedView() {
        return this;
    }

    @Override
    public void showData(List<EventComment> data) {
        super.showData(data);
        // If position 0 was fully visible, the list scrolls back to it so it stays in view as data
        // changes; otherwise the user's scroll position is kept.
        boolean isTopComment = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        if (isTopComment) {
            recycler.scrollToPosition(0);
        }
    }

    @Override
    protected RecyclerViewAdapter createAdapter() {
        // Gives the item holders access to the injected fields; vote and gift clicks get handlers
        // that do nothing and return Unit.
        IEventViewHolderPresenter holderAdapterPresenter = new IEventViewHolderPresenter() {
            @Override
            public IFriendsUseCases getFriendsUseCases() {
                return friendsUseCases;
            }

            @Override
            public IGiftsNavigator getGiftsNavigator() {
                return giftNavigator;
            }

            @Override
            public BadgesComponent getBadgesComponent() {
                return badgesComponent;
            }

            @Override
            public IRichTextInteractor getRichTextInteractor() {
                return richTextInteractor;
            }

            @Override
            public IUserUseCases getUserUseCases() {
                return userUseCases;
            }

            @Override
            public IConfigUseCases getConfigUseCases() {
                return configUseCases;
            }

            @Override
            public Function2<Long, String, Unit> getSendVoteClick() {
                return (a, b) -> Unit.INSTANCE;
            }

            @Override
            public Function2<Long, Boolean, Unit> getSendGiftClick() {
                return (a, b) -> Unit.INSTANCE;
            }
        };
        adapter = new EventCommentListAdapter(getContext(), dataProvider, holderAdapterPresenter);
        // Applies an Event that setEvent stored while the adapter did not exist yet.
        if (event != null) {
            adapter.setEvent(event);
        }
        return adapter;
    }

    public ListDataProvider<EventComment> getDataProvider() {
        // Reads through the presenter rather than the field, so it needs the presenter to exist.
        return getPresenter().getDataProvider();
    }

    @Override
    protected void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Reverses item order and stacks content from the end, which is why showData checks
        // position 0 as the anchored item.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider));
        recycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void update(boolean hasMore) {
        // Receives hasMore from EventCommentListPresenter.updateViewState; it is dropped if the
        // adapter has not been built yet.
        if (this.adapter != null) {
            adapter.update(hasMore);
        }
    }

    public void setEvent(Event event) {
        // Goes straight to the adapter when it exists; otherwise it is kept in event until
        // createAdapter runs.
        if (this.adapter != null) {
            adapter.setEvent(event);
        } else {
            this.event = event;
        }
    }
}
