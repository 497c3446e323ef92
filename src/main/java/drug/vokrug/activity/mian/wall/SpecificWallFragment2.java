/*
 * Shows one region's live-chat wall in a RecyclerView driven by a WallPresenter, with this
 * fragment acting as the presenter's IListView. The presenter comes from a WallPresenterFactory
 * built with the region id and the ads wall frequency. It pushes data, loader states and
 * single-item updates through showData, setEmptyLoaderVisible, setFooterLoaderVisible and
 * updateItem. Scrolling near the end calls onCloseToEnd for more data. Template picking, pay-code
 * lookup, paid sending and the blocking notice follow the same steps as the list-based wall, and
 * getBcType turns the paid service code into the statistics screen type.
 */
package drug.vokrug.activity.mian.wall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.material.main.MaterialWallPagerFragment;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.material.main.search.strategy.DataLoaderScrollListener;
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.WallBlockedEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.RegionInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.endless.EndlessRecyclerView;

import java.util.List;

import mvp.PresenterFactory;
import mvp.list.IListView;
import mvp.support_v4.BaseMVPFragment;

import org.jetbrains.annotations.Nullable;

public class SpecificWallFragment2 extends BaseMVPFragment<WallPresenter, IListView<ListWithAdsItem<LiveChatItem>>> implements IScrollable,
		IListView<ListWithAdsItem<LiveChatItem>>, IWallPageFragment {

	public static final String COMMON_TAG = "SpecificWallFragment";
	public static final String ARG_REGION_ID = "SpecificWallFragment.ARG_REGION_ID";
	/**
	 * Optional argument; when absent, an empty key is passed to WallAdapter2.
	 */
	public static final String BLOCK_STAT_KEY = "blockStatKey";

	/**
	 * Request code for the template picker; onActivityResult also accepts 4342.
	 */
	public static final int REQUEST_SELECT_MESSAGE = 1;

	private String TAG;

	private WallAdapter2 adapter;

	private CurrentUserInfo currentUser;

	private Handler uiThreadHandler;

	private EndlessRecyclerView list;
	private TextView messageBlocker;
	private FloatingActionButton floatingActionButton;
	/**
	 * Kept so showData can check whether the first row is fully visible.
	 */
	private LinearLayoutManager layoutManager;
	/**
	 * Shown instead of the list while the presenter reports an empty-state load.
	 */
	private View loader;

	private boolean receivedAll;

	private String regionId;
	/**
	 * Passed to the picker; true when there is no current user, otherwise configured per region.
	 */
	private boolean hardcodedMessages;

	private AdsComponent adsComponent;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		currentUser = Components.getCurrentUser();
		uiThreadHandler = new Handler();
		adsComponent = Components.getAdsComponent();

		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null && args.containsKey(ARG_REGION_ID)) {
			regionId = args.getString(ARG_REGION_ID);
		} else {
			// A missing argument bundle or region key ends creation here, so regionId is set
			// afterwards.
			throw new NullPointerException("regionId == null, args hasn't been passed to the " + COMMON_TAG + " ");
		}
		if (currentUser != null) {
			hardcodedMessages = currentUser.configuredToHardcodedMessages(regionId);
		} else {
			hardcodedMessages = true;
		}

		Assert.assertNotNull(regionId);

		// E.g. region "42" gives "SpecificWallFragment - 42".
		TAG = COMMON_TAG + " - " + regionId;

		String blockKey = args.getString(BLOCK_STAT_KEY, "");
		// The adapter is bound to this region and block key at creation.
		adapter = new WallAdapter2(getActivity(), regionId, blockKey);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_specific_wall2, container, false);
		list = (EndlessRecyclerView) viewGroup.findViewById(android.R.id.list);
		floatingActionButton = (FloatingActionButton) viewGroup.findViewById(R.id.floating_button);
		messageBlocker = (TextView) viewGroup.findViewById(R.id.message_blocker);
		loader = viewGroup.findViewById(R.id.loader);

		layoutManager = new LinearLayoutManager(getContext());
		list.setLayoutManager(layoutManager);
		list.setAdapter(adapter);
		// Near the end of the list the presenter is asked for more data, and a "loadMore"
		// broadcast is logged with the current screen type.
		list.addOnScrollListener(new DataLoaderScrollListener(layoutManager, list, () -> {
			getPresenter().onCloseToEnd();
			UnifyStatistics.clientBroadcastScreen(getBcType(), "loadMore");
		}, null));

		// With change animations off, notifyItemChanged from updateItem redraws a row in place
		// without the default cross-fade.
		RecyclerView.ItemAnimator itemAnimator = list.getItemAnimator();
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
		}

		floatingActionButton.setOnClickListener(v -> selectHardcodedMessage(hardcodedMessages));
		return viewGroup;
	}

	private void selectHardcodedMessage(boolean hardcoded) {
		Intent selectIntent = new Intent(getActivity(), SelectMessageActivity.class);
		// Nothing is selected when getPaidService returns null.
		IPaidService service = getPaidService();
		if (service == null) {
			return;
		}
		selectIntent.putExtra("cost", service.getCost());
		selectIntent.putExtra("regionId", regionId);
		selectIntent.putExtra("hardcodedMessages", hardcoded);
		Fragment parentFragment = getParentFragment();
		if(parentFragment instanceof MaterialWallPagerFragment) {
			((MaterialWallPagerFragment)parentFragment).selectHardcodedMessage(selectIntent, REQUEST_SELECT_MESSAGE);
		} else {
			startActivityForResult(selectIntent, REQUEST_SELECT_MESSAGE);
		}
	}

	/**
	 * On RESULT_OK for either accepted code, the picked LiveTemplate from the "msg" extra is
	 * logged and sent; 4342 also logs the settings-icon action.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if((requestCode == REQUEST_SELECT_MESSAGE || requestCode == 4342)
				&& resultCode == Activity.RESULT_OK) {
			LiveTemplate st = (LiveTemplate) data.getSerializableExtra("msg");
			Statistics.userAction("specific.wall.template.message." + st.id);
			send(st);
			if (requestCode == 4342) {
				Statistics.userAction("wall.settings-icon." + st.id);
			}
		}
	}

	private void send(LiveTemplate lm) {
		IPaidService service = getPaidService();
		BillingUtils.executePaidAction(getActivity(), null,
				service, Statistics.PaymentActions.liveChat, new WallTemplatePurchaseExecutor(lm, regionId) , null);
	}

	/**
	 * Pay code order: own region "6", known region's own code, Russian user on region "0" gives
	 * "9", otherwise "a"; billing may return null.
	 */
	@Nullable
	private IPaidService getPaidService() {
		String payCode;
		RegionInfo regionInfo = RegionsComponent.get().getRegion(regionId);
		CurrentUserInfo currentUserInfo = Components.getCurrentUser();
		if(currentUserInfo != null && currentUserInfo.getRegionId().equals(regionId)) {
			payCode = "6";
		} else if (regionInfo != null) {
			payCode = regionInfo.getPayCode();
		} else if(currentUserInfo != null && currentUserInfo.isRussian() && "0".equals(regionId)) {
			payCode = "9";
		} else {
			payCode = "a";
		}

		return Components.getBilling().getPaidService(payCode);
	}

	public String getRegionId() {
		if (regionId != null) {
			return regionId;
		} else {
			return getArguments().getString(ARG_REGION_ID);
		}
	}

	/**
	 * Button shown only when a paid service exists and live chat is not blocked; a block shows a
	 * plural timer text instead.
	 */
	private void updateMessagePanelState() {
		CurrentUserInfo currentUser = Components.getCurrentUser();
		if (currentUser == null) {
			return;
		}
		if (getPaidService() == null) {
			floatingActionButton.setVisibility(View.GONE);
			messageBlocker.setText("live_chat_disabled");
			messageBlocker.setVisibility(View.VISIBLE);
		} else if (currentUser.isBlockedLiveChat()) {
			floatingActionButton.setVisibility(View.GONE);
			String localizedUrl = L10n.localizePlural("live_chat_blocked_dialog_url_timer", currentUser.getTimeToUnblockLiveChat());
			messageBlocker.setText(localizedUrl);
			messageBlocker.setVisibility(View.VISIBLE);
		} else {
			floatingActionButton.setVisibility(View.VISIBLE);
			messageBlocker.setVisibility(View.GONE);
		}
	}

	@Override
	public void scrollToBegin() {
		if (list != null) {
			list.scrollToPosition(0);
		}
	}

	@Subscribe
	public void updateWallBlockedState(WallBlockedEvent event) {
		updateMessagePanelState();
	}

	@Override
	protected IListView<ListWithAdsItem<LiveChatItem>> getPresentedView() {
		return this;
	}

	@Override
	protected PresenterFactory<WallPresenter, IListView<ListWithAdsItem<LiveChatItem>>> factory() {
		// The presenter is built from the current regionId and the ads config's wall frequency.
		return new WallPresenterFactory(regionId, adsComponent.getAdsConfig().wallFrequency);
	}

	@Override
	public void setEmptyViewVisible(boolean visible) {}

	@Override
	public void setEmptyLoaderVisible(boolean visible) {
		// Loader and list swap visibility, so exactly one of them shows.
		loader.setVisibility(visible ? View.VISIBLE : View.GONE);
		list.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setFooterLoaderVisible(boolean visible) {
		adapter.setFooterLoaderVisible(visible);
	}

	@Override
	public void showData(List<ListWithAdsItem<LiveChatItem>> data) {
		// Read before the adapter changes: a user who sat at the top is scrolled back to the first
		// row after the update, while a user scrolled down keeps their place.
		boolean isListAtTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
		adapter.setData(data);

		if (isListAtTop) {
			list.smoothScrollToPosition(0);
		}
	}

	@Override
	public void updateItem(int position) {
		adapter.notifyItemChanged(position);
	}

	@Override
	public void setRecyclerViewVisible(boolean visible) {}

	@Override
	public String getRegion() {
		return regionId;
	}

	@Override
	public void setRegion(String region) {
		// Only the field changes; the adapter keeps the region it was created with in onCreate.
		regionId = region;
	}

	public void onThisPageSelected() {
		// Logs an "opened" broadcast with the screen type from getBcType.
		UnifyStatistics.clientBroadcastScreen(getBcType(), "opened");
	}

	@UnifyStatistics.ClientBroadcastScreenBcType
	private String getBcType() {
		IPaidService service = getPaidService();
		if (service==null) {
			return null;
		}
		String code = service.getCode();
		if ("6".equals(code)) {
			return "self";
		}
		if ("9".equals(code)) {
			return "main";
		}
		return "guest";
	}
}
