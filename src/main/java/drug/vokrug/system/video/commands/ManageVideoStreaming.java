/*
 * Sends command 209 with a stream id and an action code for the user's own broadcast, then applies
 * the server's answer to that VideoStream. A STOP answer carries the unique viewer count. Any
 * other answer carries either stream data in data[0] plus an action-specific value in data[1], or
 * a null data[0] and an error code in data[1]. Each answer that is handled ends with notifyChanged
 * so observers refresh.
 */
package drug.vokrug.system.video.commands;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.video.VideoStream;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public class ManageVideoStreaming extends Command {
    public static final Long INIT           = 1L;
    public static final Long CONTINUE       = 2L;
    public static final Long STOP           = 0L;
    public static final Long BAN_COMMENTATOR= 3L;
    public static final Long RELOGIN_SUBSCRIBE = 4L;

    /**
     * Error codes reuse the numeric values of INIT and CONTINUE: code 1 becomes stream error 1 and
     * code 2 becomes stream error 2.
     */
    private static final Long RESTRICTION_ERROR     = INIT;
    private static final Long NOT_FOUND_ERROR       = CONTINUE;

    private final VideoStream videoStream;
    private final long action;

    public ManageVideoStreaming(VideoStream videoStream, Long action) {
        super(209, Components.getCommandQueueComponent());
        this.videoStream = videoStream;
        this.action = action;
        addParam(videoStream.getId());
        addParam(action);
    }

    @Override
    public void parseAnswer(long requestId, Object[] data) {
        // The primitive action is compared by value with the boxed constants, because the
        // constants are unboxed.
        if (action == STOP) {
            Long uniqueViewsCount = (Long)data[0];
            videoStream.setUniqueViewersCount(uniqueViewsCount);
            videoStream.notifyChanged();
        } else {
            if (data[0] != null) {
                videoStream.updateFromServer((Object[]) data[0]);

                if (action == INIT) {
                    // For INIT, data[1] is a two-string array with the stream id first and then
                    // the token.
                    String[] text = (String[])data[1];
                    videoStream.setStreamId(text[0]);
                    videoStream.setToken(text[1]);
                }

                if (action == CONTINUE) {
                    // For CONTINUE, the first element of the data[1] collection is the earned coin
                    // balance. An empty collection or missing use cases skips the update.
                    ICollection messageToken = (ICollection) data[1];
                    Iterator iterator = messageToken.iterator();
                    if (iterator.hasNext()) {
                        Long earnedCoinsBalance = (Long) iterator.next();
                        IVideoStreamUseCases useCases = Components.getVideoStreamsUseCases();
                        if (useCases != null) {
                            useCases.updateEarnedCoinsBalance(videoStream.getId(), earnedCoinsBalance);
                        }
                    }
                }

                videoStream.notifyChanged();
            }
            else if (data.length >= 2) {
                Long errorCode = (Long)data[1];
                if (RESTRICTION_ERROR.equals(errorCode)) {
                    videoStream.setError(1);
                }
                else if (NOT_FOUND_ERROR.equals(errorCode)) {
                    videoStream.setError(2);
                }
                // Any other code sets no error but still notifies.
                videoStream.notifyChanged();
            }
        }

    }
}
