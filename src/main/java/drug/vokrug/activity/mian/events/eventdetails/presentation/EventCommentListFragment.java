/*
 * Shows the comment list of one event, with the event id taken from the arguments that create puts
 * in place. onCreate builds the data provider before the base class runs. onCreateView registers
 * two watchers with EventsComponent, which onViewDestroyedImpl removes. New comments for this
 * event go straight into the data provider. An event set before the adapter exists is held until
 * createAdapter.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;
import drug.vokrug.utils.test.Assert;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mvp.PresenterFactory;
import mvp.list.ListConfig;
import mvp.list.ListState;

public class EventCommentListFragment extends ListMVPFragment<IEventCommentListView, EventCommentListPresenter, EventComment> implements IEventCommentListView {

	/**
	 * Argument key under which create stores the event id.
	 */
	private static final String EVENT_ID = "EventId";
	/**
	 * The id is unboxed by putLong, so a null eventId throws here.
	 */
	public static EventCommentListFragment create(Long eventId) {
		Bundle bundle = new Bundle();
		bundle.putLong(EVENT_ID, eventId);
		EventCommentListFragment fragment = new EventCommentListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Injected fields are filled by AndroidSupportInjection in onAttach.
	 */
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
	IEventsConfigUseCases eventsConfigUseCases;
	@Inject
	ContentPostActionsNavigator actionsNavigator;

	@Inject
	IFriendsUseCases friendsUseCases;

	@Inject
	IPaidActionNavigator paidActionNavigator;

	private EventCommentListAdapter adapter;
	/**
	 * Stays null until onCreate, which is why the comment watcher checks it.
	 */
	private Long eventId;
	/**
	 * Holds the event only while the adapter doesn't exist yet. createAdapter then passes it on.
	 */
	private Event event;
	private final EventsComponent.EventWatcher eventWatcher = new EventCommentWatcherAdapter(this);
	/**
	 * Keeps only comments whose event id matches and pushes them as non-query data. It is
	 * registered in onCreateView, after onCreate has set dataProvider.
	 */
	private final EventsComponent.EventCommentWatcher eventCommentWatcher = comment -> {
		if (eventId != null && eventId.equals(comment.getEventId())) {
			this.dataProvider.addNonqueryData(Collections.singletonList(comment));
		}
	};

	/**
	 * Created in onCreate. getDataProvider reads the presenter's provider, not this field.
	 */
	ListConfig dataProvider;

	public EventCommentListPresenter presenter;

	@Override
	public PresenterFactory factory() {
		return new EventCommentListPresenterFactory(this);
	}

	/**
	 * Injection runs before super.onAttach, so the fields are set before any base lifecycle code
	 * uses them.
	 */
	@Override
	public void onAttach(Context context) {
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	/**
	 * Missing arguments fail fast with a NullPointerException. The provider is built before
	 * super.onCreate so it exists while the base class sets up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args == null || !args.containsKey(EVENT_ID)) {
			throw new NullPointerException("eventId == null, args hasn't been passed to the EventCommentListFragment");
		}

		eventId = args.getLong(EVENT_ID);
		Assert.assertNotNull(eventId);
		dataProvider = new EventCommentListDataProvider(new ListState(0, Collections.emptyList(),true), eventId);
		super.onCreate(savedInstanceState);
	}

	/**
	 * The watchers are added for each view creation and removed in onViewDestroyedImpl, so every
	 * add has a matching remove.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		EventsComponent.get().addEventChangeWatcher(eventWatcher);
		EventsComponent.get().addEventCommentWatcher(eventCommentWatcher);
		return inflater.inflate(R.layout.fragment_event_comments, container, false);
	}

	@Override
	public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
		super.onViewCreatedImpl(view, savedInstanceState);
		// With a reversed, end-stacked layout, position 0 is drawn at the bottom. Because the data
		// is newest first, the newest comment sits at the bottom.
		layoutManager.setReverseLayout(true);
		layoutManager.setStackFromEnd(true);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
		itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider));
		recycler.addItemDecoration(itemDecoration);
	}

	@Override
	public void onViewDestroyedImpl() {
		super.onViewDestroyedImpl();
		EventsComponent component = EventsComponent.get();
		// With no component left there is nothing to unregister from.
		if (component == null) {
			return;
		}
		component.removeEventChangeWatcher(eventWatcher);
		component.removeEventCommentWatcher(eventCommentWatcher);
	}

	@Override
	public IEventCommentListView getPresentedView() {
		return this;
	}

	/**
	 * Builds its own presenter factory for the list items. Any event that arrived earlier is
	 * applied at this point.
	 */
	@Override
	public RecyclerViewAdapter createAdapter() {
		EventCommentListPresenterFactory presenterFactory = new EventCommentListPresenterFactory(this);
		adapter = new EventCommentListAdapter(getContext(), dataProvider, presenterFactory);
		if (event != null) {
			adapter.setEvent(event);
		}
		return adapter;
	}

	/**
	 * Goes straight to the adapter when one exists, or else is cached for createAdapter.
	 */
	public void setEvent(@NonNull Event event) {
		if (adapter != null)  {
			adapter.setEvent(event);
		} else {
			this.event = event;
		}
	}

	/**
	 * If the newest comment, at position 0, was fully visible, the list stays pinned to it after
	 * new data; otherwise the user's scroll position is left alone.
	 */
	@Override
	public void showData(List<EventComment> data) {
		super.showData(data);
		if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
			recycler.scrollToPosition(0);
		}
	}

	public ListConfig getDataProvider() {
		return (ListConfig) getPresenter().getDataProvider();
	}

	/**
	 * Calls made before the adapter exists are ignored.
	 */
	@Override
	public void update(boolean all) {
		if (adapter != null) {
			adapter.update(all);
		}
	}

	public abstract class EventCommentListFragmentModule {
		public abstract EventCommentListFragment getEventCommentListFragment();
	}
}
