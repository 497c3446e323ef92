/*
 * Page layout that forwards menu queries to its child with id android.R.id.list, cast to IListView
 * and looked up until found; without that child no menu counts as open and closing does nothing.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlingViewerPage extends LinearLayout {

	public FlingViewerPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlingViewerPage(Context context) {
		super(context);
	}
	
	protected boolean isMenuOpened() {
		getList();
		return mList != null ? mList.isMenuOpened() : false;
	}
	
	protected void closeMenu() {
		getList();
		if (mList != null) mList.closeMenu(true);
	}

	private IListView mList;
	private void getList() {
		if (mList == null) mList = (IListView) this.findViewById(android.R.id.list);
	}
	
}
