/*
 * Chat message that shares a video stream, whose displayed text depends on a mutable state. While
 * LOADING it shows nothing, when EXIST it shows the hoster's gendered "is streaming" line, and
 * when NOT_EXIST a "streaming is over" line. The state starts from the constructor and changes
 * only through setShareStreamState. Both the chat and main windows show the same text.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.video.VideoStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareStreamMessage extends Message {

    private final VideoStream stream;
    private ShareStreamState shareStreamState;

    public ShareStreamMessage(Long mid, Long chatId,
                              @Nullable Long parent, Long senderId,
                              VideoStream stream, ShareStreamState streamState) {
        super(mid, chatId, parent, senderId, MessageType.SHARE_STREAM);
        this.stream = stream;
        this.shareStreamState = streamState;
    }

    @NotNull
    @Override
    public CharSequence getTextForMainWindow(Context context) {
        switch (shareStreamState) {
            case LOADING:
                // An empty string is returned while loading, not a placeholder text.
                return "";
            case EXIST:
                // The hoster is looked up in user storage each time the text is built, so the line
                // reflects the nick and sex stored at render time.
                UserInfo hoster = Components.getUserStorageComponent().getUser(stream.getHosterId());
                return L10n.localizeSex("streaming_user_is_streaming", hoster.isMale(), hoster.getNick());
            case NOT_EXIST:
                return L10n.localize("streaming_is_over_message");
            default:
                return "";
        }
    }

    @NotNull
    @Override
    public CharSequence getTextForChatWindow(Context context) {
        // Delegates so that both windows always show identical, state-dependent text.
        return getTextForMainWindow(context);
    }

    public VideoStream getStream() {
        return stream;
    }

    public enum ShareStreamState {
        LOADING, EXIST, NOT_EXIST
    }

    public void setShareStreamState(ShareStreamState streamState) {
        this.shareStreamState = streamState;
    }

    public ShareStreamState getShareStreamState() {
        return shareStreamState;
    }
}
