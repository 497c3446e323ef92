/*
 * Sends command 210 as a viewer, with the stream id and a watch action packed into one Long array,
 * and applies the answer. A non-null data[0] refreshes the stream. Depending on the action, it
 * also sets the comment permission, the hoster's subscription data and the stream token. A null
 * data[0] carries an error code. Answers shorter than two elements are ignored and trigger no
 * notification.
 */
package drug.vokrug.system.video.commands;

import androidx.annotation.IntDef;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.video.VideoStream;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ManageViewingVideoStream extends Command {

    public static final int LEAVE   = 0;
    public static final int JOIN    = 1;
    public static final int WATCHING    = 2;
    public static final int LIKE    = 3;
    public static final int COMMENT = 4;
    public static final int RELOGIN_SUBSCRIBE = 5;

    private static final Long STREAM_FINISHED_ERROR = 1L;

    /**
     * This is a source-retention IntDef, so lint checks that only these six values are passed and
     * nothing is enforced at run time.
     */
    @IntDef(value = {LEAVE, JOIN, WATCHING, LIKE, COMMENT, RELOGIN_SUBSCRIBE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchCommandType {
    }

    private VideoStream videoStream;
    @WatchCommandType
    private final int action;

    public ManageViewingVideoStream(VideoStream videoStream, @WatchCommandType int action) {
        super(210, Components.getCommandQueueComponent());
        this.videoStream = videoStream;
        this.action = action;

        addParam(new Long[]{videoStream.getId(), (long) action});
    }

    @Override
    public void parseAnswer(long requestId, Object[] data) {
        if (data.length >= 2) {
            if (data[0] != null) {
                videoStream.updateFromServer((Object[]) data[0]);

                switch (action) {
                    case JOIN: {
                        Boolean[] answers = (Boolean[]) data[1];
                        // JOIN answer layout: data[1] holds the text-restricted and subscribed
                        // flags, data[2] the hoster's subscriber count, and data[3] the stream id
                        // and token. With fewer than two flags, none of these is applied.
                        if (answers.length >= 2) {
                            boolean isTextRestricted = answers[0];
                            videoStream.setCanComment(!isTextRestricted);
                            // The hoster id comes from the stream that data[0] has just refreshed.
                            long hosterId = videoStream.getHosterId();

                            UsersRepository userStorage = Components.getUserStorageComponent();
                            if (userStorage != null) {
                                UserInfo hoster = userStorage.getUser(hosterId);
                                hoster.setSubscribeState(answers[1], true);
                                hoster.setSubscribersCount((Long)data[2]);
                            }

                            String[] text = (String[]) data[3];
                            videoStream.setStreamId(text[0]);
                            videoStream.setToken(text[1]);
                        }
                        break;
                    }
                    // These three actions answer with a single text-restricted flag. LEAVE and
                    // RELOGIN_SUBSCRIBE only refresh the stream.
                    case WATCHING:
                    case LIKE:
                    case COMMENT:
                        Boolean isTextRestricted = (Boolean) data[1];
                        videoStream.setCanComment(!isTextRestricted);
                        break;
                }
            } else {
                Long errorCode = (Long)data[1];
                // Code 1 marks the stream as finished with streaming state 1. Other codes change
                // nothing but still notify.
                if (STREAM_FINISHED_ERROR.equals(errorCode)) {
                    videoStream.setStreamingState(1);
                }
            }
            videoStream.notifyChanged();
        }
    }
}
