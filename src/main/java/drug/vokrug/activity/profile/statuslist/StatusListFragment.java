/*
 * Displays the status history for the user id in its arguments. A StatusListDataProvider is placed
 * inside a StatusListPresenter through the presenter factory, and rows come from
 * StatusListAdapter. While the view exists, two watchers stay registered with EventsComponent: one
 * shows the privacy stub when the provider reports friends-only history, and the other feeds live
 * StatusChangedEvents for this user into the provider. Only for the current user does the floating
 * button open the status editor. dataProvider is only set when the factory creates the presenter,
 * and the event watcher uses it.
 */
package drug.vokrug.activity.profile.statuslist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.FullScreenEdit;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.Flurry;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.StatusChangedEvent;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

import java.util.Collections;
import java.util.List;

import mvp.PresenterFactory;
import mvp.ViewPresenter;
import mvp.list.IListView;
import mvp.list.ListState;

public class StatusListFragment extends ListMVPFragment<IListView<Event>, StatusListPresenter, Event> {

    /**
     * Same key string as the activity's, but a separate constant; the fragment reads only its own
     * arguments.
     */
    private static final String USER_ID = "uid";
    private FloatingActionButton floatingActionButton;
    private View privacyStub;
    private LocalizedTextView privacyStubMessage;
    private LocalizedButton addFriendButton;
    private long userId;
    private StatusListAdapter adapter;
    /**
     * Notified from the provider's parse, which can run on an io thread, so the visibility change
     * is posted to the UI thread.
     */
    private EventsComponent.StatusPrivacyWatcher statusPrivacyWatcher =  new EventsComponent.StatusPrivacyWatcher() {
        @Override
        public void statusHistoryNotAvailable(Long userId) {
            // Reports about other users are ignored.
            if (StatusListFragment.this.userId == userId) {
                ThreadingUtils.runOnUIThread(() -> privacyStub.setVisibility(View.VISIBLE));
            }
        }
    };
    private EventsComponent.NewEventWatcher newEventWatcher = new EventsComponent.NewEventWatcher() {
        @Override
        public void newEvent(Event event) {
            // Status changes for this user go straight to the provider, without a server query.
            if (event instanceof StatusChangedEvent && event.getUserId() == StatusListFragment.this.userId) {
                dataProvider.addNonqueryData(Collections.singletonList(event));
            }
        }
    };
    private StatusListDataProvider dataProvider;

    /**
     * The id is stored as a primitive long, so a null Long throws here when it is unboxed.
     */
    public static StatusListFragment create(Long userId) {
        Bundle args = new Bundle();
        args.putLong(USER_ID, userId);
        StatusListFragment fragment = new StatusListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Fails before super.onCreate, so the base class never starts with the id unset.
        if (args == null || !args.containsKey(USER_ID)) {
            throw new NullPointerException("userId == null, args hasn't been passed to the StatusListFragment");
        }
        userId = args.getLong(USER_ID);
        Assert.assertNotNull(userId);
        super.onCreate(savedInstanceState);
    }

    @Override
    public PresenterFactory factory() {
        return new PresenterFactory<ViewPresenter, IListView<Event>>() {
            @Override
            public ViewPresenter create(Bundle savedInstanceState) {
                // Each presenter gets a new provider that starts from an empty list, so its first
                // query sends no time and loads the newest page.
                dataProvider = new StatusListDataProvider(new ListState(Collections.emptyList(), true, 0), userId);
                return new StatusListPresenter(dataProvider);
            }

            @Override
            public void save(ViewPresenter presenter, Bundle outState) {}
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_status_list, container, false);
        floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.floating_button);
        privacyStub = rootView.findViewById(R.id.privacy_stub);
        privacyStubMessage = (LocalizedTextView) rootView.findViewById(R.id.privacy_stub_message);
        addFriendButton = (LocalizedButton) rootView.findViewById(R.id.add_friend);
        ImageView privacyImage = (ImageView) rootView.findViewById(R.id.privacy_stub_image);
        // An OutOfMemoryError while loading the large stub image is logged, and the image is left
        // empty instead of crashing the screen.
        try {
            privacyImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.not_visible_big));
        } catch (OutOfMemoryError error) {
            CrashCollector.logException(error);
        }
        return rootView;
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        UsersRepository userStorageComponent = Components.getUserStorageComponent();
        UserInfo user = null;
        // With no storage or no user found, the stub message gets an empty name.
        if (userStorageComponent != null) {
            user = userStorageComponent.getUser(userId);
        }
        privacyStubMessage.setText(L10n.localize("status_privacy_stub", user != null ? user.getNick() : ""));

        Drawable buttonDrawable = DrawableFactory.createButton(R.color.dgvg_main, getContext());
        addFriendButton.setBackgroundDrawable(buttonDrawable);
        // Adds the user as a friend with source "statuses.empty_list.stub" and logs the key
        // "statuslist.addFriendStub".
        addFriendButton.setOnClickListener(view1 -> {
            UserActions.addFriend(userId, false, getActivity(), "statuses.empty_list.stub");
            Flurry.logEvent("StatusList: add friend");
            String keyCode = StatusListActivity.STAT_PREFIX.concat("addFriendStub");
            Toast.makeText(getContext(), L10n.localize("toast_user_added"), Toast.LENGTH_LONG).show();
            Statistics.userAction(keyCode);
        });

        // Only the owner of the history gets the floating button; other profiles hide it
        // completely.
        if (userStorageComponent != null && userStorageComponent.isCurrentUser(userId)) {
            floatingActionButton.setOnClickListener(view1 -> {
                FullScreenEdit.start(getActivity(), FullScreenEdit.EditedField.STATUS, true, "history.fab");
                Statistics.trackAction("user.action", "status.fab");
            });
        } else {
            floatingActionButton.setVisibility(View.GONE);
        }

        // Registered here and removed in onViewDestroyedImpl, so the watchers only touch views
        // that still exist.
        EventsComponent eventsComponent = Components.getEventsComponent();
        if (eventsComponent != null) {
            eventsComponent.addStatusPrivacyWatcher(statusPrivacyWatcher);
            eventsComponent.addNewEventWatcher(newEventWatcher);
        }
    }

    @Override
    public void onViewDestroyedImpl() {
        super.onViewDestroyedImpl();
        EventsComponent eventsComponent = Components.getEventsComponent();
        if (eventsComponent != null) {
            eventsComponent.removeStatusPrivacyWatcher(statusPrivacyWatcher);
            eventsComponent.removeNewEventWatcher(newEventWatcher);
        }
    }

    @Override
    public void showData(List<Event> events) {
        super.showData(events);
        // Checked after the new data is shown: if the first row is still fully visible, the list
        // jumps to the top so newly inserted statuses appear. Otherwise the user's scroll position
        // stays.
        boolean scrollToTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        if (scrollToTop) {
            recycler.scrollToPosition(0);
        }
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        // A single StatusListHolderPresenter serves every row of this adapter.
        adapter = new StatusListAdapter(getContext(), new StatusListHolderPresenter());
        return adapter;
    }

    @Override
    public IListView<Event> getPresentedView() {
        return this;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the children currently laid out are visited; each attached row holder is told it is
        // no longer in use.
        int count = recycler.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = recycler.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) recycler.getChildViewHolder(v);
            viewHolder.onStopUsing();
        }
    }
}
