/*
 * Asks the server for the current state of a stream shared in a chat and applies the answer to
 * that share message. The constructor sends the stream id. parseAnswer refreshes the stream when
 * the server returns it and marks the message as existing or not. It then tells the message
 * storage that both the chat and the message changed.
 */
package drug.vokrug.system.video.commands;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.chat.ShareStreamMessage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;

public class GetVideoStream extends Command {

    private final ShareStreamMessage message;

    public GetVideoStream(ShareStreamMessage message) {
        super(222);
        addParam(message.getStream().getId());
        this.message = message;
    }

    @Override
    protected void parseAnswer(final long tag, final Object[] answer) {
        // Answers with fewer than two elements are ignored: the state is not changed and no
        // listener is notified.
        if (answer.length >= 2) {
            int pos = 0;
            if (answer[pos] != null) {
                final UserInfoFactory uif = UserInfoFactory.getInstance();
                {
                    // The first element, when present, is an array of user records, each passed
                    // through the user factory.
                    final ICollection[] tmp = (ICollection[]) answer[pos];
                    if (tmp.length > 0) {
                        final Long[] parts = new Long[tmp.length];
                        for (int i = 0; i < tmp.length; ++i) {
                            parts[i] = uif.getUser(tmp[i]).getId();
                        }
                    }
                }
            }

            pos++;
            // A null second element means there is no stream, so the message is marked NOT_EXIST
            // instead of being updated.
            if (answer[pos] != null) {
                message.getStream().updateFromServer((Object[]) answer[pos]);
                message.setShareStreamState(ShareStreamMessage.ShareStreamState.EXIST);
            } else {
                message.setShareStreamState(ShareStreamMessage.ShareStreamState.NOT_EXIST);
            }

            final MessageStorageComponent messageStorageComponent = Components.getMessageStorageComponent();
            messageStorageComponent.notifyChatChanged(message.getChatId(), MessageStorageComponent.ChatChangedType.CHAT_INFO_RECEIVED);
            // The chat notice is sent on the current thread, while the message change is posted to
            // the UI thread.
            ThreadingUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    messageStorageComponent.notifyMessageChanged(message.getChatId(), message, MessageStorageComponent.MessageChangeEvent.DATA_LOADED);
                }
            });
        }
    }
}
