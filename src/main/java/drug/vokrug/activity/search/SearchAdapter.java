/*
 * Backs the search results grid with users, in one of three states. With real data each user gets
 * one cell, plus one trailing loading cell when the footer flag is set and at least one user is
 * loaded. Stub mode ignores the data and shows a fixed number of placeholder cells. getView stores
 * the user in each cell's tag so the shared click listeners know whom to open. The fragment drives
 * the adapter through setFooterVisible and setStubMode.
 */
package drug.vokrug.activity.search;

import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import drug.vokrug.R;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.DelayedViewClickListener;
import drug.vokrug.widget.BaseArrayAdapter;

import timber.log.Timber;

class SearchAdapter extends BaseArrayAdapter<UserInfo> {
	private final LayoutInflater inflater;

	final Drawable selectedForeground;
	final FragmentActivity activity;

	/**
	 * Cell click handler. It reads the user from the tag that getView set, so a cell with a null
	 * tag does nothing. After starting the profile it overlays the selected drawable on the cell,
	 * so the view must be a FrameLayout.
	 */
	private View.OnClickListener clickListener = new DelayedViewClickListener() {

		@Override
		public void onDelayedClick(View view) {
			UserInfo userInfo = (UserInfo) view.getTag();
			if (userInfo == null) return;

			FrameLayout item = (FrameLayout) view;
			ActionItemParam param = new ActionItemParam(userInfo.getId(), "new.search", activity);
			new StartProfileAction(param).onClick(view);

			item.setForeground(selectedForeground);
		}
	};

	/**
	 * Chat button handler; getView also sets the user on the chat button's own tag.
	 */
	private View.OnClickListener chatClickListener = new DelayedViewClickListener() {

		@Override
		public void onDelayedClick(View view) {
			UserInfo userInfo = (UserInfo) view.getTag();
			if (userInfo == null) return;

			ActionItemParam param = new ActionItemParam(userInfo.getId(), "new.search", activity);
			new StartChatAction(param).onClick(view);
		}
	};

	/**
	 * Adds one loading cell after the data, but only if there is data.
	 */
	private boolean footerVisible = false;
	/**
	 * While true, the counts and view types ignore the loaded items entirely.
	 */
	private boolean stubMode = false;


	public SearchAdapter(FragmentActivity activity) {
		super(activity);

		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		selectedForeground = activity.getResources().getDrawable(R.drawable.selector_green_border_frame);
	}


	@Override
	public int getCount() {
		// Footer
		int count;
		if (stubMode) {
			// For example, with 5 users loaded, stub mode still reports 100 cells.
			count = 100;
		} else if (!footerVisible) {
			count = super.getCount();
		} else {
			// For example, 20 users with the footer on give 21 cells, and position 20 is the
			// loading cell.
			count = super.getCount();
			if (count == 0) {
				count = 0; // Не показываем footer если итемов нет
			} else {
				count++;
			}
		}

		return count;
	}


	/**
	 * Counts only the real users, without footer or stub cells; the fragment uses it as the paging
	 * offset.
	 */
	public int getDataSize() {
		return items.size();
	}


	private static final int TYPE_REAL = 0;
	private static final int TYPE_LOADING = 1;
	private static final int TYPE_STUB = 2;

	@Override
	public int getItemViewType(int position) {
		int result = TYPE_REAL;

		if (stubMode) {
			result = TYPE_STUB;
		} else if (footerVisible && position == getCount() - 1) {
			result = TYPE_LOADING;
		}

		return result;
	}


	@Override
	public int getViewTypeCount() {
		// Must cover the three type constants, so that a recycled view is only reused for cells of
		// its own type.
		return 3;
	}


	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		int type = getItemViewType(i);

		View result;
		switch (type) {
			case TYPE_LOADING:
				result = getLoadingView(view, viewGroup);
				break;

			case TYPE_STUB:
				result = getFooterView(view, viewGroup);
				break;

			default:
				// A recycled view comes from the same type, so the cast holds; listeners are
				// attached once, when the cell is inflated.
				SearchItemView item = (SearchItemView) view;
				result = item;

				if (item == null) {
					item = (SearchItemView) inflater.inflate(R.layout.search2_search_item, viewGroup, false);
					Assert.assertNotNull(item);

					item.setOnClickListener(clickListener);
					item.chatButton.setOnClickListener(chatClickListener);

					result = item;
				}

				if (stubMode) {
					item.showStub();
					item.setTag(null);
				} else {
					UserInfo user = getItem(i);
					item.setUser(user);
					// Both tags are refreshed on every bind, because a recycled cell may have
					// shown a different user.
					item.setTag(user);
					item.chatButton.setTag(user);
				}
		}

		return result;
	}


	private View getFooterView(View view, ViewGroup viewGroup) {
		if (view == null) {
			view = inflater.inflate(R.layout.search2_footer_item, viewGroup, false);
		}

		return view;
	}


	private View getLoadingView(View view, ViewGroup viewGroup) {
		if (view == null) {
			view = inflater.inflate(R.layout.d_process_loading, viewGroup, false);
		}

		return view;
	}


	public void setFooterVisible(boolean visible) {
		footerVisible = visible;
	}


	public void setStubMode(boolean stubMode) {
		Timber.d("StubMode = " + stubMode);
		// notifyDataSetChanged runs only on a real change; setFooterVisible never notifies by
		// itself.
		if (stubMode != this.stubMode) {
			this.stubMode = stubMode;
			notifyDataSetChanged();
		}
	}


	public boolean isFooterVisible() {
		return footerVisible;
	}
}
