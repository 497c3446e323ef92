/*
 * Shows the messages of several walls as one grid, merged newest first, and keeps that grid in
 * sync with the shared message storage. The fragment registers itself as a watcher on every wall,
 * so new, loaded and removed items reach the adapter directly. Scrolling drives paging: a footer
 * progress view is placed under the last row, and when it comes into view PhotoWallService is
 * asked for an older portion. The floating button opens a message selection screen, and its result
 * starts a paid purchase that posts the chosen message.
 */
package drug.vokrug.activity.mian.wall.photowall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.view.ViewHelper;

import drug.vokrug.R;
import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.activity.mian.wall.SpecificWallFragment;
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.recycler.PhotoWallLayoutManager;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.system.component.AdsComponent;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.UpdatableFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class PhotoWallFragment extends UpdatableFragment implements WallMessagesStorage.Watcher2 {
	/**
	 * Wall ids from the "Walls" argument; used for watcher registration, paging and edge refresh,
	 * always in this order.
	 */
	private List<String> walls;

	PhotoWallAdapter adapter;
	private FloatingActionButton fab;
	private Billing billing;
	private AvatarStorage avatarStorage;
	private UserStorageComponent userStorage;
	private AdsComponent adsComponent;
	private WallMessagesStorage messagesStorage;
	private CurrentUserInfo currentUser;
	private PhotoWallService service;
	private RecyclerView recyclerView;
	private View footerView;
	/**
	 * Becomes true once no wall has anything left to load; from then on footer translations are
	 * ignored and the footer stays gone.
	 */
	private boolean footerHidden;
	private PhotoWallLayoutManager layoutManager;

	public PhotoWallFragment() {
		// The instance survives configuration changes, so the storage references, service and
		// walls list live on while views are recreated.
		setRetainInstance(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IClientCore clientCore = ClientCore.getInstance();

		userStorage = clientCore.getComponent(UserStorageComponent.class);
		adsComponent = clientCore.getComponent(AdsComponent.class);
		currentUser = userStorage.getCurrentUser();
		// The arguments must carry a "Walls" string array; Arrays.asList wraps it in a fixed-size
		// list.
		walls = Arrays.asList(getArguments().getStringArray("Walls"));

		avatarStorage = clientCore.getComponent(ImageCacheComponent.class).getAvatarStorage();
		messagesStorage = clientCore.getComponent(WallMessagesStorage.class);
		service = new PhotoWallService(messagesStorage, walls);

		billing = clientCore.getComponent(Billing.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.photo_wall_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		final int photoSize = getActivity().getResources().getInteger(R.integer.photo_wall_cell_photo_size);

		recyclerView = (RecyclerView) view.findViewById(R.id.list);
		fab = (FloatingActionButton) view.findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMessageSelection();
			}
		});
		footerView = view.findViewById(R.id.load_progress);

		// Adapter
		ArrayList<LiveChatItem> items = collectItems();
		adapter = new PhotoWallAdapter(getActivity(), avatarStorage, userStorage, items, photoSize, adsComponent);
		recyclerView.setAdapter(adapter);

		// Layout manager
		layoutManager = new PhotoWallLayoutManager();
		recyclerView.setLayoutManager(layoutManager);

		// Item decoration
		setupItemDecoration();

		// Watchers
		for (String wallId : walls) {
			// Each wall reports new, loaded and removed items through the Watcher2 callbacks
			// below.
			messagesStorage.setWatcher(wallId, this);
		}

		// Footer
		resetFooterTranslation();

		// Scroll listener
		recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				loadMoreIfNeeded();
			}
		});

		// Initial portion
		if (items.isEmpty()) {
			// Nothing cached yet, so the first portion is requested at once; with cached items
			// loading waits for a scroll to reach the end.
			loadPortionOrHideFooter();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for (String wallId : walls) {
			// Re-registers on resume with the extra flag, matching the unregistration in onPause.
			messagesStorage.setWatcher(wallId, this, true);
		}
		// Catches up on items each wall gained while the fragment was paused.
		refreshEdgeItems();
	}

	@Override
	public void onPause() {
		super.onPause();
		for (String wallId : walls) {
			messagesStorage.setWatcher(wallId, null, true);
		}
	}

	final void openMessageSelection() {
		Intent intent = new Intent(getActivity(), SelectMessageActivity.class);
		IPaidService service = getPaidService();
		intent.putExtra("cost", service.getCost());
		// Request code 4 is the one onActivityResult checks for.
		startActivityForResult(intent, 4);
	}

	private void setupItemDecoration() {
		final int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.photo_wall_space);
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				final int position = parent.getChildPosition(view);
				long id = adapter.getItemId(position);
				// Outer columns get the full spacing on their outer side and half inside, so
				// neighbours add up to one full gap; with spacing 8, column 0 gets left 8 and
				// right 4, a middle column 4 and 4. A single column takes the column 0 branch.
				int column = adapter.getColumnForId(id);

				int left, right;
				if (column == 0) {
					left = spacing;
					right = spacing / 2;
				} else if (column == adapter.getColumnCount() - 1) {
					left = spacing / 2;
					right = spacing;
				} else {
					left = spacing / 2;
					right = spacing / 2;
				}
				outRect.set(left, spacing / 2, right, spacing / 2);
			}
		});
	}

	final void loadMoreIfNeeded() {
		// Loads only when the end of the content is visible and no portion is already in flight.
		if (adjustFooter() && !service.isRequesting()) {
			loadPortionOrHideFooter();
		}
	}

	private void loadPortionOrHideFooter() {
		boolean requesting = service.requestPortion();
		if (!requesting) {
			footerHidden = true;
			// No command could be sent because every wall is exhausted, so the progress footer is
			// removed for good.
			footerView.setVisibility(View.GONE);
		}
	}

	private boolean adjustFooter() {
		boolean changed = false;
		// Bottom edge of the laid-out content; a value below the view height means the list ends
		// on screen.
		int footerShift = layoutManager.getContentBottom();
		if (footerShift < recyclerView.getHeight()) {
			// Places the footer right below the last item. With height 1000, footer 100 and
			// content bottom 950, translation is 50. Content ending higher leaves the footer at its
			// resting place, so translation is never below zero.
			int translation = Math.max(0, footerShift - (recyclerView.getHeight() - getFooterHeight()));
			Assert.assertTrue(translation >= 0);
			setFooterTranslation(translation);
			changed = true;
		} else {
			resetFooterTranslation();
		}
		// True only when the end of the content is visible, which loadMoreIfNeeded treats as the
		// signal to page.
		return changed;
	}

	private void setFooterTranslation(int translation) {
		if (!footerHidden) {
			ViewHelper.setTranslationY(footerView, translation);
		}
	}

	private void resetFooterTranslation() {
		setFooterTranslation(getFooterHeight());
	}

	private int getFooterHeight() {
		// Uses the height declared in the layout params rather than a measured one.
		return footerView.getLayoutParams().height;
	}

	private ArrayList<LiveChatItem> collectItems() {
		ArrayList<LiveChatItem> items = new ArrayList<>();
		for (String wall : walls) {
			items.addAll(messagesStorage.getItems(wall));
		}
		// Merges all walls into one list ordered by descending id; ids 5, 9, 7 come out as 9, 7,
		// 5.
		Collections.sort(items, new Comparator<LiveChatItem>() {
			@Override
			public int compare(LiveChatItem item1, LiveChatItem item2) {
				long id1 = item1.getId();
				long id2 = item2.getId();
				int res = id1 < id2 ? -1 : (id1 == id2 ? 0 : 1);
				return -1 * res;
			}
		});
		return items;
	}

	@Override
	public void onNewItem(WallMessagesStorage.Wall wall, LiveChatItem item) {
		// New live messages go to the top, matching the newest-first order.
		adapter.prependItem(item);
	}

	@Override
	public void onItemsLoaded(WallMessagesStorage.Wall wall, List<LiveChatItem> items) {
		adapter.appendItems(items);
		// A loaded portion lengthens the content, so the footer goes back out of view until the
		// next scroll positions it again.
		resetFooterTranslation();
	}

	@Override
	public void onItemRemoved(WallMessagesStorage.Wall wall, LiveChatItem item) {
		adapter.removeItem(item);
	}

	@Override
	public void onStateChanged() {
	}

	@Override
	public void onWallChanged(WallMessagesStorage.Wall wall) {
	}

	/**
	 * The same service supplies the cost shown on the selection screen and the purchase in
	 * sendCommand.
	 */
	private IPaidService getPaidService() {
		String regionId = currentUser.getRegionId();
		RegionsComponent.get().getRegion(regionId);
		return billing.getPaidService("6");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The selection screen returns the message type in "l10n" and the text in "msg".
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			String l10n = data.getStringExtra("l10n");
			String msg = data.getStringExtra("msg");
			sendCommand(l10n, msg);
		}
	}

	private void sendCommand(String type, String msg) {
		Statistics.trackEvent("photo.wall.selected.message." + type);
		Timber.d("send command %s %s", type, msg);
		IPaidService service = getPaidService();

		// The chosen message and the user's region go to the executor that BillingUtils runs for
		// the purchase.
		SpecificWallFragment.WallMessagePurchaseExecutor messagePurchaseExecutor = new SpecificWallFragment.WallMessagePurchaseExecutor(msg, currentUser.getRegionId());
		BillingUtils.purchase(getActivity(), null, service, Statistics.PaymentActions.liveChat, messagePurchaseExecutor, null);
	}

	private void refreshEdgeItems() {
		for (String wallId : walls) {
			LiveChatItem topVisibleItem = adapter.findItem(wallId);
			LiveChatItem bottomVisibleItem = adapter.findLastItem(wallId);
			// Walls with no items in the adapter are skipped; the others get items newer than
			// their top item prepended and items older than their bottom item appended.
			if (topVisibleItem == null || bottomVisibleItem == null) continue;
			WallMessagesStorage.Wall wall = messagesStorage.getWall(wallId);
			List<LiveChatItem> freshTopItems = wall.getNewerItems(topVisibleItem);
			List<LiveChatItem> freshBottomItems = wall.getOlderItems(bottomVisibleItem);
			adapter.prependItems(freshTopItems);
			adapter.appendItems(freshBottomItems);
		}
	}
}
