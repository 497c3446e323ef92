/*
 * A ListView that, once setupList supplies a storage and activity, binds its own adapter whose
 * rows come from that storage. It asks the storage for more rows as scrolling nears the end and
 * closes any open row menu when the scroll state changes. While handling touches it lets the list
 * intercept only mostly vertical drags. performUpdateUI saves the menu state, reloads the rows,
 * closes menus without animation and redraws.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.storage.ILIIStorage;

import java.util.ArrayList;
import java.util.List;

public class ListViewWithUpdates extends ListView implements AbsListView.OnScrollListener, IListView {

  // -- fields --------------------------------------------------------------------------------------------------------

  private ILIIStorage    storage;
  private ListActivity   activity;
  protected LIIAdapter     adapter;
  private float        mLastMotionX, mLastMotionY;



  // -- init section --------------------------------------------------------------------------------------------------

  public ListViewWithUpdates(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ListViewWithUpdates(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListViewWithUpdates(Context context) {
    super(context);
  }

  /**
   * isMenuOpened, closeMenu and performUpdateUI all use adapter, so they need this call first. The
   * scroll listener is registered last, after the adapter exists.
   */
  public void setupList(final ILIIStorage storage, final ListActivity activity) {
    this.storage = storage;
    this.activity = activity;
    this.adapter = getAdapter(this);
    this.setAdapter(adapter);
    this.setOnScrollListener(this);
  }

  // -- scroll and menu -----------------------------------------------------------------------------------------------

  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Any state change, including the return to idle, closes the menu with animation.
    adapter.closeMenu(true);
  }

  public void onScroll(AbsListView view, int firstItem, int visibleItems, int totalItems) {
    // Example: with 20 rows, first visible 15 and 3 visible, 18 > 17 triggers a refill. onScroll
    // fires repeatedly in that zone, so the storage is asked on each callback.
    if (firstItem + visibleItems > totalItems - IListView.ITEMS_LEFT_TILL_REQUEST) {
      // refill storage on list end reaching
      try {
        // Any exception is logged to Crashlytics and swallowed, so a failed refill does not
        // interrupt scrolling.
        storage.requestToRefillList(activity);
      } catch (Exception ex) {
        Crashlytics.logException(ex);
      }
    }
  }

  public void scrollToBegin() {
    setSelection(0);
  }

  // -- life cycle ----------------------------------------------------------------------------------------------------

  /**
   * Get adapter for list
   * 
   * @param lv list view the adapter is bound to
   * @return LIIAdapter adapter wrapper for list view
   */
  public LIIAdapter getAdapter(ListViewWithUpdates lv) {
    // Subclasses can override this to supply another LIIAdapter. The default ListItemAdapter
    // starts with an empty list and reads its rows through getList.
    return new ListItemAdapter(getContext(), new ArrayList<IListItemInfo>(), lv);
  }

  public void performUpdateUI() {
    // The menu state is saved before the list is rebuilt and menus are closed, and
    // notifyDataSetChanged comes last so the list redraws from the updated data.
    adapter.saveMenuState();
    adapter.updateList();
    adapter.closeMenu(false);
    adapter.notifyDataSetChanged();
  }

  // -- getter/setters ------------------------------------------------------------------------------------------------

  public boolean isMenuOpened() {
    return adapter.isMenuOpened();
  }

  public void closeMenu(boolean animate) {
    adapter.closeMenu(animate);
  }

  public ILIIStorage getStorage() {
    return storage;
  }


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
 
		boolean intercepted;
		// getAction, not getActionMasked, is compared, so any action not matched below goes to the
		// default branch.
		switch (ev.getAction()) {

		case MotionEvent.ACTION_UP:
			// -1 marks that no gesture is in progress; the move branch checks it.
			mLastMotionX = -1;
			mLastMotionY = -1;
			intercepted = super.onInterceptTouchEvent(ev);
			break;

		case MotionEvent.ACTION_DOWN:
			mLastMotionX = ev.getX();
			mLastMotionY = ev.getY();
			intercepted = super.onInterceptTouchEvent(ev);
			break;

		case MotionEvent.ACTION_MOVE:
			// only mostly vertical moves are passed on to the list
			if (Math.abs(mLastMotionX - ev.getX()) < Math.abs(mLastMotionY - ev.getY()) && mLastMotionX >= 0) {
				// Each step is judged against the previous move event, not the down point.
				// Example: dx 3, dy 10 lets the list intercept.
				intercepted = super.onInterceptTouchEvent(ev);
			} else {
				// Mostly horizontal steps are not intercepted, so they stay with the touched
				// child.
				intercepted = false;
			}

			mLastMotionX = ev.getX();
			mLastMotionY = ev.getY();
			break;

    default:
      intercepted = super.onInterceptTouchEvent(ev);
      break;
		}

		return intercepted;
	}

  // -- innerclasses --------------------------------------------------------------------------------------------------

  protected class ListItemAdapter extends LIIAdapter {
    
    public ListItemAdapter(Context context, List<IListItemInfo> objects, ListViewWithUpdates lv) {
      super(context, objects, lv);
    }
    
    @Override
    public ListActivity getCurrentActivity() {
      return activity;
    }

    @Override
    protected List<IListItemInfo> getList() {
      // With no storage yet the adapter gets an empty list instead of failing.
      if (null != storage)
        return storage.getList(getCurrentActivity());
      else
        return new ArrayList<IListItemInfo>();
    }
  }
}
