/*
 * Feeds the live-stream chat list, choosing a holder by message class: system messages get their
 * own layout, while user-info and plain text messages share the message layout. Each incoming
 * batch is reversed and put in front of the rows already shown. Removals and updates find their
 * rows with indexOf. The hoster's UserInfo is fetched once in the constructor; system rows read it
 * to show either a subscribe prompt or a subscribed note.
 */
package drug.vokrug.activity.material.video;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.video.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.app.Components;
import drug.vokrug.drawable.ColorUtils;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.VideoStreamMessage;
import drug.vokrug.system.video.VideoStreamSystemMessage;
import drug.vokrug.system.video.VideoStreamTextMessage;
import drug.vokrug.system.video.VideoStreamUserInfoMessage;
import drug.vokrug.utils.MessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class VideoStreamChatAdapter extends RecyclerView.Adapter<VideoStreamChatMessageHolder> {

    private final VideoStream stream;
    private final FragmentActivity activity;
    private List<VideoStreamMessage> messages;
    private static final int COMMENT = 0;
    private static final int SYSTEM = 1;
    private static final int USER_INFO = 2;

    /**
     * Fetched once; its subscribe state is read again on every bind of a subscription-prompt row.
     */
    private UserInfo hoster;

    VideoStreamChatAdapter(VideoStream stream, FragmentActivity activity) {
        messages = new ArrayList<>();
        this.stream = stream;
        this.activity = activity;
        this.hoster = Components.getUserStorageComponent().getUser(stream.getHosterId());
    }

    @Override
    public VideoStreamChatMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SYSTEM:
                return new SystemMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_stream_chat_fragment_system_message, parent, false), stream, hoster);

            case USER_INFO:
                return new UserInfoMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_stream_chat_fragment_message, parent, false), stream, activity);
        }
        // COMMENT and any other view type get the text holder.
        return new TextMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_stream_chat_fragment_message, parent, false), stream, activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Messages that are neither system nor user-info are typed COMMENT and bound as
        // VideoStreamTextMessage, so they have to be text messages.
        VideoStreamMessage message = messages.get(position);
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
        holder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    void addAll(List<VideoStreamMessage> videoStreamMessages) {
        // Reverses the caller's list in place before inserting it at position 0. For example, a
        // batch [a, b, c] added above rows [x] gives [c, b, a, x].
        Collections.reverse(videoStreamMessages);
        messages.addAll(0, videoStreamMessages);
        notifyItemRangeInserted(0, videoStreamMessages.size());
    }

    void deleteAll(List<VideoStreamMessage> videoStreamMessages) {
        // Each row is removed and notified at its current index, so indices found later already
        // reflect earlier removals. Messages not in the list are skipped.
        for (VideoStreamMessage message : videoStreamMessages) {
            int index = messages.indexOf(message);
            if (index >= 0) {
                messages.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    void notifyItemsChanged(List<VideoStreamMessage> videoStreamMessages) {
        // Only messages still in the list are redrawn; others are ignored.
        for (VideoStreamMessage message : videoStreamMessages) {
            int index = messages.indexOf(message);
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }
    }

    private static class TextMessageHolder extends VideoStreamChatMessageHolder<VideoStreamTextMessage> {

        /**
         * Separates the nick from the message text.
         */
        private static final String SUFFIX = " ";
        private final FragmentActivity activity;

        TextMessageHolder(View itemView, VideoStream stream, FragmentActivity activity) {
            super(itemView, stream);
            this.activity = activity;
        }

        @Override
        void bind(VideoStreamTextMessage message) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ForegroundColorSpan fcs = new ForegroundColorSpan(ColorUtils.getColorByNick(message.nick));
            ssb.append(MessageBuilder.build(activity, message.nick, MessageBuilder.BuildType.SMILES));
            // The colour span covers only the nick. With EXCLUSIVE_EXCLUSIVE bounds, the separator
            // and text appended afterwards keep the default colour.
            ssb.setSpan(fcs, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(SUFFIX);
            ssb.append(MessageBuilder.build(activity, message.text, MessageBuilder.BuildType.SMILES));
            ((TextView) itemView).setText(ssb);

            // Holders are recycled, so the listener is set or cleared on every bind.
            if (stream != null) {
                itemView.setOnClickListener(v -> {
                    UserInfo commentator = Components.getUserStorageComponent().getUser(message.userId);
                    StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(activity, commentator, stream);
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

    private static class UserInfoMessageHolder extends VideoStreamChatMessageHolder<VideoStreamUserInfoMessage> {

        private FragmentActivity activity;

        private UserInfoMessageHolder(View view, VideoStream stream, FragmentActivity activity) {
            super(view, stream);
            this.activity = activity;
        }

        @Override
        void bind(VideoStreamUserInfoMessage message) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ForegroundColorSpan fcs = new ForegroundColorSpan(ColorUtils.getColorByNick(message.nick));
            ssb.append(MessageBuilder.build(activity, message.nick, MessageBuilder.BuildType.SMILES));
            // endPos marks where the nick ends, so the text span can start after it.
            int endPos = ssb.length();
            if(message.colorizeNick){
                ssb.setSpan(fcs, 0, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssb.append(" ");
            fcs = new ForegroundColorSpan(message.textColor);
            ssb.append(message.text);
            // With colorizeNick, textColor covers the space and the text. Without it, textColor
            // runs from 0 and colours the whole row, nick included.
            ssb.setSpan(fcs, message.colorizeNick? endPos:0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) itemView).setText(ssb);
            // Only clickable messages open the commentator menu; the listener is cleared
            // otherwise, because the view may be recycled.
            if (stream != null && message.clickable) {
                itemView.setOnClickListener(v -> {
                    UserInfo commentator = Components.getUserStorageComponent().getUser(message.userId);
                    StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(activity, commentator, stream);
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

    private static class SystemMessageHolder extends VideoStreamChatMessageHolder<VideoStreamSystemMessage> {

        private final UserInfo hoster;

        SystemMessageHolder(View view, VideoStream stream, UserInfo hoster) {
            super(view, stream);
            this.hoster = hoster;
        }

        @Override
        void bind(VideoStreamSystemMessage message) {
            TextView messageView = ((TextView) itemView);
            // The message's own text, drawable, background and colour are applied first. The
            // subscribe prompt below then replaces the text and drawable.
            messageView.setText(message.text);
            messageView.setCompoundDrawablesWithIntrinsicBounds(message.leftDrawableRes, 0, 0, 0);
            messageView.setBackgroundResource(message.bgRes);
            messageView.setTextColor(message.textColor);
            // Clears any listener left from a previous bind of this recycled view.
            messageView.setOnClickListener(null);

            // -1: subscription prompt, -2: share prompt
            if (-1L == message.fakeId) {
                // UNSUBSCRIBED shows the subscribe prompt; every other state shows the subscribed
                // note.
                if (hoster.getSubscribeState() == UserInfo.SubscriptionType.UNSUBSCRIBED) {
                    bindUnsubscribedState(messageView);
                } else {
                    bindSubscribedState(messageView);
                }
            } else if (-2L == message.fakeId) {
                messageView.setOnClickListener(v -> StreamBottomSheetsFactory.showShareStreamBottomSheet(v.getContext(), stream));
            }
        }

        private void bindUnsubscribedState(TextView messageView) {
            messageView.setText(L10n.localize("streaming_subscribe_on_streamer"));
            messageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stream_follow_no_bg, 0, 0, 0);
            messageView.setOnClickListener(v -> {
                // After marking the hoster as subscribed, the tapped row switches straight to the
                // subscribed look without waiting for a rebind.
                hoster.setSubscribeState(true, false);
                bindSubscribedState((TextView) v);
            });
        }

        /**
         * Removes the icon and the click action, so a subscribed row does nothing when tapped.
         */
        void bindSubscribedState(TextView messageView) {
            messageView.setText(L10n.localize("streaming_subscribed"));
            messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            messageView.setOnClickListener(null);
        }
    }
}
