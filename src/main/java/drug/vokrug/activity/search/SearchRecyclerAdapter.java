/*
 * A RecyclerView adapter for search results with one header, an optional footer and a content
 * list. Building and filling content views, the footer layout and every view type are delegated to
 * the current SearchViewStrategy. Stub mode shows 100 placeholder cells bound to a null user
 * instead of the data. Header visibility is toggled without changing the item count.
 */
package drug.vokrug.activity.search;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.views.HeaderFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

class SearchRecyclerAdapter extends HeaderFooterRecyclerViewAdapter {
	private final List<UserInfo> data;
	private final LayoutInflater inflater;
	/**
	 * Dereferenced when view types are computed and when content and footer views are built or
	 * filled, so it must be set through setCurrentStrategy before the list asks for items.
	 */
	@Nullable private SearchViewStrategy currentStrategy;
	private boolean showFooter;
	private boolean showHeader;
	private boolean stubMode = false;

	private final FragmentActivity activity;

	SearchRecyclerAdapter(FragmentActivity activity) {
		data = new ArrayList<>();
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		getItemCount();
	}

	@Override
	protected int getFooterItemCount() {
		return showFooter ? 1 : 0;
	}

	@Override
	protected int getContentItemCount() {
		// In stub mode the count is fixed at 100 regardless of the data, and each cell is filled
		// with null.
		if(stubMode) return 100;
		return data.size();
	}

	@Override
	protected int getContentItemViewType(int position) {
		return currentStrategy.getType();
	}

	@Override
	protected int getFooterItemViewType(int position) {
		return currentStrategy.getType();
	}

	@Override
	protected int getHeaderItemCount() {
		// The header is always counted; showHeader only switches it between VISIBLE and GONE, so
		// positions stay stable.
		return 1;
	}

	@Override
	protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
		return new SimpleRecyclerHolder(inflater.inflate(R.layout.view_search_recycler_header, parent, false));
	}

	@Override
	protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
		return new SimpleRecyclerHolder(inflater.inflate(currentStrategy.getFooterLayout(), parent, false));
	}

	@Override
	protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
		return currentStrategy.buildView(inflater, parent, viewType);
	}

	private static class SimpleRecyclerHolder extends RecyclerView.ViewHolder {
		public SimpleRecyclerHolder(View itemView) {
			super(itemView);
		}
	}

	@Override
	protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		holder.itemView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		holder.itemView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		currentStrategy.fillView(viewHolder, stubMode ? null : data.get(position));
	}


	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
		// Only the header row is rebound; the content does not change.
		notifyHeaderItemChanged(0);
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;

		// Adding or removing the footer changes the item count, so the whole list is refreshed.
		notifyDataSetChanged();
	}

	public boolean isShowFooter() {
		return showFooter;
	}

	public void setStubMode(boolean stubMode) {
		// Switching modes changes both the count and what each cell shows, so the whole list is
		// refreshed.
		this.stubMode = stubMode;
		getItemCount();
		notifyDataSetChanged();
	}

	public boolean isStubMode() {
		return stubMode;
	}

	public void setData(List<UserInfo> users) {
		data.clear();
		data.addAll(users);
		notifyDataSetChanged();
	}

	public void clear() {
		int oldSize = data.size();
		data.clear();
		// Only the old content range is reported as removed; the header and footer stay.
		notifyContentItemRangeRemoved(0, oldSize);
	}

	public void addAll(List<UserInfo> userInfoList) {
		int oldSize = data.size();
		data.addAll(userInfoList);
		// Example: with 10 users loaded, adding 5 reports 5 items inserted at content position 10.
		notifyContentItemRangeInserted(oldSize, userInfoList.size());
	}

	public void setCurrentStrategy(SearchViewStrategy currentStrategy) {
		// Only the field is set; rows that are already bound keep their views until the list is
		// next refreshed.
		this.currentStrategy = currentStrategy;
	}
}
