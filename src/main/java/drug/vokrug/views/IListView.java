/*
 * Contract for lists backed by an ILIIStorage and tied to a ListActivity through setupList:
 * callers refresh the rows with performUpdateUI, manage an open row menu, scroll back to the start
 * and query visible positions.
 */
package drug.vokrug.views;

import android.view.View;

import drug.vokrug.activity.ListActivity;
import drug.vokrug.system.storage.ILIIStorage;

public interface IListView {

	/**
	 * ListViewWithUpdates asks its storage for more items once the visible end comes within this
	 * many rows of the total.
	 */
	int ITEMS_LEFT_TILL_REQUEST = 3;

	void	performUpdateUI();

	boolean	isMenuOpened();

	void	closeMenu(boolean animate);

	ILIIStorage getStorage();

	void setupList(final ILIIStorage storage, final ListActivity activity);

	void	scrollToBegin();

	View	getChildAt(int position);

	int	getFirstVisiblePosition();

	int	getLastVisiblePosition();

	/**
	 * equals to View.setVisibility method
	 * 
	 * @param status
	 */
	void	setVisibility(int status);

}
