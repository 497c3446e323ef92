/*
 * Handles server pushes of live events for one stream. Each push names a stream id in params[0]
 * and a batch of event records in params[1]. Every record is read as user id, nick, type, payload
 * and user data. Text comments are collected and handed over in one addMessageList call after the
 * batch. Paid events, the finish state and info lines go to the stream as each record is read.
 */
package drug.vokrug.system.video.commands;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.video.VideoStream;
import drug.vokrug.video.presentation.VideoStreamViewModel;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.videostreams.VideoStreamMessage;
import drug.vokrug.videostreams.VideoStreamPaid;
import drug.vokrug.videostreams.VideoStreamTextMessage;

import java.util.LinkedList;
import java.util.List;

public class StreamUpdateCommandListener implements ICommandListener {

    private final VideoStream stream;

    /**
     * Event type codes, as sent by the server in the third field of each record.
     */
    private static final int COMMENT                = 0;
    private static final int SUPER_LIKE             = 1;
    private static final int GIFT                   = 2;
    private static final int STREAM_FINISHED        = 3;
    public  static final int NEW_WATCHER            = 4;
    public  static final int NEW_SUBSCRIBER         = 5;
    public  static final int BLOCKED                = 6;

    /**
     * Fetched once when the listener is created, and used to update the earned balance when the
     * stream finishes.
     */
    private final IVideoStreamUseCases videoStreamUseCases = Components.getVideoStreamsUseCases();

    public StreamUpdateCommandListener(VideoStream stream){
        this.stream = stream;
    }


    @Override
    public void commandReceived(Long requestId, Object[] params) {
        Long values[] = (Long[]) params[0];
        Long streamId = values[0];
        // Pushes for any other stream are dropped.
        if (streamId != stream.getId()) {
            return;
        }

        CurrentUserInfo user = Components.getCurrentUser();

        ICollection[] data = (ICollection[]) params[1];
        List<VideoStreamMessage> infoList = new LinkedList<>();

        for (ICollection message : data) {
            Iterator iterator = message.iterator();
            Long userId = (Long) iterator.next();
            String nick = (String) iterator.next();
            int messageType = ((Long) iterator.next()).intValue();
            // Despite its name, this is true when there is no current user or the sender is
            // someone else. As a result, the user's own comments and watcher and subscriber events
            // are skipped.
            boolean isMessageFromMe = user == null || !user.getId().equals(userId);
            // The fourth field depends on the type: comment text, a gift's Long value, or a
            // collection sent when the stream finishes.
            Object messageText = iterator.next();
            UserInfo receivedUser = UserInfoFactory.getInstance().getUser(iterator.next());
            switch (messageType) {
                case COMMENT:
                    if (isMessageFromMe) {
                        infoList.add(new VideoStreamTextMessage(userId, nick, (String)messageText));
                    }
                    break;
                // A super like has no payload, while a gift passes the fourth field as a Long.
                case SUPER_LIKE:
                    stream.addPaid(new VideoStreamPaid(userId, nick));
                    break;
                case GIFT:
                    stream.addPaid(new VideoStreamPaid(userId, nick, (Long)messageText));
                    break;
                case STREAM_FINISHED:
                    // Finishing sets streaming state 1. When a collection payload is present, the
                    // earned coin balance is updated from its first element.
                    stream.setStreamingState(1);
                    if (messageText != null) {
                        ICollection messageToken = (ICollection) messageText;
                        Iterator iterator1 = messageToken.iterator();
                        if (iterator1.hasNext()) {
                            Long earnedCoinsBalance = (Long) iterator1.next();
                            videoStreamUseCases.updateEarnedCoinsBalance(streamId, earnedCoinsBalance);
                        }
                    }
                    stream.notifyChanged();
                    break;
                case NEW_WATCHER:
                    if (isMessageFromMe) {
                        stream.addInfoMessage(VideoStreamViewModel.createWatcherInfo(receivedUser, nick));
                    }
                    break;
                case NEW_SUBSCRIBER:
                    if (isMessageFromMe) {
                        stream.addInfoMessage(VideoStreamViewModel.createSubscriberInfo(receivedUser, nick));
                    }
                    break;
                // Blocked notices are shown whoever sent them.
                case BLOCKED:
                    stream.addInfoMessage(VideoStreamViewModel.createBlockedUserInfo(receivedUser, nick));
                    break;
            }
        }
        // A batch with no comments from other users adds no message list.
        if (!infoList.isEmpty()) {
            stream.addMessageList(infoList);
        }
    }

    @Override
    public void timeout() {

    }
}
