/*
 * Shows the user's meeting rating as a sticky-header list with a footer button for buying
 * meetings. The adapter and click listener are created in onCreate, the list view is injected and
 * the footer added in onCreateView, and the two are wired together in onViewCreated, so that order
 * matters. Rows are rebuilt from RatingStorage in onStart and whenever a RatingEvent arrives. A
 * finished or failed purchase refreshes the storage.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.events.RatingEvent;
import drug.vokrug.system.RatingStorage;
import drug.vokrug.system.command.BuyMeetingsCommand;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.sticky.StickyListHeadersListView;
import drug.vokrug.widget.OrangeMenu.Closable;
import drug.vokrug.widget.OrangeMenu.CommonItemClickListener;
import drug.vokrug.widget.OrangeMenu.ScrollListener;
import drug.vokrug.widget.UpdatableFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class BluetoothRatingFragment extends UpdatableFragment implements IScrollable, Closable {
	StickyListHeadersListView listView;
	private RatingAdapter adapter;
	private CommonItemClickListener itemClickListener;
	private View footerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new RatingAdapter(getActivity());
		itemClickListener = new CommonItemClickListener(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View fragmentView = inflater.inflate(R.layout.fragment_rating, container, false);
		// Fills listView through the generated injector; this must run before listView is used
		// below.
		Views.inject(this, fragmentView);

		// Inflated with the wrapped list as parent only for layout parameters, then attached as a
		// selectable footer.
		View footer = inflater.inflate(R.layout.list_item_get_meetings, listView.getWrappedList(), false);
        Assert.assertNotNull(footer);
		footerView = footer.findViewById(R.id.buy_meeting_button);
		listView.addFooterView(footer, null, true);
		return fragmentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
        adapter.setItemClickListener(itemClickListener);
		listView.setOnScrollListener(new ScrollListener(adapter));

		footerView.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						startMeetingsPurchase(getActivity());
					}
				}
		);
	}

	@Override
	public void onStart() {
		super.onStart();
		adapter.setData(buildRatingItems());
	}

	@Override
	public void onStop() {
		super.onStop();
		// Closes any open row menu when the fragment stops.
		adapter.closeMenu();
	}

	private void startMeetingsPurchase(FragmentActivity parentActivity) {
		// The purchase result goes to PurchaseRatingExecutor, which refreshes the rating storage
		// either way.
		BillingUtils.startPurchase(parentActivity, null, "4", L10n.localize("meetings_service_dialog_text"), "meetings_service_dialog_caption_text", Statistics.PaymentActions.buyMeetings, new PurchaseRatingExecutor());
	}

	@Subscribe
	public void handleRating(RatingEvent event) {
		adapter.setData(buildRatingItems());
	}

	/**
	 * Builds rows in header groups keyed by position. Every weekly-top entry shares position 1 and
	 * has a place equal to the number of entries. Last week's score, if any, takes position 2, and
	 * the all-time row takes the next position. Example: three weekly entries and a last-week
	 * score give positions 1,1,1,2,3; without a last-week score the all-time row gets 2.
	 */
	private List<RatingAdapter.RatingItem> buildRatingItems() {
		final List<RatingAdapter.RatingItem> items = new ArrayList<RatingAdapter.RatingItem>();
		final RatingStorage rs = RatingStorage.getInstance();
		long sortAdd = 0;

		// build item list
		final Map<Integer, Pair<Long, Integer>> weeklyTop = rs.getWeeklyTop();
		final Set<Integer> keySet = weeklyTop.keySet();
		long position = sortAdd + 1;
		for (int key: keySet) {
			final Pair<Long, Integer> weeklyRecord = weeklyTop.get(key);
			// The map key becomes the place; the pair holds the score first and the meetings count
			// second.
			Top15Score top15Score = new Top15Score(weeklyRecord.first, key, weeklyRecord.second);
			items.add(new RatingAdapter.RatingItem(top15Score.score, top15Score, null, position, keySet.size(), "information_list_item_this_week_info"));
		}
		Long weekly = rs.getLastWeekScore();
		if (weekly!=null) {
			sortAdd += 1;
			position = sortAdd + 1;
			MeetingsScore meetingsScore = new MeetingsScore(rs.getLastWeekMeetingsCount(), weekly);
			items.add(new RatingAdapter.RatingItem(meetingsScore.score, null, meetingsScore, position, 1, "information_list_item_last_week_info"));
		}
		String allTimeKey = L10n.localize("information_list_item_last_my_place", rs.getMyPlace());
       	int allTimeMeetings = rs.getMeetingsCount();
		// Passes the current user's id where the score goes, so this row's stable id and getId
		// value are that id.
		MeetingsScore allTime = new MeetingsScore(allTimeMeetings, UserInfoStorage.getCurrentUser2().getId());
		items.add(new RatingAdapter.RatingItem(allTime.score, null, allTime, position + 1, 1, allTimeKey));

		return items;
	}

	@Override
	public void scrollToTop() {
		if (listView!=null) {
			listView.setSelection(0);
		}
	}

    @Override
    public boolean canClose() {
        // Reports closable only when an adapter exists and closing its menu returned true.
        return adapter != null && adapter.closeMenu();
    }

    static class PurchaseRatingExecutor extends IPurchaseExecutor {

		@Override
		public void onSuccess() {
			// Runs the meetings command before refreshing the storage.
			new BuyMeetingsCommand().execute();
			RatingStorage.getInstance().refresh();
		}

		@Override
		public void onFailure() {
			RatingStorage.getInstance().refresh();
		}
	}

}
