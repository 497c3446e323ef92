/*
 * Feeds an expandable friends list from two parallel lists set by setData: child items per group
 * and a GroupType per group, both indexed by group position. getChildType sends friend requests,
 * fresh familiars and today's birthdays to fast-menu rows, and everything else to regular rows
 * with only a menu button. Both kinds inflate the same layout and holder and differ only in which
 * buttons and actions are bound. Menu buttons build their popup when clicked, through a
 * MenuPopulator that fills a PopupMenuHelper. setData must run before any view method, since types
 * starts null.
 */
package drug.vokrug.activity.mian.friends;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.Capability;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.activity.share.ISelectableHolder;
import drug.vokrug.activity.share.ISelector;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.stats.Statistics;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseExpandableAdapter;
import drug.vokrug.widget.BaseViewHolder;

import io.reactivex.functions.BiConsumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FriendsListAdapter extends BaseExpandableAdapter<FriendListItem> {
	/**
	 * order also serves as the group ID returned by getGroupId.
	 */
	public enum GroupType {
		REQUEST_IN(0),
		FRESH_FAMILIAR(1),
		BIRTHDAY(2),
		ONLINE(3),
		OFFLINE(4),
		FAMILIARS(5);

		public final int order;

		private GroupType(int order) {
			this.order = order;
		}
	}

	public static class ViewHolder extends BaseViewHolder implements ISelectableHolder {

		public View checkBox;

		public ViewHolder(View convertView, IUserUseCases userUseCases) {
			super(convertView, userUseCases);
			checkBox = convertView.findViewById(R.id.checkbox);
		}

		@Override
		public void updateSelectedState(boolean isSelectable, boolean isSelected) {
			// When selection is off, only the checkbox is hidden and the row's color level is left
			// as it was.
			if (!isSelectable) {
				checkBox.setVisibility(View.GONE);
				return;
			}

			checkBox.setVisibility(isSelected ? View.VISIBLE : View.GONE);
			checkBox.bringToFront();
			root.setColorLevel(isSelected ? 1 : 0);
		}
	}

	public static class FastMenuMaterialViewHolder extends BaseViewHolder {

		public ImageView btn1;
		public ImageView btn2;
		private PopupMenu popupMenu;
		private final FragmentActivity ctx;

		/**
		 * -1 means no user is bound yet; bindBtn2 compares against it to notice when a recycled
		 * row switches to another user.
		 */
		public long uid = -1L;

		public FastMenuMaterialViewHolder(View convertView, FragmentActivity ctx, IUserUseCases userUseCases) {
			super(convertView, userUseCases);
			this.ctx = ctx;
			btn1 = convertView.findViewById(R.id.btn_1);
			btn2 = convertView.findViewById(R.id.btn_2);
			((ViewGroup)btn1.getParent()).setBackground(null);
		}

		private void clearPopupMenu(PopupMenu menu) {
			// Runs as the dismiss listener; it only drops the reference so that bindBtn2 does not
			// dismiss a menu that is already closed.
			this.popupMenu = null;
		}
		
		private void showPopupMenu(MenuPopulator buildContextMenu, long uid, View v) {
			PopupMenu menu = new PopupMenu(v.getContext(), v);
			this.popupMenu = menu;
			// The menu contents are built fresh on each click, for the uid captured when the row
			// was bound.
			buildContextMenu.fillContextMenu(uid, menu.getMenu(), ctx);
			menu.setOnDismissListener(this::clearPopupMenu);
			menu.show();
		}
		
		public void bindBtn2(long uid, MenuPopulator buildContextMenu) {
			// A recycled row rebound to another user may still show a popup built for the previous
			// user, so that popup is closed.
			if (this.uid != uid && popupMenu != null) {
				popupMenu.dismiss();
			}
			this.uid = uid;
			// Replaces the previous click listener, capturing this binding's uid and populator.
			btn2.setOnClickListener(v -> showPopupMenu(buildContextMenu, uid, v));
		}
	}
	
	private static final int VIEW_TYPE_REGULAR = 0;

	private static final int VIEW_TYPE_FAST_MENU = 1;
	private final FragmentActivity ctx;
	/**
	 * Labels are localized once, when the adapter is constructed.
	 */
	private final String groupLabelRequests = L10n.localize("friends_requests");
	private final String groupLabelFreshFamiliars = L10n.localize("fresh_familiars");
	private final String groupLabelBirthdays = L10n.localize("friends_birthdays");
	private final String groupLabelFriendsOnline = L10n.localize("friends_online");
	private final String groupLabelFriendsOffline = L10n.localize("friends_offline");
	private final String groupLabelFriendsWaitingForAnswer = L10n.localize("friends_waiting_for_answer");
	private final IUserUseCases userUseCases;
	private final IFriendsUseCases friendsUseCases;
	private final IAccountUseCases accountUseCases;
	
	private ISelector selector;
	private final IGiftsNavigator giftNavigator;
	private final Function2<Long, String, Unit> sendVote;

	private List<GroupType> types;

	/**
	 * BiConsumer lets the static handler throw checked exceptions; applyRequestIcon and
	 * applyFreshIcon catch and log them.
	 */
	private final BiConsumer<View, String> addFriendAction = FriendsListAdapter::agreeToFriendRequest;
	private final View.OnClickListener sendGiftAction;
	
	public FriendsListAdapter(FragmentActivity ctx, IAccountUseCases accountUseCases, IUserUseCases userUseCases, IFriendsUseCases friendsUseCases, IGiftsNavigator giftNavigator, Function2<Long, String, Unit> sendVote) {
	    super(ctx, "Friends");
	    this.ctx = ctx;
	    this.userUseCases = userUseCases;
	    this.friendsUseCases = friendsUseCases;
	    this.accountUseCases = accountUseCases;
	    this.giftNavigator = giftNavigator;
	    this.sendVote = sendVote;
	    // Built in the constructor because it captures the giftNavigator parameter.
	    sendGiftAction = v -> sendBirthdayGiftFromMenu(giftNavigator, v);
    }
	
	private Spanned createBirthdayMainText(FriendListItem item) {
		// A null day count yields empty text instead of failing when unboxed on the next line.
		if(item.getDaysToBirth() == null) return new SpannableString("");
        int daysToBirth = item.getDaysToBirth();
		// 0, 1 and 2 map to their own strings and any other count to the generic one; for example,
		// 5 gives birthday_soon. The result goes through Html.fromHtml, so localized strings may
		// carry markup.
		String text = L10n.localize(daysToBirth == 0 ? "birthday_today" : daysToBirth == 1 ? "birthday_tomorow" : daysToBirth == 2 ? "birthday_in_two_days" : "birthday_soon");
		return Html.fromHtml(text);
	}

	private String getLabel(int groupPosition) {
		GroupType type = types.get(groupPosition);
		switch (type) {
		case BIRTHDAY:
			return groupLabelBirthdays;
		case REQUEST_IN:
			return groupLabelRequests;
		case FRESH_FAMILIAR:
			return groupLabelFreshFamiliars;
		case ONLINE:
			return groupLabelFriendsOnline;
		case FAMILIARS:
			return groupLabelFriendsWaitingForAnswer;
		default:
			// OFFLINE falls to this default; FAMILIARS uses the waiting-for-answer label.
			return groupLabelFriendsOffline;
		}
	}
	
	private View getRegularView(View convertView, ViewGroup parent, Long userId) {
		return getRegularViewMaterial(convertView, parent, userId);
	}
	
	private View getRegularViewMaterial(View convertView, ViewGroup parent, Long userId) {
		FastMenuMaterialViewHolder holder;
		if(convertView == null) {
			convertView = getViewFactory().inflate(R.layout.list_item_with_fast_menu_material, parent, false);
			holder = new FastMenuMaterialViewHolder(convertView, ctx, userUseCases);
			convertView.setTag(holder);
			// Tagging the buttons with the holder lets click handlers such as agreeToFriendRequest
			// reach the row's user from the clicked view.
			holder.btn1.setTag(holder);
			holder.btn2.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (FastMenuMaterialViewHolder) convertView.getTag();
		}
		// Regular rows always hide btn1 and bind the general friend menu to btn2, whatever group
		// they belong to.
		holder.btn1.setVisibility(View.GONE);
		holder.btn2.setVisibility(View.VISIBLE);
		holder.btn2.setImageResource(R.drawable.ic_list_menu);
		holder.bindBtn2(userId, this::buildFriendMenu);
		return convertView;
	}
	
	private View getViewWithFastMenu(int groupPosition, View convertView, ViewGroup parent, Long userId) {
		return getViewWithFastMenuMaterial(groupPosition, convertView, parent, userId);
	}
	
	private View getViewWithFastMenuMaterial(int groupPosition, View convertView, ViewGroup parent, Long userId) {
		FastMenuMaterialViewHolder holder;
		if(convertView == null) {
			convertView = getViewFactory().inflate(R.layout.list_item_with_fast_menu_material, parent, false);
			holder = new FastMenuMaterialViewHolder(convertView, ctx, userUseCases);
			convertView.setTag(holder);
			holder.btn1.setTag(holder);
			holder.btn2.setTag(holder);
		} else {
			holder = (FastMenuMaterialViewHolder) convertView.getTag();
		}
		
		GroupType groupType = types.get(groupPosition);
		// Only the three group types that getChildType sends to fast-menu rows are handled; any
		// other type throws.
		switch (groupType) {
		case BIRTHDAY:
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn2.setVisibility(View.GONE);
			holder.btn1.setImageResource(R.drawable.ic_context_gift);
			holder.btn1.setOnClickListener(sendGiftAction);
			break;
		case REQUEST_IN:
			holder.btn1.setVisibility(View.VISIBLE);
			holder.btn2.setVisibility(View.VISIBLE);
			holder.btn1.setImageResource(R.drawable.ic_context_friends_addfriend);
			holder.btn2.setImageResource(R.drawable.ic_list_menu);
			holder.btn1.setOnClickListener(this::applyRequestIcon);
			holder.bindBtn2(userId, this::buildFriendRequestMenu);
			break;
		case FRESH_FAMILIAR:
			// A null accountUseCases counts as allowed, so the add button is hidden only when the
			// account has the CANNOT_SEND_FRIENDSHIP_REQUEST capability.
			holder.btn1.setVisibility((accountUseCases == null || !accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)) ? View.VISIBLE : View.GONE);
			holder.btn2.setVisibility(View.VISIBLE);
			holder.btn1.setImageResource(R.drawable.ic_context_friends_addfriend);
			holder.btn2.setImageResource(R.drawable.ic_list_menu);
			holder.btn1.setOnClickListener(this::applyFreshIcon);
			holder.bindBtn2(userId, this::buildFreshFamiliarMenu);
			break;
		default:
			throw new IllegalStateException("unhandled group type: " + groupType);
		}
		return convertView;
	}
	
	/**
	 * Lets each row type choose which actions its popup gets, without building the menu until it
	 * is opened.
	 */
	public interface MenuPopulator {
		void fillContextMenu(long userId, Menu menu, FragmentActivity ctx);
	}

	private void buildFriendMenu(long uid, Menu menu, FragmentActivity ctx) {
		PopupMenuHelper pmh = new PopupMenuHelper(menu, uid,
				"friends_list.material", ctx, "Friends",
				new OpenChatSource.Friends(OpenChatSource.Methods.ContextMenu),
				giftNavigator,
				sendVote);
		// System users get only a profile action; other users get chat, vote and present actions,
		// plus removal when they are a familiar.
		if (userUseCases.isSystemUser(uid)) {
			pmh.createProfileAction();
		} else {
			pmh.createProfileChatActions();
			pmh.createVotePresentActions("friends.context");
			if(friendsUseCases.isFamiliar(uid)) {
				pmh.createRemoveFreshFamiliarAction();
			}
		}
	}

	private void applyRequestIcon(View anchor) {
		// Failures in the add action are logged instead of propagating out of the click handler.
		try {
			this.addFriendAction.accept(anchor, "friends.requests.icon");
		} catch (Exception e) {
			CrashCollector.logException(e);
		}
	}

	private void buildFriendRequestMenu(long uid, Menu menu, FragmentActivity ctx) {
		PopupMenuHelper pmh = new PopupMenuHelper(menu, uid,
				"friends_list.friendship_request.material",
				ctx, "Friends",
				new OpenChatSource.Friends(OpenChatSource.Methods.ContextMenu),
				giftNavigator,
				sendVote);
		pmh.createAgreeFriendAction("friends.requests.context");
		pmh.createDeclineAction();
		pmh.createProfileChatActions();
		pmh.createVotePresentActions("friends.context");
		pmh.createProfileComplaint(ctx, "Friends");
	}

	private void applyFreshIcon(View anchor) {
		try {
			this.addFriendAction.accept(anchor, "friends.fresh_familiar.icon");
		} catch (Exception e) {
			CrashCollector.logException(e);
		}
	}

	private void buildFreshFamiliarMenu(long uid, Menu menu, FragmentActivity ctx) {
		PopupMenuHelper pmh = new PopupMenuHelper(menu, uid,
				"friends_list.fresh_familiar.material",
				ctx, "Friends",
				new OpenChatSource.Friends(OpenChatSource.Methods.ContextMenu),
				giftNavigator,
				sendVote);
		pmh.createAddFriendAction("friends.fresh_familiar.context");
		pmh.createRemoveFreshFamiliarAction();
		pmh.createProfileChatActions();
		pmh.createVotePresentActions("friends.context");
	}
	
	private static void agreeToFriendRequest(View v, String source) throws Exception {
		// v must be a button tagged with its holder when the row was inflated. The toast is shown
		// before the friend request is sent.
		BaseViewHolder holder = (BaseViewHolder) v.getTag();
		Statistics.trackAction("user.action", "agree to friends request.fast menu");
		DialogBuilder.showToastShort("toast_user_added");
		UserActions.addFriend(holder.getUserId(), false, null, source);
	}
	
	private void sendBirthdayGiftFromMenu(IGiftsNavigator navigator, View v) {
		BaseViewHolder holder = (BaseViewHolder) v.getTag();
		Statistics.trackAction("user.action", "present.birthday.fast menu");
		Long userId = holder.getUserId();
		// A null user ID is replaced with 0. The adapter context is cast to FragmentActivity.
		navigator.showGiftMarket((FragmentActivity) getContext(), (userId != null ? userId : 0L), "friends.context");
	}
	
	/*
	 * polymorph list
	 */
	
	
	@Override
	public int getChildTypeCount() {
		// Matches the two VIEW_TYPE constants, so the list hands back only convert views of the
		// same row type.
		return 2;
	}
	
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		GroupType groupType = types.get(groupPosition);
		FriendListItem item = getChild(groupPosition, childPosition);
		// Birthday rows get the fast menu only on the day itself. For example, an item one day
		// away in BIRTHDAY becomes a regular row. Birthday items must have a non-null day count,
		// or unboxing throws.
		return (groupType == GroupType.BIRTHDAY && item.getDaysToBirth() == 0) || groupType == GroupType.REQUEST_IN || groupType == GroupType.FRESH_FAMILIAR
				? VIEW_TYPE_FAST_MENU
				: VIEW_TYPE_REGULAR;
	}
    
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		FriendListItem child = getChild(groupPosition, childPosition);
		Long userId = child.getUserId();
		
		View view;
		// This check repeats the type choice made by getChildType, so the convertView passed on
		// comes from a row of the same type.
		if(getChildType(groupPosition, childPosition) == VIEW_TYPE_REGULAR) {
			view = getRegularView(convertView, parent, userId);
		} else {
			view = getViewWithFastMenu(groupPosition, convertView, parent, userId);
		}
		
		// The holder is the one stored in the view tag when the row was inflated.
		BaseViewHolder holder = (BaseViewHolder) view.getTag();
		holder.setId(child);
		holder.setNickAndAvatar();
		holder.setAfterNick();
		
		GroupType type = types.get(groupPosition);
		// Birthday rows show the countdown text; other rows show the user's status from
		// getMainText.
		if(type == GroupType.BIRTHDAY) {
			Spanned text = createBirthdayMainText(child);
			holder.mainText.setText(text);
		} else {
			CharSequence mainText = getMainText(userId);
			holder.mainText.setText(mainText);
		}
		
		holder.root.setDrawDivider(false);
		
		// Selection state applies only to holders of type ViewHolder. isSelected is consulted only
		// when a selector is set.
		if (holder instanceof ViewHolder) {
			ViewHolder viewHolder = (ViewHolder) holder;
			boolean isSelectable = selector != null;
			viewHolder.updateSelectedState(isSelectable, isSelectable && selector.isSelected(userId));
		}

		return super.getChildView(groupPosition, childPosition, isLastChild, view, parent);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Tying the ID to the enum order keeps a group's ID linked to its type rather than to its
		// position.
		return types.get(groupPosition).order;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = convertView;
		GroupViewHolder holder;
		if(view == null) {
			view = getViewFactory().inflate(R.layout.view_list_group, parent, false);
			Assert.assertNotNull(view);
			holder = new GroupViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (GroupViewHolder) view.getTag();
		}
		
		// The count shown is the number of children in this group.
		holder.count.setText(String.format("%d", getGroup(groupPosition).size()));
		holder.title.setText(getLabel(groupPosition));

		return view;
	}

	/**
     * Возвращает статус пользователя со смайлами или пустую строку, если пользователь не найден
     */
	public CharSequence getMainText(Long userId) {
		// getUser comes from the base adapter; a user that is not found gives an empty status.
		UserInfo user = getUser(userId);
		return user == null ?
				""
				: MessageBuilder.build(user.getStatus(), IRichTextInteractor.BuildType.SMILES);
	}

	public void setData(List<List<FriendListItem>> data, List<GroupType> types) {
		// Group positions index both lists, so their sizes must match. types is stored before the
		// base setData so the two lists are replaced together.
		Assert.assertEquals(data.size(), types.size(), "data and types should be the same size");
		
		this.types = types;
		setData(data);
	}
	
	public void setSelector(ISelector selector) {
		// Passing null turns off selection display on later binds.
		this.selector = selector;
	}

}
