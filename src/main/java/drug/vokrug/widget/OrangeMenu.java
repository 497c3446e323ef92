/*
 * Shows a horizontal action menu inside a list row, with at most one menu open at a time. A click
 * listener takes the row's BaseViewHolder from the view tag and calls requestMenu, which toggles
 * the menu off for the same item, or closes the old menu and opens a new one for another item.
 * showMenu sizes the menu from the holder's icon, fills it with actions chosen by user id or
 * Bluetooth device, adds it to the row and dims the row's main text; closeMenu undoes this and
 * saves the menu's scroll offset. When list rows are recycled, checkListItemView moves the open
 * menu to the row now showing its item and restores its scroll. ScrollListener closes the menu
 * whenever the list's scroll state changes.
 */
package drug.vokrug.widget;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.wall.WallAdapter;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemFactory;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.utils.MenuBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.emptyness.OptionalOnScrollListener;
import drug.vokrug.views.HorizontalScrollViewForMenu;

import java.util.SortedMap;
import java.util.TreeMap;

import org.jetbrains.annotations.Nullable;

public class OrangeMenu implements IOrangeMenu {

	/**
	 * Alpha for the holder's main text while the menu is open; FADE_OUT_ALPHA puts it back on
	 * close.
	 */
	public static final float FADE_IN_ALPHA = 0.2f;
	public static final float FADE_OUT_ALPHA = 1f;
	private static final String TAG = "OrangeMenu";

	private final String source;
	private final Context context;
	private final LayoutInflater factory;
	/**
	 * The single open menu view, or null when none is shown; its tag holds the
	 * HorizontalScrollViewForMenu that was found inside it.
	 */
	private View mMenuView;
	@Nullable
	private View mFadeInView;
	/**
	 * Id of the item whose menu is open; requestMenu compares against it to toggle, and
	 * checkListItemView uses it to re-attach the menu after recycling.
	 */
	private Long mMenuItemId;
	/**
	 * Last nonzero menu height and its matching side padding, kept for rows whose icon reports a
	 * bottom of 0.
	 */
	private Integer mMenuHeightHack = null;
	private int mMenuRightHack;

	/**
	 * Horizontal scroll of the menu, saved on close and used once by restoreMenuScrollPosition.
	 */
	private Integer scrollOffset;

	public OrangeMenu(Context context, @UnifyStatistics.Source String source) {
		this.context = context;
		factory = LayoutInflater.from(context);
		this.source = source;
	}

	/**
	 * The menu height is the icon's bottom edge, and the padding keeps the menu clear of the icon.
	 * In left-to-right layouts the padding is the icon's right edge; in right-to-left layouts it
	 * is the row width minus the icon's left edge, e.g. a 480-wide row with the icon at left 400
	 * gives a right padding of 80.
	 */
	protected View createMenu(SortedMap<Integer, ActionItem> actions, ViewGroup root, BaseViewHolder holder) {
		View view = factory.inflate(R.layout.menu, root, false);
		HorizontalScrollViewForMenu menuView = (HorizontalScrollViewForMenu) view.findViewById(R.id.menu_scroll);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		int menuHeight = holder.icon.getBottom();
		int padding;
		boolean rtl = Utils.isRTL();
		if (rtl) {
			padding = holder.root.getWidth() - holder.icon.getLeft();
		} else {
			padding = holder.icon.getRight();
		}
		// reuse the last known size when the icon has not been laid out yet
		if (menuHeight != 0) {
			mMenuHeightHack = menuHeight;
			mMenuRightHack = padding;
		} else if (mMenuHeightHack != null) {
			menuHeight = mMenuHeightHack;
			padding = mMenuRightHack;
		}
		params.height = menuHeight;
		if (rtl) {
			view.setPadding(0, 0, padding, 0);
		} else {
			view.setPadding(padding, 0, 0, 0);
		}
		// The tag lets the scroll store and restore methods reach the scroll view later.
		view.setTag(menuView);
		// closeMenu is handed to MenuBuilder as the runnable it receives.
		MenuBuilder.buildMenu(menuView, actions, context, new Runnable() {
			@Override
			public void run() {
				closeMenu();
			}
		});
		return view;
	}

	@Override
	public void requestMenu(final ViewGroup root, final Identifiable item) {
		if (mMenuItemId != null && mMenuItemId.equals(item.getId())) {
			closeMenu();
		} else {
			closeMenu();
			showMenu(root, item);
		}
	}

	/**
	 * Expects the row's tag to be its BaseViewHolder. For an item tied to a deleted user it shows
	 * a dialog and returns before any state changes, so no menu opens.
	 */
	protected void showMenu(ViewGroup root, Identifiable identifiable) {
		BaseViewHolder holder = (BaseViewHolder) root.getTag();
		Long userId = identifiable.getUserId();

		if (userId != null
				&& Components.getUserStorageComponent().getUser(userId).isDeleted()) {
			ConfirmDialog.showTextWithOkButton((FragmentActivity) root.getContext(), L10n.localize("ok"), L10n.localize("delete_profile_action_item_user_is_deleted"));
			return;
		}

		mMenuItemId = identifiable.getId();
		mMenuView = createMenu(getActions(identifiable, holder), root, holder);
		mFadeInView = holder.mainText;
		root.addView(mMenuView);
		// The menu is raised above the row content first, then the icon and the optional front
		// view are raised above the menu so they stay visible.
		mMenuView.bringToFront();
		holder.icon.bringToFront();
		View frontView = holder.getFrontView();
		if (frontView != null) {
			frontView.bringToFront();
		}
		holder.menuShown();
		if (mFadeInView != null) {
			mFadeInView.setAlpha(FADE_IN_ALPHA);
		}
	}

	@Override
	public boolean closeMenu() {
		if (mMenuView == null) {
			return false;
		}
		storeMenuScrollPosition();
		View view = mMenuView;
		ViewGroup root = (ViewGroup) mMenuView.getParent();
		if (root != null) {
			root.removeView(view);
			((BaseViewHolder) root.getTag()).menuClosed();
		}
		if (mFadeInView != null) {
			mFadeInView.setAlpha(FADE_OUT_ALPHA);
		}
		mMenuView = null;
		mFadeInView = null;
		mMenuItemId = null;
		return true;
	}

	/**
	 * With no user id, only a BTDeviceInfo id object gets actions; anything else yields an empty
	 * map and so an empty menu. With a user id, the label passed on is "user menu." plus the id
	 * object's simple class name, or "user menu.null". The Context must be a FragmentActivity.
	 */
	private SortedMap<Integer, ActionItem> getActions(Identifiable item, BaseViewHolder holder) {
		ActionItemFactory factory = ActionItemFactory.getInstance();
		Long userId = item.getUserId();
		FragmentActivity activity = (FragmentActivity) context;
		Identifiable idObject = item.getIdObject();
		if (userId == null) {
			if (idObject instanceof BTDeviceInfo) {
				return factory.getBlueToothDeviceActions((BTDeviceInfo) idObject, activity);
			} else {
				return new TreeMap<>();
			}
		} else {
			return factory.getActions(userId, activity, idObject, "user menu." + (idObject == null ? "null" : idObject.getClass().getSimpleName()), holder, source);
		}
	}

	/**
	 * Takes a recycled row view whose tag is its Identifiable item, and throws on a null view.
	 */
	public void checkListItemView(View convertView) {
		if (convertView == null)
			throw new NullPointerException("convertView is null");
		Identifiable identifiableItem = (Identifiable) convertView.getTag();
		if (identifiableItem == null) {
			return;
		}
		Long id = identifiableItem.getId();
		// If the open menu sits in this row, it is detached and the row un-dimmed, but the menu
		// fields are kept, so the menu can still follow its own item.
		if (mMenuView != null
				&& mMenuView.getParent() == convertView) {
			ViewGroup root = (ViewGroup) mMenuView.getParent();
			root.removeView(mMenuView);
			BaseViewHolder tag = (BaseViewHolder) root.getTag();
			tag.menuClosed();
			if (tag.mainText != null) {
				tag.mainText.setAlpha(FADE_OUT_ALPHA);
			}
		}
		// When this row's item owns the menu, the menu is closed, which saves its scroll, and then
		// rebuilt inside this view.
		if (id != null
				&& id.equals(mMenuItemId)) {
			closeMenu();
			showMenu((ViewGroup) convertView, identifiableItem);
			restoreMenuScrollPosition();
		}
	}

	/**
	 * With no stored offset, it falls back to the current menu's offset. The scroll runs in a
	 * one-shot pre-draw listener because the new menu is not laid out yet; the listener removes
	 * itself. For example, an offset of 120 saved on close scrolls the rebuilt menu to x 120 just
	 * before its first draw.
	 */
	private void restoreMenuScrollPosition() {
		if (scrollOffset == null) {
			storeMenuScrollPosition();
		}
		if (scrollOffset == null || mMenuView == null)
			return;
		if (scrollOffset != null) {
			final int offsetCopy = scrollOffset;
			final HorizontalScrollView scrollView = (HorizontalScrollView) mMenuView.getTag();
			final View menuCopy = mMenuView;
			ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					scrollView.scrollTo(offsetCopy, 0);
					menuCopy.getViewTreeObserver().removeOnPreDrawListener(this);
					return true;
				}
			};
			mMenuView.getViewTreeObserver().addOnPreDrawListener(listener);
			// Cleared so the offset is applied only once.
			scrollOffset = null;
		}
	}

	private void storeMenuScrollPosition() {
		if (mMenuView != null) {
			scrollOffset = ((HorizontalScrollView) mMenuView.getTag()).getScrollX();
		}
	}

	/**
	 * onClick treats the clicked view's parent as the row, whose tag should be a BaseViewHolder.
	 * The private constructor limits subclasses to the nested listeners.
	 */
	public static class BaseClicker implements View.OnClickListener {

		public final IOrangeMenu menu;
		protected final String source;

		private BaseClicker (IOrangeMenu menu, @UnifyStatistics.Source String source) {
			this.menu = menu;
			this.source = source;
		}

		/**
		 * Returns false when the row's tag is not a BaseViewHolder, and true once a menu request
		 * has been made.
		 */
		public boolean itemClick(View viewRoot) {
			return requestMenu(viewRoot);
		}

		@Override
		public final void onClick(View v) {
			View viewRoot = (View) v.getParent();
			avaClick(viewRoot);
		}

		/**
		 * An avatar click opens the profile when the holder has a user id, and otherwise toggles
		 * the menu.
		 */
		public void avaClick(View viewRoot) {
			BaseViewHolder holder = (BaseViewHolder) viewRoot.getTag();
			if (holder == null) {
				return;
			}
			Context context = viewRoot.getContext();
			Long userId = holder.getUserId();
			if (userId != null) {
				openProfile(context, userId, holder.icon);
			} else {
				requestMenu(viewRoot);
			}
		}

		protected void openProfile(Context context, Long userId, View icon) {
			StartProfileAction action = new StartProfileAction(new ActionItemParam(userId, "ava_click", (FragmentActivity) context), source);
			action.onClick(icon);
		}

		private boolean requestMenu(View convertView) {
			Object item = convertView.getTag();
			if (!(item instanceof BaseViewHolder)) {
				return false;
			}
			BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
			// The holder itself is the Identifiable, and its root view is the container the menu
			// is added to.
			menu.requestMenu(holder.root, holder);
			return true;
		}

		@Nullable
		public final Long getUserId(View view) {
			BaseViewHolder holder = (BaseViewHolder) view.getTag();
			if (holder == null) {
				return null;
			}
			return holder.getUserId();
		}
	}

	public static abstract class ListItemClickListener extends BaseClicker implements ExpandableListView.OnChildClickListener, AdapterView.OnItemClickListener {
		private ListItemClickListener(IOrangeMenu menu, @UnifyStatistics.Source String source) {
			super(menu, source);
		}
	}

	/**
	 * Row clicks toggle the menu; onChildClick reports the click as handled only if a menu request
	 * was made.
	 */
	public static class MenuItemClickListener extends ListItemClickListener {
		public MenuItemClickListener(IOrangeMenu menu, @UnifyStatistics.Source String source) {
			super(menu, source);
		}

		@Override
		public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			return itemClick(v);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			itemClick(view);
		}
	}

	/**
	 * Never shows the menu. A row click opens a chat, or the profile when the row is the current
	 * user; an avatar click opens the profile only. Both do nothing without a user id. When the
	 * menu is a WallAdapter, each click first records a statistics action. onChildClick always
	 * returns true.
	 */
	public static class NoMenuItemClickListener extends ListItemClickListener {
		public NoMenuItemClickListener(IOrangeMenu menu, @UnifyStatistics.Source String source) {
			super(menu, source);
		}

		@Override
		public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			tryShowChat(v);
			return true;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			tryShowChat(view);
		}

		@Override
		public void avaClick(View viewRoot) {
			tryShowProfile(viewRoot);
		}

		private void tryShowProfile(View viewRoot) {
			if (menu instanceof WallAdapter) {
				Statistics.userAction("fakevote.profile");
			}
			BaseViewHolder holder = (BaseViewHolder) viewRoot.getTag();
			if (holder == null) {
				return;
			}
			Context context = viewRoot.getContext();
			Long userId = holder.getUserId();
			if (userId != null) {
				openProfile(context, userId, holder.icon);
			}
		}

		private void tryShowChat(View viewRoot) {
			if (menu instanceof WallAdapter) {
				Statistics.userAction("fakevote.chat");
			}
			BaseViewHolder holder = (BaseViewHolder) viewRoot.getTag();
			if (holder == null) {
				return;
			}
			Context context = viewRoot.getContext();
			Long userId = holder.getUserId();
			if (userId != null) {
				if (Components.getUserStorageComponent().isCurrentUser(userId)) {
					new StartProfileAction(new ActionItemParam(userId, "list_item_click", (FragmentActivity) context), holder, source).onClick(viewRoot);
				} else {
					new StartChatAction(new ActionItemParam(userId, "list_item_click", (FragmentActivity) context), holder, source).onClick(viewRoot);
				}
			}
		}
	}

	/**
	 * Any scroll-state change, including the list coming to rest, closes the open menu.
	 */
	public static class ScrollListener extends OptionalOnScrollListener {
		private final IOrangeMenu adapter;

		public ScrollListener(IOrangeMenu adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			adapter.closeMenu();
		}
	}

	/**
	 * getId identifies the row item for toggling and list anchoring, getUserId selects user
	 * actions, and getIdObject is the underlying object checked for BTDeviceInfo.
	 */
	public interface Identifiable {
		@Nullable
		Long getId();
		@Nullable
		Long getUserId();

		Identifiable getIdObject();
	}

	public interface Closable {
		boolean close();
	}
}
