/*
 * Builds the rows of an event feed with sticky group headers, covering photo changes, friendships,
 * ads, badge events and plain text events. getItemViewType picks a row type from the event's
 * class. createEventView inflates the matching layout and attaches a holder only when the view has
 * none, and bindEvent then fills that holder for its type. Row buttons share one listener per
 * action, and each listener learns its event from the view tag set during binding.
 * notifyDataSetChanged refreshes the cached set of owned badge ids before redrawing, so badge rows
 * check ownership against that snapshot.
 */
package drug.vokrug.activity.mian.events;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import drug.vokrug.Ad;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.activity.mian.StickyHeadersBaseAdapter;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.FriendshipEvent;
import drug.vokrug.objects.system.PhotoChangedEvent;
import drug.vokrug.objects.system.events.BadgePriceChangedEvent;
import drug.vokrug.objects.system.events.BadgePromoEvent;
import drug.vokrug.objects.system.events.IBadgeEvent;
import drug.vokrug.objects.system.events.UserChangedBadgeEvent;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.AdsComponent;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.utils.timeformat.TimeMatchers;
import drug.vokrug.widget.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

public class EventsAdapter extends StickyHeadersBaseAdapter<Event> {
	final FragmentActivity activity;
	final AdsComponent adsComponent;
	final BadgesComponent badgesComponent;
	/**
	 * Read once when the adapter is built; friend and badge rows branch on whether it is null.
	 */
	final CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser2();

	private final String todayLabel;
	private final String yesterdayLabel;
	private final BadgesLoader badgesLoader;
	private final Picasso picasso;
	/**
	 * Pixel size of the colors_in_row_height dimension, passed to DrawableFactory when building
	 * badge button backgrounds.
	 */
	private final int iconSize;
	/**
	 * Bottom padding given to a badge row's content while its action button is shown.
	 */
	private final int bottomPadding;

	/**
	 * Each action uses one listener instance shared by all rows; the listener finds its event
	 * through the clicked view's tag.
	 */
	View.OnClickListener likeClickListener = new EventsAdapter$VoteAction(this);
	View.OnClickListener messageClickListener = new EventsAdapter$MessageAction(this);
	/**
	 * Owned badge ids, replaced on each notifyDataSetChanged and empty before the first call.
	 */
	private Set<Long> myBadgeIds = new HashSet<>();
	View.OnClickListener addFriendClickListener = new EventsAdapter$AddFriendAction(this);
	View.OnClickListener shareClickListener = new EventsAdapter$ShareClickListener(this);

	public EventsAdapter(FragmentActivity context, BadgesComponent badgesComponent) {
		super(context);
		this.activity = context;
		todayLabel = Utils.localize("today");
		yesterdayLabel = Utils.localize("yesterday");
		adsComponent = ClientCore.getInstance().getComponent(AdsComponent.class);
		this.badgesComponent = badgesComponent;
		this.badgesLoader = ImageCacheComponent.get().getBadgesLoader();
		this.picasso = Picasso.with(getContext());

		iconSize = context.getResources().getDimensionPixelSize(R.dimen.colors_in_row_height);
		bottomPadding = getContext().getResources().getDimensionPixelSize(R.dimen.events_item_padding_bottom);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Guarantees the view's tag holds a holder before it is read on the next line.
		convertView = createEventView(position, convertView, parent);
		BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
		Event event = getTypedItem(position);
		// Ad rows skip the common event binding and time label; bindAdEvent fills them instead.
		if (!(event instanceof AdEvent)) {
			holder.setEvent(event);
			holder.refresh();
			holder.timeView.setText(formatTime(event));
		}
		bindEvent(holder, event, position, convertView);
		return super.getView(position, convertView, parent);
	}

	private void bindEvent(BaseViewHolder holder, Event event, int position, View convertView) {
		// Branches on the same view type that chose the holder class in createEventView, so each
		// cast below matches the holder built there.
		int itemViewType = getItemViewType(position);
		if (itemViewType == EVENT_TYPE_AD) {
			AdEvent ad = (AdEvent) event;
			bindAdEvent(holder, ad, convertView);
		} else {
			AvatarStorage avatarStorage = ImageCacheComponent.get().getAvatarStorage();
			ImageLoader loader = avatarStorage.getImageLoader();
			Long idUser = event.getAuthorId();
			// Looked up for every non-ad row, but only the photo branch reads it.
			long photoId = UserStorageComponent.get().getUser(idUser).getPhotoId();

			if (itemViewType == EVENT_TYPE_PHOTO) {
				EventsAdapter$PhotoEventViewHolder photoHolder = (EventsAdapter$PhotoEventViewHolder) holder;
				// The photo request is built with a one-day expiry.
				loader.load(AvatarDescription.PHOTO.createExpiring(photoId, DateUtils.DAY_IN_MILLIS), photoHolder.photoView, 0);
				// Tagging the buttons lets the shared vote and message listeners find this event.
				photoHolder.voteButton.setTag(event);
				photoHolder.messageButton.setTag(event);

				// On the current user's own photo only share shows; on anyone else's, vote and
				// message show and share is hidden.
				boolean ifCurrentUser = UserStorageComponent.get().isCurrentUser(idUser);
				int v1 = (ifCurrentUser == false) ? View.VISIBLE : View.GONE;
				int v2 = (ifCurrentUser) ? View.VISIBLE : View.GONE;
				photoHolder.voteButton.setVisibility(v1);
				photoHolder.messageButton.setVisibility(v1);
				photoHolder.shareButton.setVisibility(v2);
			} else if (itemViewType == EVENT_TYPE_ADD_CONTACT) {
				FriendshipEvent e = (FriendshipEvent) event;
				UserInfo in = e.getUserInfo();

				CharSequence des = event.getText(getContext());
				holder.textView.setText(des);

				EventsAdapter$FriendEventViewHolder h = (EventsAdapter$FriendEventViewHolder) holder;
				avatarStorage.loadAvatar(h.avatarView, in);

				h.addFriendButton.setTag(event);

				CharSequence name = BaseViewHolder.formatName(in, getContext());
				if (name != null) {
					h.nameView.setText(name);
				}
				// With no current user the name gets a fixed color, and the add-friend button
				// keeps the visibility the reused view already had.
				if (currentUser == null) {
					h.nameView.setTextColor(0xffc4201f);
				} else {
					Long friendId = e.getUserId();
					// The button is hidden when that user is already a friend or is the current
					// user.
					h.addFriendButton.setVisibility((UserInfoStorage.isFriend2(friendId) || UserStorageComponent.get().isCurrentUser(friendId)) ? View.GONE : View.VISIBLE);
					h.nameView.setTextColor(currentUser.getNickColor(in.getId()));
				}
				h.fieldsView.setText(StringUtils.getUserDetails(in));
			} else if (isBadgeType(itemViewType)) {
				bindBadgeEvent(((EventsAdapter$BadgeEventViewHolder) holder), position);
			} else {
				// Text rows show the event text; when the holder has action views, both are tagged
				// with the event and hidden on the current user's own events.
				holder.textView.setText(event.getText(getContext()));
				if (holder instanceof EventsAdapter$TextEventViewHolder) {
					((EventsAdapter$TextEventViewHolder) holder).secondaryActionView.setTag(event);
					((EventsAdapter$TextEventViewHolder) holder).actionView.setTag(event);

					int visibility = UserStorageComponent.get().isCurrentUser(idUser) ? View.GONE : View.VISIBLE;
					((EventsAdapter$TextEventViewHolder) holder).secondaryActionView.setVisibility(visibility);
					((EventsAdapter$TextEventViewHolder) holder).actionView.setVisibility(visibility);
				}
			}
		}
	}
	/**
	 * Picks the title from the badge event's class and the button from the badge's state. A badge
	 * the component does not know gets no button. For the badge the current user already has, the
	 * store is offered only on other users' events. Any other badge offers a change when owned, or
	 * a purchase at its price when not.
	 */
	private void bindBadgeEvent(EventsAdapter$BadgeEventViewHolder holder, int position) {
		IBadgeEvent badgeEvent = (IBadgeEvent) getTypedItem(position);
		String text;
		String buttonText = "";
		if (badgeEvent instanceof UserChangedBadgeEvent) {
			// Uses the nick of the holder's user, which holder.setEvent sets in getView before
			// binding.
			text = L10n.localize("badge_changed_event", holder.getUser().getNick());
		} else if (badgeEvent instanceof BadgePriceChangedEvent) {
			text = L10n.localize("badge_price_changed");
		} else if (badgeEvent instanceof BadgePromoEvent) {
			BadgePromoEvent badgePromoEvent = (BadgePromoEvent) badgeEvent;
			text = badgePromoEvent.promo.desc;
		} else {
			text = L10n.localize("badge_added");
		}

		long badgeId = badgeEvent.getBadgeId();
		int bgColor;

		badgesLoader.loadBadge(badgeId, holder.icon);
		// A badge missing from the badges component gets no button, no action container and no
		// bottom padding.
		if (!badgesComponent.hasBadge(badgeId)) {
			holder.actionButton.setVisibility(View.GONE);
			holder.contentContainer.setPadding(0, 0, 0, 0);
			holder.actionContainer.setVisibility(View.GONE);
			buttonText = "";
			bgColor = 0xff1b9b59;
		} else {
			// The event shows the badge the current user already has.
			if (currentUser != null && currentUser.getBadgeId() == badgeId) {
				long userId = currentUser.getId();
				// Another user's event links to the badges store; the current user's own event
				// gets no button.
				if (getTypedItem(position).getAuthorId() != userId) {
					text = L10n.localize("badge_changed_the_same_event");
					buttonText = L10n.localize("badges_magazine_title");
					holder.actionButton.setVisibility(View.VISIBLE);
					holder.actionButton.setOnClickListener(new EventsAdapter$BadgesStoreClickListener(this));
					holder.contentContainer.setPadding(0, 0, 0, bottomPadding);
				} else {
					buttonText = "";
					holder.actionButton.setVisibility(View.GONE);
					holder.contentContainer.setPadding(0, 0, 0, 0);
				}
				bgColor = 0xff1b9b59;
				holder.actionContainer.setVisibility(View.GONE);
			} else {
				holder.contentContainer.setPadding(0, 0, 0, bottomPadding);
				holder.actionButton.setVisibility(View.VISIBLE);
				bgColor = 0xff1b9b59;
				// An owned badge just offers a change. An unowned one also shows the action
				// container and its price: a price of 0 picks the free label and a second
				// background color, while a price of 150 is passed into the badge_change_buy text.
				if (isBadgeOwned(badgeId)) {
					holder.actionContainer.setVisibility(View.GONE);
					buttonText = L10n.localize("badge_change");
				} else {
					holder.actionContainer.setVisibility(View.VISIBLE);
					int price = badgesComponent.getPrice(badgeId);
					if (price == 0) {
						buttonText = L10n.localize("badge_change_buy_free");
						bgColor = 0xffe6a414;
					} else {
						buttonText = L10n.localize("badge_change_buy", price);
					}
				}
				// One listener serves both the container and the button, so tapping either starts
				// the same change flow.
				View.OnClickListener clickListener = new EventsAdapter$ChangeBadgeClickListener(this, badgeId);
				holder.actionContainer.setOnClickListener(clickListener);
				holder.actionButton.setOnClickListener(clickListener);
			}
		}

		// A new background is built on every bind from the color chosen above and iconSize.
		Drawable backgroundChangeButton = DrawableFactory.create(bgColor, iconSize);
		holder.actionButton.setBackgroundDrawable(backgroundChangeButton);

		// Upper-cased before display; hidden buttons get empty text.
		holder.actionButton.setText(buttonText.toUpperCase());
		holder.titleView.setText(text);
	}

	/**
	 * Started for a result with request code 1074; the context must be an Activity for the cast
	 * below.
	 */
	final void openBadgesStore() {
		Intent intent = new Intent(getContext(), BadgesStoreActivity.class);
		((Activity) getContext()).startActivityForResult(intent, 1074);
	}

	@Override
	public void notifyDataSetChanged() {
		// The owned-badge snapshot is refreshed before the base class redraws, so rebuilt badge
		// rows see current ownership.
		myBadgeIds = badgesComponent.getMyBadges();
		super.notifyDataSetChanged();
	}

	private boolean isBadgeOwned(Long id) {
		// Checks only the snapshot taken in notifyDataSetChanged, not the badges component itself.
		return myBadgeIds.contains(id);
	}

	private void bindAdEvent(BaseViewHolder holder, AdEvent ad, View convertView) {
		EventsAdapter$AdViewHolder adHolder = (EventsAdapter$AdViewHolder) holder;
		Ad adItem = ad.getAd();
		adHolder.titleView.setText(adItem.getTitle());
		adHolder.buttonView.setText(adItem.getButtonText());
		EventsAdapter$AdViewHolder.applyAppearance(adHolder.titleView, adHolder.buttonView, adsComponent.getEventAppearanceConfig());

		// Scales the image container to full screen width while keeping the image's aspect ratio.
		// For example, a 540x270 image on a 1080px-wide screen gives a ratio of 0.5 and a
		// container height of 270 / 0.5 = 540px.
		int[] imageSize = adItem.getImageSize();
		int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		float ratio = ((float) imageSize[0]) / screenWidth;
		adHolder.imageContainer.getLayoutParams().height = (int) (imageSize[1] / ratio);

		picasso.load(adItem.getImageUrl()).into(adHolder.coverView);
		picasso.load(adItem.getIconUrl()).into(adHolder.iconView);

		// A new listener is set on every bind; it reaches the ad through the holder stored in this
		// view's tag.
		convertView.setOnClickListener(new EventsAdapter$AdClickListener(this));

		// the impression is reported on binding when the ads config asks for it
		if ("getView".equals(adsComponent.getCallImpressionEventAd())) {
			ad.trackImpression();
		}
	}

	private View createEventView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		int layoutId;
		// All four badge types share one layout; any other type, including 0, uses the text
		// layout.
		switch(type) {
			case EVENT_TYPE_PHOTO:
				layoutId = R.layout.list_item_event_photo;
				break;
			case EVENT_TYPE_ADD_CONTACT:
				layoutId = R.layout.list_item_event_add_contact;
				break;
			case EVENT_TYPE_AD:
				layoutId = R.layout.list_item_event_ad;
				break;
			case EVENT_TYPE_BADGE_NONE:
			case EVENT_TYPE_BADGE_CHANGED:
			case EVENT_TYPE_BADGE_PRICE_CHANGED:
			case EVENT_TYPE_BADGE_PROMO:
				layoutId = R.layout.list_item_event_badge;
				break;
			default:
				layoutId = R.layout.list_item_event_text;
		}

		// A holder is made only for a new view or one without a tag, and recycled views keep
		// theirs. ListView passes back only views of the same type because getViewTypeCount covers
		// every type.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getInflater().inflate(layoutId, parent, false);
			Assert.notNull(convertView);
			BaseViewHolder holder = null;
			if (type == EVENT_TYPE_PHOTO) {
				holder = new EventsAdapter$PhotoEventViewHolder(this, convertView);
			} else if (type == EVENT_TYPE_ADD_CONTACT) {
				holder = new EventsAdapter$FriendEventViewHolder(this, convertView);
			} else if (type == EVENT_TYPE_AD) {
				holder = new EventsAdapter$AdViewHolder(convertView);
				((EventsAdapter$AdViewHolder) holder).setAdEvent((AdEvent) getTypedItem(position));
			} else if (isBadgeType(type)) {
				holder = new EventsAdapter$BadgeEventViewHolder(this, convertView);
			} else {
				holder = new BaseViewHolder(convertView);
			}
			convertView.setTag(holder);
			// Ad rows leave clickableView untagged; every other row tags it with its holder.
			if (type != EVENT_TYPE_AD) {
				holder.clickableView.setTag(holder);
			}
		}
		return convertView;
	}

	private boolean isBadgeType(int type) {
		return type == EVENT_TYPE_BADGE_CHANGED
				|| type == EVENT_TYPE_BADGE_PRICE_CHANGED
				|| type == EVENT_TYPE_BADGE_NONE
				|| type == EVENT_TYPE_BADGE_PROMO;
	}

	private CharSequence formatTime(Event event) {
		// Wraps the formatted time in parentheses; a null time gives an empty label.
		return event.getTime() != null ? "(" + StringUtils.formatTime(event.getTime(), true) + ")" : "";
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.list_item_group, parent, false);
			convertView.setTag(new GroupViewHolder(convertView));
		}

		GroupViewHolder holder = (GroupViewHolder) convertView.getTag();

		Event event = getTypedItem(position);
		// The header count is the group's event count as plain digits, for example 5 gives "5".
		String sectionSize = String.format("%d", event.getGroupSize());
		long date = event.getDate();
		String dateString;
		// Today and yesterday use labels localized once in the constructor; older dates use the
		// group date format.
		if (TimeMatchers.TODAY.matches(date)) {
			dateString = todayLabel;
		} else if (TimeMatchers.YESTERDAY.matches(date)) {
			dateString = yesterdayLabel;
		} else {
			dateString = GroupViewHolder.DATE_FORMAT.format(date);
		}

		holder.countView.setText(sectionSize);
		holder.dateView.setText(dateString);

		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		Event event = getTypedItem(position);
		// The checks run in order, so the first matching class decides; an event matching none
		// gets type 0, the text row.
		if (event instanceof PhotoChangedEvent) {
			return EVENT_TYPE_PHOTO;
		} else if (event instanceof FriendshipEvent) {
			return EVENT_TYPE_ADD_CONTACT;
		} else if (event instanceof AdEvent) {
			return EVENT_TYPE_AD;
		} else if (event instanceof IBadgeEvent) {
			return EVENT_TYPE_BADGE_NONE;
		} else if (event instanceof BadgePromoEvent) {
			return EVENT_TYPE_BADGE_PROMO;
		}
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 plus the seven constants below makes eight view types, which NR_TYPES gives as
		// the last constant plus one.
		return NR_TYPES;
	}

	final static int EVENT_TYPE_PHOTO = 1;
	final static int EVENT_TYPE_ADD_CONTACT = 2;
	final static int EVENT_TYPE_AD = 3;
	final static int EVENT_TYPE_BADGE_NONE = 4;
	final static int EVENT_TYPE_BADGE_CHANGED = 5;
	final static int EVENT_TYPE_BADGE_PRICE_CHANGED = 6;
	final static int EVENT_TYPE_BADGE_PROMO = 7;

	final static int NR_TYPES = EVENT_TYPE_BADGE_PROMO + 1;

}
