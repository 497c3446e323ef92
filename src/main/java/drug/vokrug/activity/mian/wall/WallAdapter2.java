/*
 * RecyclerView-style wall adapter built on AdsAdapter, which mixes data rows with ad banner rows.
 * Each data row has a WallViewHolder (or the sticker subclass) that shows the author, the content,
 * the background color and the up/down vote controls, plus a popup context menu. A message judged
 * bad by isBadMessage is covered by a blocker view, which a tap can reveal. Vote clicks send a
 * WallReactionCommand, change the item's local vote state and rebind the row. The WALL_REACTIONS
 * config decides whether votes show for the region, whether repeat clicks are blocked, and the
 * downvote thresholds.
 */
package drug.vokrug.activity.mian.wall;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.ViewHolder;
import drug.vokrug.activity.material.main.ads.AdsAdapter;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.views.DgvgLike;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.views.shape.AvatarsRowLayout;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.ListItemView;

import java.util.List;

class WallAdapter2 extends AdsAdapter<LiveChatItem> {

	/**
	 * Kept apart from the values getAdBannerType returns (3, 5, 7), so data and ad rows never
	 * share a view type.
	 */
	private static final int VIEW_TYPE_TEXT = 10;
	private static final int VIEW_TYPE_STICKER = 11;

	private final FragmentActivity activity;
	private final StickersProvider stickers;
	private UserStorageComponent users = Components.getUserStorageComponent();
	private WallReactionsConfig cfg;
	private final boolean moderator;
	/**
	 * statKey is passed to trackBlockStat on every bind, and regionId goes to every
	 * WallReactionCommand and to cfg.isEnabled.
	 */
	private final String statKey;
	private final String regionId;

	WallAdapter2(FragmentActivity activity, String regionId, String statKey) {
		super(activity, "wall");
		this.activity = activity;
		this.regionId = regionId;
		this.statKey = statKey;
		moderator = Components.getCurrentUser().isModerator();
		stickers = ImageCacheComponent.get().getStickersProvider();
		// May yield null; bindVotes, bindOtherVotes, isBadMessage and the vote click handling
		// check for that.
		cfg = Config.WALL_REACTIONS.objectFromJson(WallReactionsConfig.class);
	}

	private boolean isCurrentUserItem(LiveChatItem item) {
		return users.isCurrentUser(item.getUserId());
	}

	@Override
	protected ViewHolder createRealDataViewHolder(ViewGroup parent, int viewType) {
		// An unknown view type yields null.
		switch (viewType) {
		case VIEW_TYPE_STICKER:
			return new StickerViewHolder((ListItemView) viewFactory.inflate(R.layout.list_item_wall_sticker, parent, false));
		case VIEW_TYPE_TEXT:
			return new WallViewHolder((ListItemView) viewFactory.inflate(R.layout.list_item_wall, parent, false));
		default:
			return null;
		}
	}

	@Override
	protected int getRealDataItemViewType(int position) {
		// The position indexes the combined list of ads and data, and only data entries may reach
		// this point.
		ListWithAdsItem<LiveChatItem> item = getData().get(position);
		LiveChatItem data = item.data;
		if (data != null) {
			// Any param that is not Text is treated as a sticker.
			return data.getParam() instanceof LiveTemplate.Text
					? VIEW_TYPE_TEXT
					: VIEW_TYPE_STICKER;
		} else {
			throw new IllegalArgumentException("here position should match only data items!");
		}
	}

	@Override
	protected int getAdBannerType(IAd ad) {
		// Yandex is checked before Appodeal, and any other ad gets type 3.
		if (ad.isYandex()) {
			return 5;
		}
		if (ad.isAppodeal()) {
			return 7;
		}
		return 3;
	}

	/**
	 * One holder per data row. It keeps the bound item and any open popup menu, which onClick and
	 * setBlocked read.
	 */
	private class WallViewHolder extends ViewHolder<LiveChatItem> implements View.OnClickListener {
		private final ListItemView root;
		final View menu;
		private PopupMenu popupMenu;
		private final AvatarView icon;
		private final TextView nick;
		private final TextView afterNick;
		private final ImageView vipSign;
		private final View blocked;
		private final TextView mainText;
		private LiveChatItem item;
		private final View wallVotes;
		private final AvatarsRowLayout avatars;
		private final DgvgLike like;
		private final ImageView voteDownIcon;

		WallViewHolder(ListItemView root) {
			super(root);
			this.root = root;
			this.menu = root.findViewById(R.id.context_menu);
			this.icon = (AvatarView) root.findViewById(R.id.list_item_icon);
			this.nick = (TextView) root.findViewById(R.id.list_item_nick_text);
			this.afterNick = (TextView) root.findViewById(R.id.list_item_after_nick_text);
			this.vipSign = (ImageView) root.findViewById(R.id.list_item_vip);
			this.mainText = (TextView) root.findViewById(R.id.list_item_main_text);
			this.wallVotes = root.findViewById(R.id.wall_votes);
			this.avatars = (AvatarsRowLayout) root.findViewById(R.id.photos);
			this.like = (DgvgLike) root.findViewById(R.id.like);
			this.voteDownIcon = (ImageView) root.findViewById(R.id.vote_down);
			this.blocked = root.findViewById(R.id.blocker);
		}

		@Override
		public final void bind(final LiveChatItem item) {
			// When a recycled holder is rebound to a different item, its open menu is closed so
			// the menu does not act on the old item.
			if (item != this.item && popupMenu != null) {
				popupMenu.dismiss();
			}
			this.item = item;
			fullRebind(item);
			// Listeners are set again on each bind so that the menu and voter list capture the
			// item being bound now.
			menu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Statistics.userAction("wallReactions.menu");
					popupMenu = new PopupMenu(view.getContext(), view);
					// popupMenu must be assigned before createMenu, which fills
					// popupMenu.getMenu().
					createMenu(item);
					popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
						@Override
						public void onDismiss(PopupMenu menu) {
							// Clearing the field on dismiss lets bind skip dismissing a menu that
							// is already gone.
							popupMenu = null;
						}
					});
					popupMenu.show();
				}
			});
			root.setOnClickListener(this);
			icon.setOnClickListener(this);
			like.setOnClickListener(this);
			this.voteDownIcon.setOnClickListener(this);
			this.blocked.setOnClickListener(this);
			avatars.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Statistics.userAction("wallReactions.votersList");
					WallReactionsBottomSheet.show(itemView.getContext(), item);
				}
			});
			item.trackBlockStat(statKey);
		}

		private void fullRebind(LiveChatItem item) {
			// A bad message shows only the blocker; otherwise every part of the row is bound.
			if (isBadMessage(item)) {
				setBlocked(true);
			} else {
				setBlocked(false);
				bindUserData(item);
				bindContent(item);
				bindBaseColor(item);
				bindVotes(item);
			}
			// Runs after setBlocked, so it overrides the menu visibility set there. The author's
			// own rows keep the menu's space as INVISIBLE.
			if (isCurrentUserItem(item)) {
				menu.setVisibility(View.INVISIBLE);
			} else {
				menu.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.blocker:
					Statistics.userAction("wallReactions.openBlocked");
					setBlocked(false);
					break;
				case R.id.like:
					Statistics.userAction("wallReactions.voteUp");
					// The animation plays only when the like is being added. The command sends 0
					// to withdraw an existing up vote and 1 to add one.
					if (!item.isVotedUp()) {
						like.animateLike();
					}
					new WallReactionCommand(item, item.isVotedUp() ? 0 : 1, regionId).send();
					item.voteUp();
					// A full rebind is used because the up vote changes isBadMessage, which can
					// lift the blocker.
					fullRebind(item);
					break;
				case R.id.vote_down:
					// With forbidMultipleClicks set, a second tap on an existing down vote only
					// shows the blocker again and sends nothing.
					if (cfg != null && cfg.forbidMultipleClicks && item.isVotedDown()) {
						setBlocked(true);
						break;
					}
					Statistics.userAction("wallReactions.voteDown");
					// Sends 0 to withdraw the down vote and 2 to add one. Then only the votes are
					// rebound, and the row is blocked exactly when it is down-voted now.
					new WallReactionCommand(item, item.isVotedDown() ? 0 : 2, regionId).send();
					item.voteDown();
					bindVotes(item);
					setBlocked(item.isVotedDown());
					break;
				case R.id.list_item_icon:
					Statistics.userAction("wallReactions.profile");
					ProfileActivity.startProfile(activity, item.getUserId(), "LiveChat");
					break;
				// Any other registered view, which here is the row root, opens a chat with the
				// author.
				default:
					Statistics.userAction("wallReactions.chat");
					ProfileActivity.startChat(activity, item.getUserId(), false, "LiveChat");
					break;
			}
		}

		private void bindUserData(LiveChatItem item) {
			Long userId = item.getUserId();
			UserInfo user = users.getUser(userId);
			icon.showUser(user);
			CharSequence nick = BaseViewHolder.getNick(user, root.getContext());
			this.nick.setText(nick);
			BaseViewHolder.setNickViewsVisibility(userId, this.nick);
			afterNick.setText(StringUtils.getSexAgePair(user));
			// getUser is assumed to return a non-null user for the item's author.
			vipSign.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
		}

		protected void bindBaseColor(LiveChatItem item) {
			if (moderator && item.isBlocked()) {
				root.setColorLevel(2);
			} else {
				if (isCurrentUserItem(item)) {
					root.setColorLevel(1);
				} else {
					root.setDefaultColor();
				}
			}
		}

		protected void bindContent(LiveChatItem item) {
			CharSequence text = LiveTemplate.getTextWithSmiles((LiveTemplate.Text) item.getParam(), activity);
			mainText.setText(text, TextView.BufferType.SPANNABLE);
		}

		/**
		 * On the author's own message the like control only shows the count and is disabled. The
		 * down vote is hidden and the voter avatars are shown, and alpha goes back to 1 because
		 * these rows are never dimmed.
		 */
		private void bindSelfVotes(LiveChatItem item) {
			int votes = (int) item.getVotesUp();
			like.setSelfLikes(votes);
			like.setEnabled(false);
			voteDownIcon.setVisibility(View.GONE);
			avatars.setVisibility(View.VISIBLE);
			List<Long> likers = item.getVoters();
			avatars.showUsers(likers, votes);
			root.setAlpha(1f);
		}

		private void bindOtherVotes(LiveChatItem item) {
			boolean voteUp = item.isVotedUp();
			boolean voteDown = item.isVotedDown();
			// With forbidMultipleClicks set, like is enabled only before any vote is cast (for
			// example, voteUp true disables it). Down vote is disabled only after an up vote, so
			// an existing down vote can still be tapped.
			boolean likeEnabled = cfg == null || !cfg.forbidMultipleClicks || (!voteUp && !voteDown);
			like.setLikes(voteUp, (int) item.getVotesUp());
			like.setEnabled(likeEnabled);
			boolean voteDownEnabled = cfg == null || !cfg.forbidMultipleClicks || !voteUp;
			voteDownIcon.setVisibility(View.VISIBLE);
			voteDownIcon.setEnabled(voteDownEnabled);
			voteDownIcon.setImageLevel(voteDown ? 1 : 0);
			avatars.setVisibility(View.GONE);
		}

		void bindVotes(LiveChatItem item) {
			// A missing config shows votes everywhere; otherwise cfg.isEnabled(regionId) decides.
			if (cfg == null || cfg.isEnabled(regionId)) {
				if (isCurrentUserItem(item)) {
					bindSelfVotes(item);
				} else {
					bindOtherVotes(item);
				}
			} else {
				wallVotes.setVisibility(View.GONE);
			}
		}

		/**
		 * The checks run in order: the user's own messages and messages the user up-voted are
		 * never bad, and a message the user down-voted is always bad. Otherwise the totals decide.
		 * For example, with a minimum of 3 and a fraction of 0.5, 4 down and 2 up gives 0.5 ≤ 0.5,
		 * so the message is bad. With 0 down votes the float division yields NaN or Infinity, and
		 * both compare false.
		 */
		private boolean isBadMessage(LiveChatItem item) {
			if (isCurrentUserItem(item)) return false;
			if (item.isVotedUp()) return false;
			if (item.isVotedDown()) return true;
			long votesDown = item.getVotesDown();
			return cfg != null && votesDown >= cfg.commonNegativeMinDownvotes
					&& (float) item.getVotesUp() / votesDown <= cfg.commonNegativeFraction;
		}

		private void createMenu(LiveChatItem item) {
			// The notice type is read from the holder's current item, while the user id comes from
			// the item the listener captured.
			Long noticeType = this.item.getNoticeType();
			Long userId = item.getUserId();

			PopupMenuHelper helper = new PopupMenuHelper(popupMenu.getMenu(), userId, "wall_adapter", activity, "LiveChat");

			UserStorageComponent userStorageComponent = Components.getUserStorageComponent();
			if (userStorageComponent.isCurrentUser(userId)) {
				helper.createProfileAction();
				return;
			}

			helper.createProfileChatActions();

			if (!userStorageComponent.isFriend(userId)) {
				helper.createAddFriendAction("broadcast.context");
			}

			// A photo complaint is offered only when the author has an avatar and is not a system
			// user.
			if (userStorageComponent.getUser(item.getUserId()).hasAvatar() && !userStorageComponent.isSystemUser(userId)) {
				helper.createLiveChatPhotoComplaint(activity, item);
			}

			// notice type 0 is a plain text message
			if (noticeType.longValue() == 0L) {
				helper.createTextComplaint(item);
			}
		}

		private void setBlocked(boolean blocked) {
			int blockedVis = blocked ? View.VISIBLE : View.GONE;
			int contentVis = blocked ? View.GONE : View.VISIBLE;
			// A revealed bad message stays dimmed at 0.5 because isBadMessage is still true.
			float alpha = blocked || isBadMessage(item) ? 0.5f : 1;
			root.setAlpha(alpha);
			// The visibility change runs before the binds below, so bindVotes can hide again the
			// avatars or vote views that the blanket visibility just showed.
			setViewsVisibility(blockedVis, contentVis);
			if (!blocked) {
				bindUserData(item);
				bindContent(item);
				bindBaseColor(item);
				bindVotes(item);
			}
		}

		protected void setViewsVisibility(int blockedVis, int contentVis) {
			blocked.setVisibility(blockedVis);
			menu.setVisibility(contentVis);
			icon.setVisibility(contentVis);
			nick.setVisibility(contentVis);
			afterNick.setVisibility(contentVis);
			vipSign.setVisibility(contentVis);
			// mainText may be null when the inflated layout has no main text view.
			if (mainText != null) mainText.setVisibility(contentVis);
			wallVotes.setVisibility(contentVis);
			avatars.setVisibility(contentVis);
			like.setVisibility(contentVis);
			voteDownIcon.setVisibility(contentVis);
		}
	}

	/**
	 * Sticker rows load the sticker image in place of text, and the image is hidden or shown along
	 * with the other content views.
	 */
	private class StickerViewHolder extends WallViewHolder {
		final ImageView imgSticker;

		StickerViewHolder(ListItemView root) {
			super(root);
			this.imgSticker = (ImageView) root.findViewById(R.id.img_sticker);
		}

		@Override
		public void bindContent(LiveChatItem item) {
			LiveTemplate.Sticker sticker = (LiveTemplate.Sticker) item.getParam();
			stickers.loadMessageImage(sticker.stickerId, imgSticker);
		}

		@Override
		protected void setViewsVisibility(int blockedVis, int contentVis) {
			super.setViewsVisibility(blockedVis, contentVis);
			imgSticker.setVisibility(contentVis);
		}
	}
}
