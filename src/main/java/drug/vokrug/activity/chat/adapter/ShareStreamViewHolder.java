/*
 * Shows a shared live stream message in a chat bubble, incoming or outgoing. The constructor fixes
 * the bubble style, and onBind fills in text and time, then switches on the share state. While
 * LOADING, or when the stream no longer exists, a placeholder image replaces the streamer avatar.
 * When the stream exists, the button opens the stream viewer and the streamer's avatar is shown. A
 * missing stream sends the button to the streams page instead.
 */
package drug.vokrug.activity.chat.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.PageFactory;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.material.video.StreamViewerActivity;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ShareStreamMessage;
import drug.vokrug.utils.ChatBubbleDrawable;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.views.shape.AvatarView;

import mvp.R;

public class ShareStreamViewHolder extends MessageViewHolder<ShareStreamMessage> {

    private TextView text;
    private ConstraintLayout bubble;
    private TextView time;
    private AvatarView streamerAvatar;
    private ImageView streamEndImage;
    private TextView textButton;

    ShareStreamViewHolder(View itemView, Chat chat, boolean isIncome) {
        super(itemView, chat);

        text = (TextView) itemView.findViewById(R.id.text);
        bubble = (ConstraintLayout) itemView.findViewById(drug.vokrug.R.id.bubble);
        time = (TextView) itemView.findViewById(drug.vokrug.R.id.time);
        streamerAvatar = (AvatarView) itemView.findViewById(drug.vokrug.R.id.streamer_avatar);
        streamEndImage = (ImageView) itemView.findViewById(drug.vokrug.R.id.stream_end_avatar);

        Context c = bubble.getContext();
        bubble.setBackground(isIncome ? ChatBubbleDrawable.createIncome(c) : ChatBubbleDrawable.createOutcome(c));
        // The software layer type draws the bubble background without hardware acceleration.
        bubble.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 0xCC000000 is black at alpha 204 of 255, about 80 percent opacity.
        text.setTextColor(0xCC000000);

        textButton = (TextView) itemView.findViewById(drug.vokrug.R.id.button);
    }

    @Override
    protected void onBind(ChatItem item) {
        super.onBind(item);

        CharSequence mes = getMessage().getTextForChatWindow(getActivity());
        text.setText(mes);

        time.setText(StringUtils.getTime(getMessage().getServerTime(), true));

        ShareStreamMessage.ShareStreamState state = getMessage().getShareStreamState();

        switch (state) {
            case LOADING:
                // LOADING sets neither button text nor listener, so the button keeps whatever the
                // last bind of this holder gave it. INVISIBLE rather than GONE keeps the avatar's
                // space, so the layout does not shift between states.
                streamerAvatar.setVisibility(View.INVISIBLE);
                streamEndImage.setVisibility(View.VISIBLE);
                break;
            case EXIST:
                textButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getMessage() is read at click time, so the click uses the message bound
                        // then, not the one bound when the listener was made.
                        StreamViewerActivity.start(getActivity(), getMessage().getStream());
                    }
                });
                UserInfo streamer = Components.getUserStorageComponent().getUser(getMessage().getStream().getHosterId());
                streamerAvatar.showUser(streamer);

                streamerAvatar.setVisibility(View.VISIBLE);
                streamEndImage.setVisibility(View.INVISIBLE);
                textButton.setText(L10n.localize("streaming_join"));

                break;
            case NOT_EXIST:
                textButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PageFactory.showPage("Streams", getActivity());
                    }
                });

                streamerAvatar.setVisibility(View.INVISIBLE);
                streamEndImage.setVisibility(View.VISIBLE);
                textButton.setText(L10n.localize("streaming_all_streams"));
        }

        // Redraws the bubble after its contents changed.
        bubble.invalidate();
    }

}
