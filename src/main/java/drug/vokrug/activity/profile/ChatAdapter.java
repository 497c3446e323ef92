/*
 * Feeds chat messages to a ListView from the adapter's own list, overriding count, item and
 * position lookups so ArrayAdapter's storage is never used. Each position maps to one of seven
 * view types by message kind and direction. When no reusable row comes in, getView inflates one
 * and stores a matching holder in its tag, then binds the message into it. Rows that start a new
 * day get the separator background. setMessages swaps in the whole list and redraws.
 */
package drug.vokrug.activity.profile;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.objects.business.message.Message;
import drug.vokrug.objects.business.message.MessageType;
import drug.vokrug.objects.business.message.PhotoMessage;
import drug.vokrug.objects.business.message.PresentMessage;
import drug.vokrug.objects.business.message.StickerMessage;
import drug.vokrug.objects.business.message.VoteMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.sticker.Sticker;
import drug.vokrug.utils.sticker.StickersImageDescriptor;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.DelayedViewClickListener;

import java.util.ArrayList;

public class ChatAdapter extends ArrayAdapter {
	/**
	 * Starts empty, so getCount returns 0 until setMessages. setMessages replaces it by reference,
	 * so the caller's own list is the one read after that.
	 */
	private ArrayList<Message> messages = new ArrayList<Message>(0);
	/**
	 * Read once at construction. When true, inflateView swaps the incoming and outgoing layouts of
	 * the bubble, vote and photo pairs.
	 */
	private final boolean layoutFlipped;
	private final StickersImageDescriptor stickersImageDescriptor;
	private final StickersProvider stickersProvider;
	final FragmentActivity activity;

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	/**
	 * Built on ArrayList.indexOf, so the result depends on Message.equals and is -1 for a message
	 * not in the list.
	 */
	@Override
	public int getPosition(Object item) {
		return indexOfMessage((Message) item);
	}

	private final Drawable dateSeparatorBackground;
	private final Drawable voteForSelectedDrawable;
	private final Drawable voteForDrawable;
	private final Drawable voteAgainstSelectedDrawable;
	private final Drawable voteAgainstDrawable;

	/**
	 * The presentClickListener initializer runs before this body, but it only stores the adapter
	 * and reads activity when a click happens, so the activity set here is there by then.
	 */
	public ChatAdapter(FragmentActivity activity) {
		super(activity, 0);
		this.activity = activity;
		DeviceInfo deviceInfo = DeviceInfo.getInstance(activity);
		layoutFlipped = Utils.isLayoutFlipped();
		stickersImageDescriptor = new StickersImageDescriptor(deviceInfo.getDensity());
		stickersProvider = StickersProvider.getInstance();
		Resources resources = activity.getResources();
		dateSeparatorBackground = resources.getDrawable(2130837692);
		voteForSelectedDrawable = resources.getDrawable(2130837744);
		voteForDrawable = resources.getDrawable(2130837835);
		voteAgainstSelectedDrawable = resources.getDrawable(2130837745);
		voteAgainstDrawable = resources.getDrawable(2130837836);
	}

	/**
	 * ListView hands back only rows of the same view type, so a reused row's tag already holds the
	 * holder class that bindView casts to. A row without a holder tag is replaced.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		int type = getItemViewType(position);
		if (view == null || view.getTag() == null) {
			view = inflateView(parent, type);
		}

		bindView(position, view);
		return view;
	}

	private void bindView(int position, View view) {
		Message item = getMessage(position);
		MessageType type = item.getType();
		// The message goes under the R.id.item key, apart from the unkeyed tag that holds the view
		// holder, so both stay on the row.
		view.setTag(R.id.item, item);

		// Stickers share the vote binder, and every type not listed falls to the text bubble,
		// matching the grouping in getItemViewType.
		switch (type) {
		case STICKER:
		case VOTE_FOR:
		case VOTE_AGAINST: {
			bindVoteMessage(view, item, type);
			break;
		}
		case PHOTO:
			bindPhotoMessage(view, item, type);
			break;
		case PRESENT:
			bindPresentMessage(view, item);
			break;
		default:
			bindBubbleMessage(view, item, type);
		}

		// The background is also cleared in the else branch because rows are reused and may still
		// carry the separator from an earlier bind.
		if (showDateSeparator(position, item)) {
			view.setBackgroundDrawable(dateSeparatorBackground);
		} else {
			view.setBackgroundDrawable(null);
		}
	}

	/**
	 * The message becomes the present view's tag, which the shared click listener reads back. An
	 * empty or null caption hides the caption view. Incoming presents show the new badge; outgoing
	 * ones hide it.
	 */
	private void bindPresentMessage(View view, Message item) {
		PresentMessage messageItem = (PresentMessage) item;
		ChatAdapter$PresentViewHolder presentViewHolder = (ChatAdapter$PresentViewHolder) view
				.getTag();
		presentViewHolder.presentView.setOnClickListener(presentClickListener);
		presentViewHolder.presentView.setTag(messageItem);
		presentViewHolder.presentView.setPresentId(messageItem.getPresentId());
		CharSequence text = item.getText(getContext());
		if (TextUtils.isEmpty(text)) {
			presentViewHolder.captionView.setVisibility(View.GONE);
		} else {
			presentViewHolder.captionView.setVisibility(View.VISIBLE);
			presentViewHolder.captionView.setText(text);
		}
		if (messageItem.isIncoming()) {
			presentViewHolder.newBadgeView.setVisibility(View.VISIBLE);
		} else {
			presentViewHolder.newBadgeView.setVisibility(View.GONE);
		}
	}

	/**
	 * photoMessage must be set before any load starts, because the holder's loader callbacks read
	 * it. The uploading overlay and the no-photo flag are reset here, then set again only for
	 * their own states.
	 */
	private void bindPhotoMessage(View view, Message item, MessageType type) {
		ChatAdapter$PhotoViewHolder photoHolder = (ChatAdapter$PhotoViewHolder) view.getTag();
		photoHolder.sendTimeView.setMessage(item);
		PhotoMessage pm = (PhotoMessage) item;
		photoHolder.photoMessage = pm;
		Long photoId = pm.getPreviewId();

		if (photoHolder.uploadingView != null) {
			photoHolder.uploadingView.setVisibility(View.GONE);
		}

		photoHolder.photoView.setAspectRatio(pm.getAspectRatio());
		photoHolder.photoView.setNoPhoto(false);
		switch (pm.getState()) {
		// Loads the preview through the shared loader, keyed by PhotoMessage.imageKey and the
		// preview id, with the holder as the callback. With no current user, nothing is loaded.
		case CASUAL:
			if (UserInfoStorage.getCurrentUser() != null) {
				ResourceRef ref = new ResourceRef(PhotoMessage.imageKey, photoId.longValue());
				MessageStorageComponent.get().getPhotoMessageImageLoader().load(ref, photoHolder);
			}
			break;
		case INIT:
			photoHolder.photoView.setImageBitmap(null);
			photoHolder.loaderView.hide();
			break;
		case PROCEED: {
			photoHolder.photoView.setImageBitmap(pm.getBitmap());
			photoHolder.loaderView.hide();
			break;
		}
		// The progress container's weight is set to the message's progress and written back with
		// setLayoutParams. The cast expects the container to sit in a LinearLayout.
		case UPLOADING:
			photoHolder.photoView.setImageBitmap(pm.getBitmap());
			photoHolder.loaderView.hide();
			photoHolder.uploadingView.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) photoHolder.progressContainer
					.getLayoutParams();
			lp.weight = pm.getProgress();
			photoHolder.progressContainer.setLayoutParams(lp);
			break;
		case NO_PHOTO:
			photoHolder.photoView.setNoPhoto(true);
			photoHolder.loaderView.hide();
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the gravity and visibility of the text on every bind so a reused row is reset. The text
	 * comes from Message.getText with the adapter's context.
	 */
	private void bindBubbleMessage(View view, Message item, MessageType type) {
		ChatAdapter$BubbleViewHolder holder = (ChatAdapter$BubbleViewHolder) view.getTag();
		if (holder==null) {
			throw new NullPointerException("trying to find npe");
		}
		holder.sendTimeView.setMessage(item);
		holder.textView.setGravity(Gravity.LEFT);
		CharSequence text = item.getText(getContext());
		holder.textView.setVisibility(View.VISIBLE);
		holder.textView.setText(text);
	}

	/**
	 * Stickers get a fixed height from the density-based sticker descriptor, and no image when the
	 * provider has no sticker for the id. Votes wrap their drawable's height. Both fill the width.
	 */
	private void bindVoteMessage(View view, Message item, MessageType type) {
		ChatAdapter$VoteViewHolder viewHolder = (ChatAdapter$VoteViewHolder) view.getTag();
		LayoutParams params = viewHolder.itemView.getLayoutParams();
		viewHolder.sendTimeView.setMessage(item);
		if (type == MessageType.STICKER) {
			StickerMessage stickerMessage = (StickerMessage) item;
			Sticker sticker = stickersProvider.getSticker(Long.valueOf(stickerMessage.getStickerId()));
			if (sticker == null) {
				viewHolder.voteImageView.setImageBitmap(null);
			} else {
				sticker.loadInto(viewHolder.voteImageView);
			}
			params.height = stickersImageDescriptor.size.height;
			params.width = LayoutParams.MATCH_PARENT;
		} else {
			VoteMessage voteMessage = (VoteMessage) item;
			Drawable drawable = getVoteDrawable(voteMessage);
			viewHolder.voteImageView.setImageDrawable(drawable);
			params.height = LayoutParams.WRAP_CONTENT;
			params.width = LayoutParams.MATCH_PARENT;
		}
	}

	/**
	 * Picks a layout for each view type and tags the new row with a fresh holder of the matching
	 * class, which the bind methods cast view.getTag() to. With layoutFlipped true, each incoming
	 * and outgoing pair swaps layouts; for example, an incoming bubble then uses the outgoing
	 * bubble layout. The present layout is the same both ways.
	 */
	private View inflateView(ViewGroup parent, int type) {
		LayoutInflater inflater = getInflater();
		View newView;
		switch (type) {
		case VIEW_TYPE_MESSAGE_INCOMING:
			newView = inflater.inflate(layoutFlipped ? 2130903247
					: 2130903246, parent, false);
			Assert.assertNotNull(newView);
			ChatAdapter$BubbleViewHolder incomingHolder = new ChatAdapter$BubbleViewHolder(this, newView);
			newView.setTag(incomingHolder);
			break;
		case VIEW_TYPE_MESSAGE_OUTGOING:
			newView = inflater.inflate(layoutFlipped ? 2130903246
					: 2130903247, parent, false);
			Assert.assertNotNull(newView);
			ChatAdapter$BubbleViewHolder outgoingHolder = new ChatAdapter$BubbleViewHolder(this, newView);
			newView.setTag(outgoingHolder);
			break;
		case VIEW_TYPE_VOTE_INCOMING:
			newView = inflater.inflate(layoutFlipped ? 2130903253
					: 2130903252, parent, false);
			Assert.assertNotNull(newView);
			ChatAdapter$VoteViewHolder autoInstallHolder = new ChatAdapter$VoteViewHolder(this, newView);
			newView.setTag(autoInstallHolder);
			break;
		case VIEW_TYPE_VOTE_OUTGOING:
			newView = inflater.inflate(layoutFlipped ? 2130903252
					: 2130903253, parent, false);
			Assert.assertNotNull(newView);
			ChatAdapter$VoteViewHolder voteOutgoingHolder = new ChatAdapter$VoteViewHolder(this, newView);
			newView.setTag(voteOutgoingHolder);
			break;
		case VIEW_TYPE_PHOTO_INCOMING:
			newView = inflater.inflate(layoutFlipped ? 2130903249
					: 2130903248, parent, false);
			Assert.assertNotNull(newView);
			ChatAdapter$PhotoViewHolder photoHolder = new ChatAdapter$PhotoViewHolder(this, newView);
			newView.setTag(photoHolder);
			break;
		case VIEW_TYPE_PRESENT:
			newView = inflater.inflate(2130903250, parent,
					false);
			Assert.assertNotNull(newView);
			ChatAdapter$PresentViewHolder presentHolder = new ChatAdapter$PresentViewHolder(this, newView);
			newView.setTag(presentHolder);
			break;
		case VIEW_TYPE_PHOTO_OUTGOING:
			newView = inflater.inflate(layoutFlipped ? 2130903248
					: 2130903249, parent, false);
			Assert.assertNotNull(newView);
			ChatAdapter$PhotoViewHolder outgoingPhotoHolder = new ChatAdapter$PhotoViewHolder(this, newView);
			newView.setTag(outgoingPhotoHolder);
			break;
		default:
			throw new AssertionError("unimplemented");
		}
		return newView;
	}

	/**
	 * The type constants run from 0 to 6. getViewTypeCount returns VIEW_TYPE_PRESENT + 1 = 7, and
	 * ListView requires every type it receives to be below that count.
	 */
	private final static int VIEW_TYPE_MESSAGE_INCOMING = 0;
	private final static int VIEW_TYPE_MESSAGE_OUTGOING = VIEW_TYPE_MESSAGE_INCOMING + 1;
	private final static int VIEW_TYPE_VOTE_INCOMING = VIEW_TYPE_MESSAGE_OUTGOING + 1;
	private final static int VIEW_TYPE_VOTE_OUTGOING = VIEW_TYPE_VOTE_INCOMING + 1;
	private final static int VIEW_TYPE_PHOTO_INCOMING = VIEW_TYPE_VOTE_OUTGOING + 1;
	private final static int VIEW_TYPE_PHOTO_OUTGOING = VIEW_TYPE_PHOTO_INCOMING +1;
	private final static int VIEW_TYPE_PRESENT = VIEW_TYPE_PHOTO_OUTGOING + 1;
	private final Drawable getVoteDrawable(VoteMessage voteMessage) {
		Boolean vote = voteMessage.getVote();
		// The vote kind picks the "for" or "against" image; the vote flag then
		// picks the selected variant. A null vote would fail on unboxing.
		if (voteMessage.getType() == MessageType.VOTE_FOR) {
			return vote ? voteForSelectedDrawable : voteForDrawable;
		} else {
			return vote ? voteAgainstSelectedDrawable : voteAgainstDrawable;
		}
	}

	/**
	 * The first row never gets a separator. Every other row compares its server time with the
	 * previous position's, so the order of the list decides where separators fall.
	 */
	private boolean showDateSeparator(int position, Message item) {
		if (position == 0) {
			return false;
		}
		Message prevMessage = getMessage(position - 1);
		return TimeUtils.isDifferentDay(item.getServerTime(),
				prevMessage.getServerTime());
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_PRESENT + 1;
	}

	/**
	 * Presents use a single type whatever their direction. Stickers and votes, photos, and all
	 * other types each split by isIncoming.
	 */
	@Override
	public int getItemViewType(int position) {
		int viewType;
		Message message = getMessage(position);
		MessageType type = message.getType();

		switch (type) {
		case STICKER:
		case VOTE_FOR:
		case VOTE_AGAINST:
			viewType = message.isIncoming() ? VIEW_TYPE_VOTE_INCOMING
					: VIEW_TYPE_VOTE_OUTGOING;
			break;
		case PHOTO:
			viewType = message.isIncoming() ? VIEW_TYPE_PHOTO_INCOMING : VIEW_TYPE_PHOTO_OUTGOING;
			break;
		case PRESENT:
			viewType = VIEW_TYPE_PRESENT;
			break;
		default:
			viewType = message.isIncoming() ? VIEW_TYPE_MESSAGE_INCOMING
					: VIEW_TYPE_MESSAGE_OUTGOING;
		}
		return viewType;
	}

	public LayoutInflater getInflater() {
		return LayoutInflater.from(getContext());
	}

	public void setMessages(ArrayList<Message> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	/**
	 * Every per-position read goes through here, and it throws IndexOutOfBoundsException for a
	 * position outside the list.
	 */
	public Message getMessage(int position) {
		return messages.get(position);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	public int indexOfMessage(Message message) {
		return messages.indexOf(message);
	}

	/**
	 * One listener serves every present row; it finds the message from the tapped view's tag, not
	 * from a position.
	 */
	private DelayedViewClickListener presentClickListener = new ChatAdapter$1(this);

}
