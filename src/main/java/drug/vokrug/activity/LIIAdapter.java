/*
 * Adapts a list of IListItemInfo items to an Android list view, letting each item build its own
 * row. Subclasses supply the source list through getList and the hosting activity through
 * getCurrentActivity; updateList reloads from getList. The adapter also keeps the open row menu
 * across view rebuilds. saveMenuState records the first item whose menu scroll position is
 * non-negative. getView then passes that position back to an equal item and -1 to all others.
 * update pushes a user-info event only into rows that are currently visible.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.views.IListView;

import java.util.List;

/**
 * Адаптер для списка IListItemInfo
 */
public abstract class LIIAdapter extends BaseAdapter {

	private List<IListItemInfo> liiAdapterItems;
	
	private IListItemInfo itemWithMenu;
	private int itemMenuScrollPosition;

	private final IListView list;

	public LIIAdapter(Context context, List<IListItemInfo> list, IListView listView){
		this.liiAdapterItems = list;
		this.list = listView;
	}
	
	public void updateList(){
		this.liiAdapterItems = getList();
	}

	public void update(UserInfoEvent event) {
		// List children are only the visible rows, so the child index is the position minus the
		// first visible one; for example, first visible 5 and position 7 give child 2.
		for (int i = list.getFirstVisiblePosition(); i <= list.getLastVisiblePosition(); i++) {
			// The visible range can reach past the items, so the loop stops at the list's end.
			if (i >= liiAdapterItems.size())
				break;
			IListItemInfo item = liiAdapterItems.get(i);
			// Informational items and items without a user are skipped, since the event concerns
			// user data.
			if (!(item instanceof InformationalItemInfo) && item.getUser() != null) {
				item.update(event, list.getChildAt(i - list.getFirstVisiblePosition()));
			}
		}
	}
	
	@Override
	public int getCount() {
		return liiAdapterItems.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IListItemInfo lii = getItem(position);
		// Each item decides whether the recycled view fits it; null forces a fresh view.
		if (!lii.reuseExistingView(convertView))
			convertView = null;
		return lii.getView(this, getCurrentActivity(), itemMenuScroll(lii), convertView, parent);
	}

	public abstract ListActivity getCurrentActivity();

	@Override
	public IListItemInfo getItem(int position) {
		return liiAdapterItems.get(position);
	}

	protected abstract List<IListItemInfo> getList();

	public void closeMenu(boolean animate) {
		for (IListItemInfo lii : liiAdapterItems) {
			if (!(lii instanceof InformationalItemInfo))
				lii.closeMenu(animate);
		}
	}

	public boolean isMenuOpened() {
		boolean result = false;
		for (IListItemInfo lii : liiAdapterItems) {
			// True if any item's menu position is 0 or more, meaning some menu is open.
			result |= lii.getMenuScrollPosition() >= 0;
		}
		return result;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public long getItemId(int position) {
		// Ids come from hashCode, so they stay stable only while each item's hashCode does; equal
		// items share an id.
		return getItem(position).hashCode();
	}

	private int itemMenuScroll(IListItemInfo lii) {
		// equals is used, so an equal item rebuilt after a reload still gets the saved position.
		if (lii.equals(itemWithMenu))
			return itemMenuScrollPosition;
		else
			return -1;
	}

	public void saveMenuState() {
		for (IListItemInfo lii : liiAdapterItems) {
			int mPos = lii.getMenuScrollPosition();
			if (mPos >= 0) {
				itemWithMenu = lii;
				itemMenuScrollPosition = mPos;
				return;
			}
		}
		itemWithMenu = null;
		itemMenuScrollPosition = -1;
	}

}
