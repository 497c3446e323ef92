/*
 * Renders a live stream's chat as a RecyclerView with three kinds of rows: plain comments,
 * user-info notices and system notices, each drawn by its own holder. getItemViewType picks the
 * kind from the message's runtime class, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder passes the message to that holder's bind. The messages list is the
 * one piece of shared state, and the newest entry sits at index 0. addAll, deleteAll and
 * notifyItemsChanged change that list or signal changes to it, posting per-item RecyclerView
 * notifications rather than a full reload.
 */
package drug.vokrug.video;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.uikit.ColorUtils;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.video.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.videostreams.IVideoStreamNavigator;
import drug.vokrug.videostreams.VideoStreamMessage;
import drug.vokrug.videostreams.VideoStreamSystemMessage;
import drug.vokrug.videostreams.VideoStreamTextMessage;
import drug.vokrug.videostreams.VideoStreamUserInfoMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class VideoStreamChatAdapter extends RecyclerView.Adapter<VideoStreamChatMessageHolder> {
	/**
	 * View type codes returned by getItemViewType and switched on in onCreateViewHolder. COMMENT
	 * is also the fallback for any message class that matches neither check.
	 */
	private static final int COMMENT = 0;
	private static final int SYSTEM = 1;
	private static final int USER_INFO = 2;

	private final VideoStream stream;
	private final FragmentActivity activity;
	private final boolean forStreamer;
	/**
	 * Index 0 is the newest entry. The fragment's layout manager uses a reverse layout, so index 0
	 * is drawn at the bottom of the screen.
	 */
	private List<VideoStreamMessage> messages = new ArrayList<>();
	/**
	 * Fetched once and handed to every SystemMessageHolder, which reads its subscribe state on
	 * each bind. A state change therefore shows only after the row is bound again.
	 */
	private UserInfo hoster;

	VideoStreamChatAdapter(VideoStream stream, FragmentActivity activity, boolean forStreamer) {
		this.stream = stream;
		this.activity = activity;
		this.forStreamer = forStreamer;
		hoster = Components.getUserStorageComponent().getUser(stream.getHosterId());
	}

	@Override
	public VideoStreamChatMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only SYSTEM rows have a dedicated layout. USER_INFO and comment rows share one layout,
		// and getMessageLayout picks between its streamer and viewer variants.
		switch (viewType) {
			case SYSTEM:
				View view = LayoutInflater
						.from(parent.getContext())
						.inflate(drug.vokrug.R.layout.video_stream_chat_fragment_system_message, parent, false);
				// The fragment manager lets the share prompt open the share flow when tapped.
				return new SystemMessageHolder(view, stream, hoster, activity.getSupportFragmentManager());
			case USER_INFO:
				view = LayoutInflater
						.from(parent.getContext())
						.inflate(getMessageLayout(forStreamer), parent, false);
				return new UserInfoMessageHolder(view, stream, activity);
			default:
				view = LayoutInflater
						.from(parent.getContext())
						.inflate(getMessageLayout(forStreamer), parent, false);
				return new TextMessageHolder(view, stream, activity);
		}
	}

	@Override
	public int getItemViewType(int position) {
		VideoStreamMessage message = messages.get(position);
		// System messages are checked first and user-info messages second. Every other message
		// falls through to COMMENT and is bound by TextMessageHolder.
		if (message instanceof VideoStreamSystemMessage) {
			return SYSTEM;
		}

		if (message instanceof VideoStreamUserInfoMessage) {
			return USER_INFO;
		}
		return COMMENT;
	}

	@Override
	public void onBindViewHolder(VideoStreamChatMessageHolder holder, int position) {
		VideoStreamMessage message = messages.get(position);
		holder.bind(message);
	}

	@Override
	public int getItemCount() {
		return messages.size();
	}

	/**
	 * Reverses the caller's list in place and then inserts it at the front. For example, a batch
	 * [a, b, c] becomes [c, b, a] at positions 0 to 2, so the batch's last element ends at index
	 * 0. A one-element list gets no swaps and is left as it is.
	 */
	void addAll(List<VideoStreamMessage> messages) {
		Collections.reverse(messages);
		this.messages.addAll(0, messages);
		// Here messages is the parameter, which shadows the field, so the count notified is the
		// batch size.
		notifyItemRangeInserted(0, messages.size());
	}

	/**
	 * Each entry is found by indexOf, which uses equals, and removed using its index at that
	 * moment, with one removal notified at a time. Entries no longer present are skipped, for
	 * example when a delete arrives for rows that are already gone. If the list holds equal
	 * duplicates, only the first match is removed for each entry.
	 */
	void deleteAll(List<VideoStreamMessage> list) {
		for (VideoStreamMessage message : list) {
			int indexOfDeletingElement = messages.indexOf(message);
			if (indexOfDeletingElement >= 0) {
				messages.remove(indexOfDeletingElement);
				notifyItemRemoved(indexOfDeletingElement);
			}
		}
	}

	/**
	 * Leaves the list untouched and only rebinds rows whose messages are still present. Any
	 * visible change must already be on the message objects themselves.
	 */
	void notifyItemsChanged(List<VideoStreamMessage> list) {
		for (VideoStreamMessage message : list) {
			int itemPosition = messages.indexOf(message);
			if (itemPosition >= 0) {
				notifyItemChanged(itemPosition);
			}
		}
	}

	private int getMessageLayout(boolean forStreamer) {
		return forStreamer ? drug.vokrug.R.layout.video_stream_chat_fragment_message_streamer : drug.vokrug.R.layout.video_stream_chat_fragment_message;
	}

	/**
	 * Draws a comment as the nick in its own colour, a space, then the message text. Smileys in
	 * both parts are built by MessageBuilder.
	 */
	private static class TextMessageHolder extends VideoStreamChatMessageHolder<VideoStreamTextMessage> {

		private static final String SUFFIX = " ";
		private final FragmentActivity activity;

		TextMessageHolder(View itemView, VideoStream stream, FragmentActivity activity) {
			super(itemView, stream);
			this.activity = activity;
		}

		@Override
		void bind(VideoStreamTextMessage message) {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			ForegroundColorSpan nickSpan = new ForegroundColorSpan(ColorUtils.getColorByNick(message.nick));
			builder.append(MessageBuilder.build(activity, message.nick, IRichTextInteractor.BuildType.SMILES));
			// The span is set before the suffix and text are added, so it covers only the nick.
			// Because it is EXCLUSIVE_EXCLUSIVE, it does not grow when text is appended at its
			// end.
			builder.setSpan(nickSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(SUFFIX);

			builder.append(MessageBuilder.build(activity, message.text, IRichTextInteractor.BuildType.SMILES));

			((TextView) itemView).setText(builder);
			// Holders are recycled, so the else branch clears any listener left from an earlier
			// binding.
			if (this.stream != null) {
				itemView.setOnClickListener((v) -> {
					// The user is looked up when the row is tapped, not when it is bound.
					UserInfo user = Components.getUserStorageComponent().getUser(message.userId);
					StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(activity, user, stream);
				});
			} else {
				itemView.setOnClickListener(null);
			}
		}
	}

	private static class UserInfoMessageHolder extends VideoStreamChatMessageHolder<VideoStreamUserInfoMessage> {

		private FragmentActivity activity;

		private UserInfoMessageHolder(View itemView, VideoStream stream, FragmentActivity activity) {
			super(itemView, stream);
			this.activity = activity;
		}

		@Override
		void bind(VideoStreamUserInfoMessage message) {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			ForegroundColorSpan nickSpan = new ForegroundColorSpan(ColorUtils.getColorByNick(message.nick));

			builder.append(MessageBuilder.Companion.build(activity, message.nick, IRichTextInteractor.BuildType.SMILES));
			int nickEnd = builder.length();
			// The nick gets its colour only when colorizeNick is set. Otherwise the text colour
			// below also covers the nick.
			if (message.colorizeNick) {
				builder.setSpan(nickSpan, 0, nickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			builder.append(" ");
			// textColor is a colour resource id and is resolved through the row's context.
			ForegroundColorSpan textColorSpan = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), message.textColor));
			builder.append(message.text);
			// Example: nick "Ann" (3 chars) and text "joined" give a length of 10. With
			// colorizeNick set, the nick span covers 0 to 3 and the text span covers 3 to 10,
			// space included. Without it, the text span covers 0 to 10.
			int textStart = message.colorizeNick ? nickEnd : 0;
			builder.setSpan(textColorSpan, textStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			((TextView) itemView).setText(builder);

			// The commentator menu opens only when the stream exists and the message is marked
			// clickable. Otherwise the recycled listener is cleared.
			if (this.stream != null && message.clickable) {
				itemView.setOnClickListener((v) -> {
					UserInfo user = Components.getUserStorageComponent().getUser(message.userId);
					StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(activity, user, stream);
				});
			} else {
				itemView.setOnClickListener(null);
			}
		}
	}

	/**
	 * Shows a system notice using the message's text, icon, background and colour. Two special
	 * ids, -1 and -2, turn the row into an interactive prompt.
	 */
	private static class SystemMessageHolder extends VideoStreamChatMessageHolder<VideoStreamSystemMessage> {

		private final UserInfo hoster;
		private final FragmentManager fragmentManager;

		SystemMessageHolder(View itemView, VideoStream stream, UserInfo hoster, FragmentManager fragmentManager) {
			super(itemView, stream);
			this.hoster = hoster;
			this.fragmentManager = fragmentManager;
		}

		@Override
		void bind(VideoStreamSystemMessage message) {
			TextView systemMessageTextView = (TextView) itemView;
			systemMessageTextView.setText(message.text);
			systemMessageTextView.setCompoundDrawablesWithIntrinsicBounds(message.leftDrawableRes, 0, 0, 0);
			systemMessageTextView.setBackgroundResource(message.bgRes);
			systemMessageTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), message.textColor));
			// Cleared first because only the prompt branches set a listener, and a recycled row
			// must not keep an old one.
			systemMessageTextView.setOnClickListener(null);

			// -1: subscription prompt, -2: share prompt
			if (-1L == message.fakeId) {
				// The hoster's state is read at bind time. An already-subscribed hoster gets the
				// confirmation look instead of the prompt.
				if (hoster.getSubscribeState() == UserInfo.SubscriptionType.UNSUBSCRIBED) {
					bindUnsubscribedState(systemMessageTextView);
				} else {
					bindSubscribedState(systemMessageTextView);
				}
			} else if (-2L == message.fakeId) {
				systemMessageTextView.setOnClickListener(v -> {
					IVideoStreamNavigator videoStreamNavigator = Components.getVideoStreamNavigator();
					// If no navigator is available, the tap does nothing.
					if (videoStreamNavigator != null) {
						videoStreamNavigator.share(fragmentManager, stream.getId());
					}
				});
			}
		}

		/**
		 * Replaces the text and icon that bind just set from the message.
		 */
		private void bindUnsubscribedState(TextView systemMessageTextView) {
			systemMessageTextView.setText(L10n.localize("streaming_subscribe_on_streamer"));
			systemMessageTextView.setCompoundDrawablesWithIntrinsicBounds(drug.vokrug.R.drawable.ic_stream_follow_no_bg, 0, 0, 0);
			systemMessageTextView.setOnClickListener(v -> {
				// Updates the hoster first, then switches this row to the subscribed look at once
				// rather than waiting for a rebind. The tapped view is this same TextView.
				hoster.setSubscribeState(true, false);
				bindSubscribedState((TextView) v);
			});
		}

		void bindSubscribedState(TextView systemMessageTextView) {
			systemMessageTextView.setText(L10n.localize("streaming_subscribed"));
			systemMessageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			// Removing the listener makes any further tap do nothing.
			systemMessageTextView.setOnClickListener(null);
		}
	}
}
