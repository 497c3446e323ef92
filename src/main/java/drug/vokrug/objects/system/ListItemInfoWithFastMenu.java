/*
 * Adds a single quick-action button at the row's edge whenever the subclass's `getFastAction`
 * returns a value; otherwise the row is built exactly as in `ListItemInfo`. Each build path first
 * runs the parent's build, then `buildFastMenu` replaces any earlier fast menu and
 * `addRelativeRule` keeps the main text from overlapping it. `getFastAction` is called again
 * inside `buildFastMenu`, so it must keep returning a non-null pair during a build.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.utils.MenuBuilder;
import drug.vokrug.utils.Utils;

import java.util.SortedMap;
import java.util.TreeMap;

@Deprecated
public abstract class ListItemInfoWithFastMenu extends ListItemInfo {

	private View fastMenu;
	
	/**
	 * The `Long` is unboxed when passed to the parent constructor, so a null user id throws a
	 * `NullPointerException`.
	 */
	public ListItemInfoWithFastMenu(Long user) {
		super(user);
	}
	
	@Override
	public View getView(LIIAdapter adapter, FragmentActivity activity, int scrollPosition) {
		Pair<Integer, ActionItem> fastAction = getFastAction(activity);
		if (fastAction == null) {
			return super.getView(adapter, activity, scrollPosition);
		}
		
		RelativeLayout view = (RelativeLayout) super.getView(adapter, activity, scrollPosition);

		buildFastMenu(activity, view);
		addRelativeRule(view);
		
		// The fast menu is added after the parent opened any action menu, so it would draw on top.
		// The menu and then the avatar are raised again to restore the parent's drawing order.
		View menu = view.findViewById(R.id.menu);
		if (menu != null) {
			menu.bringToFront();
			
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			viewHolder.imageView.bringToFront();
			
		}
		
		return view;
	}

	/**
	 * Anchors the main text beside the fast menu: to its left in left-to-right layouts and to its
	 * right in right-to-left ones. The rule resolves because `buildFastMenu` gives the button the
	 * `R.id.fast_menu` id.
	 */
	public void addRelativeRule(RelativeLayout view) {
		View mainText = view.findViewById(R.id.list_item_main_text);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainText.getLayoutParams();
		
		if (Utils.isRTL()) {
			lp.addRule(RelativeLayout.RIGHT_OF, R.id.fast_menu);
		} else {
			lp.addRule(RelativeLayout.LEFT_OF, R.id.fast_menu);
		}
		view.findViewById(R.id.list_item_main_text).setLayoutParams(lp);
	}
	
	protected abstract Pair<Integer, ActionItem> getFastAction(Activity activity);
		
	private void buildFastMenu(Activity activity, RelativeLayout view) {
		// Removes any fast menu left on a recycled row so rows do not collect duplicates.
		View oldFastMenu = view.findViewById(R.id.fast_menu);
		if (oldFastMenu != null) {
			view.removeView(oldFastMenu);
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The button spans the avatar's vertical extent and sits at the parent's trailing edge:
		// right in left-to-right layouts, left in right-to-left ones.
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.list_item_icon);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.list_item_icon);
		if (Utils.isRTL()) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		
		LayoutInflater inflater = LayoutInflater.from(activity);
		fastMenu = inflater.inflate(R.layout.fast_menu_legacy, view, false);
		// The id lets `addRelativeRule` and later refills find this view.
		fastMenu.setId(R.id.fast_menu);
		
		SortedMap<Integer, ActionItem> items = new TreeMap<Integer, ActionItem>();
		Pair<Integer, ActionItem> fastAction = getFastAction(activity);
		items.put(fastAction.first, fastAction.second);
		MenuBuilder.buildItem(null, fastAction.second, fastMenu);
		
		view.addView(fastMenu, lp);
	}

	@Override
	public View refillExistingView(View recycleView, LIIAdapter adapter, FragmentActivity activity, int scrollPosition) {
		Pair<Integer, ActionItem> fastAction = getFastAction(activity);
		if (fastAction == null) {
			return super.refillExistingView(recycleView, adapter, activity, scrollPosition);
		}
		
		recycleView = super.refillExistingView(recycleView, adapter, activity, scrollPosition);
		RelativeLayout view = (RelativeLayout) recycleView;
		
		buildFastMenu(activity, view);
		addRelativeRule(view);
		
		View menu = recycleView.findViewById(R.id.menu);
		if (menu != null) {
			menu.bringToFront();
			
			ViewHolder viewHolder = (ViewHolder) view.getTag();

			viewHolder.imageView.bringToFront();
		}
		
		
		return recycleView;
	}
}
