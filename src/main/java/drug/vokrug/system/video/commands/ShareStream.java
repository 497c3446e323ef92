/*
 * Shares a video stream into a chat. createAndSend resolves the chat, creates a share message,
 * sends it to the server, stores it locally and shows a toast. The server answer then either
 * confirms the stored message with its server id and time or deletes it.
 */
package drug.vokrug.system.video.commands;

import android.util.Log;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ShareStreamMessage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.utils.DialogBuilder;

public class ShareStream extends Command {
    private final ShareStreamMessage message;

    /**
     * peerId is read as a chat id when isChatId is true and as a user id otherwise; if no chat is
     * found, nothing is sent or stored and no toast appears.
     */
    public static void createAndSend(long peerId, boolean isChatId, VideoStream stream) {
        final MessageStorageComponent messageFactory = Components.getMessageStorageComponent();
        Chat chat;
        if (isChatId) {
            chat = messageFactory.getChat(peerId);
        } else {
            chat = messageFactory.getDialogWithUser(peerId);
        }
        if (chat != null) {
            ShareStreamMessage message = new ShareStreamMessage(chat.getChatId(), Components.getCurrentUser().getId(), null, null, stream, ShareStreamMessage.ShareStreamState.EXIST);
            new ShareStream(message).send();
            messageFactory.addMessage(message);
            DialogBuilder.showToastLong("streaming_share_sent");
        }
    }

    private ShareStream(ShareStreamMessage message) {
        super(221);
        this.message = message;
        addParam(message.getChat().getPeerParam());
        // The server time and stream id go together as one array after the chat's peer parameter.
        addParam(new Long[]{message.getServerTime(), message.getStream().getId()});
    }

    @Override
    protected void parseAnswer(long tag, Object[] answer) {
        Log.e("MessageSendCommand", "answer!");

        // Without a current user or a message, the answer is dropped.
        if (Components.getCurrentUser() == null)
            return;

        if (message == null)
            return;

        final MessageStorageComponent messageStorageComponent = Components.getMessageStorageComponent();
        // Answers with fewer than three elements change nothing.
        if (answer.length >= 3) {
            int pos = 0;
            Long messId = (Long) answer[pos++];
            Long srvTime = (Long) answer[pos++];

            // A null message id means the server did not accept the share, so the local copy added
            // in createAndSend is removed.
            if (messId == null) {
                messageStorageComponent.deleteMessage(message);
            } else {
                // The third element is the unique value passed along when confirming the stored
                // message.
                Long unique = (Long) answer[pos];
                messageStorageComponent.confirmChatMessage(message.getChatId(), unique, message, messId, srvTime);
            }
        }
    }
}
