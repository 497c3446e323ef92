/*
 * Builds one list row for a single user (avatar, nick, main text, after-nick text and VIP sign)
 * and toggles an inline horizontal action menu on that row. `getView` either inflates
 * `R.layout.list_item` or refills a recycled view; a `ViewHolder` stored as the view tag caches
 * the child views, and `reuseExistingView` accepts only views tagged that way. A click on the
 * avatar or the row calls `showMenu` or `closeMenu` depending on `isMenuShown`.
 * `getMenuScrollPosition` reports the menu's scroll offset, or -1 when closed, and a caller can
 * pass it back as `scrollPosition` to reopen the menu at the same offset. Both view-building paths
 * set the `activity` and `adapter` fields, which `showMenu` and `createMenu` need.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.MenuBuilder;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.HorizontalScrollViewForMenu;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.OrangeMenu;

import java.util.SortedMap;

@Deprecated
public abstract class ListItemInfo implements IListItemInfo {
	/**
	 * Inflated menu row while it is open; set by `showMenu` and cleared to null by `closeMenu`.
	 */
	private View								menu;
	/**
	 * Horizontal scroller inside the current menu; reassigned each time `createMenu` runs and read
	 * by `getMenuScrollPosition`.
	 */
	private HorizontalScrollViewForMenu			scroller;
	
	protected 	FragmentActivity				activity;
	protected	long							userId;
	final 		AvatarStorage					avatars;
	private 	LIIAdapter						adapter;
	public 		boolean 						isMenuShown = false;

	public ListItemInfo(long user) {
		this.userId = user;
		
		// Throws right away if the avatar storage is missing, so a row item cannot be created
		// before that storage exists.
		avatars = AvatarStorage.getInstance();
		if (avatars == null) {
			throw new NullPointerException();
		}
	}
	
	@Override
	public UserInfo getUser() {
		return Components.getUserStorageComponent().getUser(userId);
	}

	public OrangeMenu.Identifiable getClickSource() {
		return null;
	}
	
	public SortedMap<Integer, ActionItem> getActions(FragmentActivity activity, @UnifyStatistics.Source String from) {
		return ActionItemFactory.getInstance().getActions(userId, activity, getClickSource(), "user menu", from);
	}

	@Override
	public boolean reuseExistingView(View view) {
		if (view == null) {
			return false;
		}
		
		Object tag = view.getTag();
		if (tag == null) {
			return false; 
		}
		if (tag instanceof ListItemInfo.ViewHolder) {
			return true;
		}
		return false;
	}
	
	protected void standartActionOnViewClick(View view) {
		if (isMenuShown) {
			closeMenu(true);
		} else {
			showMenu(view);
		}
	}
	
	private int fillAvatar(View view) {
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		viewHolder.imageView.showUser(userId);
		return viewHolder.imageView.getId();
	}

	public abstract CharSequence getMainText(Context context);

	protected CharSequence getNick(Context context) {
		// For a friend whose birthday is today (`getDaysToBirthday` is 0), the nick gets a
		// `*bubble*` prefix built with system smiles. Any other user, or a null day count, gets
		// the nick with plain smiles.
		String nick = Components.getUserStorageComponent().getUser(userId).getNick();
		if (Components.getFriendsUseCases().isFriend(userId)) {
			Integer days = Components.getUserStorageComponent().getUser(userId).getDaysToBirthday();
			if (days != null && days == 0) {
				return MessageBuilder.build(new String[]{"*bubble* ", nick }, new IRichTextInteractor.BuildType[] { IRichTextInteractor.BuildType.SYS_SMILES, IRichTextInteractor.BuildType.SMILES });
			}
		}
		
		return MessageBuilder.build(context, nick, IRichTextInteractor.BuildType.SMILES);
	}

	public abstract CharSequence getAfterNickText(Context context);
	
	private void fillTextFields(View view) {
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		// All text comes from `activity`, so the caller must set that field first, as both
		// `getView` and `refillExistingView` do.
		viewHolder.mainText.setText(getMainText(activity));
		viewHolder.nickText.setText(getNick(activity));
		viewHolder.nickText.setTextColor(Components.getCurrentUser().getColorOfRelation(userId, activity));
		viewHolder.afterNickText.setText(getAfterNickText(activity));
		// The VIP sign is hidden with GONE rather than INVISIBLE, so it takes no space when the
		// user is not VIP.
		viewHolder.vipSign.setVisibility(getUser().isVip() ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Needs a view whose tag is a `ViewHolder`. The menu and fast menu are removed because they
	 * may belong to an earlier item bound to this view. The menu is rebuilt only when
	 * `scrollPosition` is 0 or more, so -1 leaves the row closed.
	 */
	protected View refillExistingView(View recycleView, LIIAdapter adapter, FragmentActivity activity, int scrollPosition) {
		this.activity = activity;
		this.adapter = adapter;
		
		fillTextFields(recycleView);
		int imageViewId = fillAvatar(recycleView);
		setOnClickListeners(imageViewId, recycleView);
		
		removeViewById(recycleView, R.id.menu);
		removeViewById(recycleView, R.id.fast_menu);
		if (scrollPosition >= 0) {
			showMenu(recycleView, scrollPosition);
		}
		return recycleView;
	}

	/**
	 * Detaches the child with the given id from whatever parent holds it; does nothing if that
	 * child is absent.
	 */
	private void removeViewById(View recycleView, int viewId) {
		View view = recycleView.findViewById(viewId);
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
	}

	@Override
	public View getView(LIIAdapter adapter, FragmentActivity activity, int orientation, View recycleView, ViewGroup parent) {
		if (recycleView != null) {
			// The fourth argument is passed on as the menu scroll position, so a negative value
			// leaves the row without an open menu.
			return refillExistingView(recycleView, adapter, activity, orientation);
		}
		return getView(adapter, activity, orientation);
	}
	
	protected View getView(LIIAdapter adapter, FragmentActivity activity, int scrollPosition) {
		this.activity = activity;
		this.adapter = adapter;

		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.list_item, null);

		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);

		int imageViewId = fillAvatar(view);
		// The avatar is filled before the text here, unlike the refill path; the id it returns is
		// where the avatar click listener goes.
		fillTextFields(view);
		setOnClickListeners(imageViewId, view);
		if (scrollPosition >= 0) {
			showMenu(view, scrollPosition);
		}
		return view;
	}
	
	public class ViewHolder {
		
		final View			root;
		final TextView		mainText;
		final TextView		nickText;
		final TextView		afterNickText;
		final ImageView		vipSign;
		final AvatarView	imageView;
		
		public ViewHolder(View root) {
			this.root = root;
			mainText = (TextView)root.findViewById(R.id.list_item_main_text);
			nickText = (TextView)root.findViewById(R.id.list_item_nick_text);
			afterNickText = (TextView)root.findViewById(R.id.list_item_after_nick_text);
			vipSign = (ImageView)root.findViewById(R.id.list_item_vip);
			imageView = (AvatarView)root.findViewById(R.id.list_item_icon);
		}
	}
	
	/**
	 * The avatar and the whole row share one toggle handler, so a click on either opens or closes
	 * the menu.
	 */
	private void setOnClickListeners(int id, final View view) {
		View imageView = view.findViewById(id);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				standartActionOnViewClick(view);
			}
		});
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				standartActionOnViewClick(view);
			}
		});
	}
	
	private void showMenu(View view) {
		showMenu(view, 0);
	}
	
	protected void showMenu(final View view, final int scrollPosition) {
		// Asks the adapter to close open menus first; `adapter` must already be set, which happens
		// only in the two view-building paths.
		adapter.closeMenu(true);

		if (view == null) {
			return;
		}
		
		// `createMenu` sets `scroller` as a side effect, and the pre-draw listener below relies on
		// that.
		menu = createMenu(view, getActions(activity, null));
		((ViewGroup)view).addView(menu);

		// restore the horizontal scroll offset once the menu is laid out
		scroller.getViewTreeObserver().addOnPreDrawListener(
			new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					scroller.scrollTo(scrollPosition, 0);
					// The listener removes itself after its first run, so the saved offset is
					// applied once and later user scrolling is left alone.
					scroller.getViewTreeObserver().removeOnPreDrawListener(this);
					return true;
				}
			}
		);

		menu.setVisibility(View.VISIBLE);
		isMenuShown = true;
		
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		if (Utils.isRTL()) {
			// The padding keeps the menu clear of the avatar. In right-to-left layouts it is the
			// avatar's width on the right; otherwise it is the avatar's right edge on the left.
			// The height matches the avatar's bottom edge.
			menu.setPadding(0, 0, viewHolder.imageView.getWidth(), 0);
		} else {
			menu.setPadding(viewHolder.imageView.getRight(), 0, 0, 0);
		}
		menu.getLayoutParams().height = viewHolder.imageView.getBottom();
		
		isMenuShown = true;
		menu.bringToFront();
		// The avatar is raised after the menu so it draws on top of the menu.
		viewHolder.imageView.bringToFront();
	}

	@Override
	public void closeMenu(boolean animate) {
		if (!isMenuShown) {
			return;
		}
		// Returns early when no menu is shown, so `menu` is never dereferenced while null.
		menu.setVisibility(View.GONE);
		isMenuShown = false;
		
		ViewGroup parent = (ViewGroup) menu.getParent();
		if (parent != null) {
			parent.removeView(menu);
		}
		// Drawable callbacks are cleared so the images no longer refer back to the detached menu
		// views.
		for (Drawable drawable : Utils.getDrawablesFromChildImageViews(menu)) {
			drawable.setCallback(null);
		}
		menu = null;
	}

	protected View createMenu(View v, SortedMap<Integer, ActionItem> items) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Inflated without attaching and kept GONE until `showMenu` adds it to the row and makes
		// it visible.
		View view = inflater.inflate(R.layout.menu, (ViewGroup)v, false);
		view.setVisibility(View.GONE);
		
		scroller = (HorizontalScrollViewForMenu)view.findViewById(R.id.menu_scroll);
		// The runnable given to `MenuBuilder` closes this menu when it is invoked.
		MenuBuilder.buildMenu(scroller,	items, activity, new Runnable() {
			@Override
			public void run() {
				closeMenu(true);
			}
		});
		
		return view;
	}
	
	@Override
	public void update(UserInfoEvent userInfo, View view) {	
		// Ignores events that do not involve this row's user, and refreshes only the text fields,
		// not the avatar.
		if (!userInfo.intersect(userId)) {
			return;
		}
		
		fillTextFields(view);

	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		// Two items are equal when their concrete classes match and they have the same `userId`,
		// so items of different subclasses for one user are not equal.
		boolean result = o.getClass().equals(getClass());
		result = result && ((ListItemInfo)o).userId == userId;
		return result;
	}

	@Override
	public int getMenuScrollPosition() {
		if (!isMenuShown) {
			return -1;
		}
		
		// Current horizontal offset of the open menu, which can be fed back to `getView` as the
		// scroll position.
		return scroller.getScrollX();
	}
}
