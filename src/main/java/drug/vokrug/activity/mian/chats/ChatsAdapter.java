/*
 * Fills the rows of a chat list. Each row shows either a dialog's opponent (nick, VIP mark,
 * sex/age text) or a group chat's title and avatars, along with the last message preview, its
 * time, an unread counter and a highlight level. Outgoing previews get a localized "my message"
 * prefix, and group previews get the author's nick. Sticker previews are drawn from the sticker
 * image cache. On a cache miss the adapter asks the loader, acting as its own callback, and
 * redraws the whole list when loading completes.
 */
package drug.vokrug.activity.mian.chats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.vip.VipConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.MessageType;
import drug.vokrug.system.chat.StickerMessage;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.IRichTextInteractor.BuildType;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.views.MainTabIndicator;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;

import java.text.MessageFormat;

public class ChatsAdapter extends BaseAdapter<Chat> implements Callback {

	public static final int VIEW_TYPE_DIALOG = 0;
	public static final int VIEW_TYPE_CHAT = 1;

	private UsersRepository userStorage;
	/**
	 * Built once as styled text from the localized string in the outgoing-suffix color.
	 * appendPrefix puts it in front of every outgoing preview.
	 */
	private final CharSequence outcomeTextSuffix;
	/**
	 * Kept as unparsed HTML: appendPrefix first fills it through MessageFormat with the author's
	 * nick as argument 0, then parses tags and smiles via MessageBuilder.
	 */
	private final String rawChatTextSuffix;

	StickersProvider stickers = StickersProvider.getInstance();

	public ChatsAdapter(Context context) {
		super(context, "Messages");
		int clr_outcome_suffix = context.getResources().getColor(R.color.outgoing_message_suffix);
		String myMessage = L10n.localize("my_message");
		this.outcomeTextSuffix = Html.fromHtml(String.format("<font color=\"%s\">%s</font>", clr_outcome_suffix, myMessage));
		this.rawChatTextSuffix = String.format("<font color=\"%s\">%s</font>", clr_outcome_suffix, L10n.localize("chat_suffix"));
		this.userStorage = Components.getUserStorageComponent();
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).isDialog() ? VIEW_TYPE_DIALOG : VIEW_TYPE_CHAT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		View view = convertView;
		if(view == null || viewIsNotValid(view, viewType)) {
			view = getViewFactory().inflate(R.layout.list_item_chat, parent, false);
			// The holder travels on the row as its tag; the fragment's click handlers read it back
			// to find the chat.
			view.setTag(new ViewHolder(view));
		}
		ViewHolder holder = (ViewHolder) view.getTag();

		Chat chat = getItem(position);
		Message lastMessage = chat.getLastMessage();

        // Stores the chat's identity in the holder so a click can resolve the row to a chat.
        holder.setId(chat);
		boolean isVip = false;
		if (chat.isDialog()) {
			Long sender = chat.getDialogOpponent();
			// A dialog without an opponent is reported twice to the crash collector, and the row
			// shows a fixed placeholder nick with no avatar or VIP mark.
			if (sender == null) {
				CurrentUserInfo c = Components.getUserStorageComponent().getCurrentUser();
				CrashCollector.logException(new RuntimeException(String.format("chatId: %s, uid: %s", chat.getChatId(), c.getUserId()), chat.ex));
				CrashCollector.logException(new IllegalStateException("Found dialog with no opponent! Chat: " + chat.getChatId()));

				holder.nick.setText("\u041e\u0428\u0418\u0411\u041a\u0410 \u041e\u0428\u0418\u0411\u041a\u0410");
			} else {
				UserInfo user = userStorage.getUser(sender);
				BaseViewHolder.setNickViewsVisibility(sender,holder.nick, getContext());
				holder.avatar.showUser(sender);
				holder.nick.setText(user.getNick());
				holder.vipSign.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
				if (user.isVip()) {
					isVip = true;
				}
			}
		} else {
			// Group rows have no badge and use a fixed gray nick color; the title may contain
			// smiles, so it goes through MessageBuilder.
			holder.badge.setImageDrawable(null);
			holder.nick.setTextColor(0xFF5E5E5E);
			Utils.avatarsForChat(chat, userStorage);
			SpannableString nickValue = MessageBuilder.build(getContext(), chat.getGroupChatTitle(userStorage), BuildType.SMILES);
			holder.nick.setText(nickValue);
			holder.avatar.showMultipleUsers(chat.getUsersForAva());
			holder.vipSign.setVisibility(View.GONE);
		}

		holder.afterNick.setText(getAfterNickText(chat));

		setTimestamp(holder, chat);

		// This must run before setMainText so the preview is written into whichever TextView the
		// holder holds after a possible swap.
		applyStickerHack(holder, lastMessage);
		setMainText(holder, lastMessage, chat);

		// The highlight level applies only to rows with unread messages: 2 for a VIP dialog
		// opponent, 1 when the VIP config exists and does not restrict highlighting to VIPs,
		// otherwise 0. For example, an unread group chat with highlightOnlyForVip false gets 1.
		VipConfig vipConfig = Config.VIP_CONFIG.objectFromJson(VipConfig.class);
		long unreadCount = chat.getUnreadCount();

		if (unreadCount > 0) {
			if (isVip) {
				holder.root.setColorLevel(2);
			} else {
				if (vipConfig == null || vipConfig.highlightOnlyForVip) {
					holder.root.setColorLevel(0);
				} else {
					holder.root.setColorLevel(1);
				}
			}
		} else {
			holder.root.setColorLevel(0);
		}

		holder.updateUnreadText(unreadCount);

		return super.getView(position, view, parent);
	}

	/**
	 * The time is left untouched while anyone is typing or when the chat has no messages yet.
	 */
	private void setTimestamp(ViewHolder holder, Chat chat) {
		boolean startTyping = chat.getTypingUsers().size() > 0;
		if (startTyping) {
			return;
		}
		Message lastMessage = chat.getLastMessage();
		if (lastMessage == null) {
			return;
		}
		holder.setTime(lastMessage.getServerTime());
	}

	/**
	 * With no last message, an italic localized stub is shown. Otherwise the preview is the prefix
	 * followed by either a sticker image or the message's main-window text, in normal style.
	 */
	private void setMainText(ViewHolder holder, Message lastMessage, Chat chat) {
		if (lastMessage == null) {
			setItalicMainText(holder);
			holder.mainText.setText(L10n.localize("new_chat_stub"));
			return;
		}
		SpannableStringBuilder sb = new SpannableStringBuilder();
		appendPrefix(sb, lastMessage, chat, holder.mainText.getContext());
		setNormalMainText(holder);
		if (lastMessage instanceof StickerMessage) {
			appendStickerText(sb, (StickerMessage) lastMessage);
		} else {
			sb.append(lastMessage.getTextForMainWindow(getContext()));
		}
		holder.mainText.setText(sb);
	}

	/**
	 * Outgoing messages get the "my message" prefix. Incoming dialog messages get none. In group
	 * chats the author's nick is added only when the sender is known to storage or is the current
	 * user; otherwise there is no prefix.
	 */
	private void appendPrefix(SpannableStringBuilder sb, Message lastMessage, Chat chat, Context context) {
		if (lastMessage.isOutcome()) {
			sb.append(outcomeTextSuffix);
			return;
		}
		if (chat.isDialog()) {
			return;
		}
		Long sender = lastMessage.getSenderId();
		UserInfo user = userStorage.hasUser(sender) || userStorage.isCurrentUser(sender) ? userStorage.getUser(sender) : null;
		if (user == null) {
			return;
		}
		SpannableString author = MessageBuilder.build(context, MessageFormat.format(rawChatTextSuffix, user.getNick()), BuildType.TAGS_AND_SMILES);
		sb.append(author);
	}

	private void setItalicMainText(ViewHolder holder) {
		holder.mainText.setTypeface(holder.mainText.getTypeface(), Typeface.ITALIC);
	}

	private void setNormalMainText(ViewHolder holder) {
		holder.mainText.setTypeface(holder.mainText.getTypeface(), Typeface.NORMAL);
	}

	/**
	 * A TextView tagged as having shown a sticker is replaced by a new TextView at the same index
	 * with the same layout params; if it is not found, index 0 is used. The current view is then
	 * tagged by the new message's type, so the next bind knows whether to swap again.
	 */
	private void applyStickerHack(ViewHolder holder, Message lastMessage) {
		if (holder.mainText.getTag() == MessageType.STICKER) {
			LayoutParams layoutParams = holder.mainText.getLayoutParams();
			TextView view = new TextView(getContext());
			ViewGroup parent = (ViewGroup) holder.mainText.getParent();
			int index = 0;
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (v == holder.mainText) {
					index = i;
					break;
				}
			}
			parent.removeView(holder.mainText);
			parent.addView(view, index, layoutParams);
			holder.mainText = view;
		}
		if (lastMessage != null && lastMessage.getType() == MessageType.STICKER) {
			holder.mainText.setTag(MessageType.STICKER);
		} else {
			holder.mainText.setTag(null);
		}
	}

	/**
	 * A single space is appended and, on a cache hit, covered by an ImageSpan of the sticker. On a
	 * miss only the space remains; the load completes through onTaskComplete, and the refresh
	 * finds the image in the cache.
	 */
	private void appendStickerText(SpannableStringBuilder sb, StickerMessage lastMessage) {
		Long stickerId = lastMessage.getStickerId();
		sb.append(" ");
		ImageLoader loader = stickers.getImageLoader();
		ResourceRef ref = new ResourceRef(stickers.getImagesDescriptor().textType.resourceKey, stickerId);
		Bitmap image = loader.getFromCache(ref);
		if (image != null) {
			int length = sb.length();
			sb.setSpan(new ImageSpan(getContext(), image, DynamicDrawableSpan.ALIGN_BOTTOM), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			stickers.getImageLoader().load(ref, this);
		}
	}

	/**
	 * Sex/age text appears only for dialogs with a known opponent; null otherwise.
	 */
	private CharSequence getAfterNickText(Chat chat) {
		if (!chat.isDialog()) {
			return null;
		}

		Long sender = chat.getDialogOpponent();
		if (sender == null) {
			return null;
		}

		UserInfo user = userStorage.getUser(sender);

		return StringUtils.getSexAgePair(user);
	}
	
	private boolean viewIsNotValid(View convertView, int viewType) {
		return true;
	}

	@Override
	public void beforeTaskStarted(ResourceRef imageId) { }

	@Override
	public void onTaskComplete(Bitmap bitmap, ResourceRef imageId, boolean isRounded) {
		notifyDataSetChanged();
	}

	@Override
	public void onTaskFail(ResourceRef imageId) { }

	public class ViewHolder extends BaseViewHolder {
		TextView indicatorText;
		final AvatarView avatar;

		@SuppressWarnings("ResourceAsColor")
		public ViewHolder(View view) {
			super(view, drug.vokrug.dagger.Components.getIUserUseCases());
			this.indicatorText = (TextView) view.findViewById(R.id.notification_text);
			this.avatar = (AvatarView) view.findViewById(R.id.list_item_icon);
		}

		/**
		 * Zero hides the counter; any other value is formatted by MainTabIndicator and shown.
		 */
		public void updateUnreadText(long value) {
			if (value == 0) {
				indicatorText.setVisibility(View.GONE);
			} else {
				CharSequence text = MainTabIndicator.getNotificationText(value);
				indicatorText.setVisibility(View.VISIBLE);
				indicatorText.setText(text);
			}

		}
	}

}
