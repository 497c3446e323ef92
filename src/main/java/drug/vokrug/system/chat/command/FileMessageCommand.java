/*
 * Sends one chunk of a photo message upload as command 137 and reacts to two kinds of server
 * reply. The synchronous answer in onResult records the server chat id and maps a result code to
 * the chunk listener, which lets the uploader continue, stop or report why. A later pushed reply
 * in onReceived either links the local message to its server id, or shows an error dialog and
 * deletes the pending message from storage. Both paths identify the message by its unique id.
 */
package drug.vokrug.system.chat.command;

import android.util.Log;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.command.CommandListener;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.IFileUploader;

public class FileMessageCommand extends CommandListener {

    private IFileUploader.IChunkCommandListener chunkListener;
    private PhotoMessage photoMessage;
    private Long chatId;

    /**
     * Adds no parameters, and chunkListener, photoMessage and chatId stay null; onReceived uses
     * none of them.
     */
    public FileMessageCommand() {
        super(137);
    }

    public FileMessageCommand(Chat chat, int chunkNumber, int chunkSize, byte[] data, IFileUploader.IChunkCommandListener chunkListener, PhotoMessage message) {
        super(137);
        this.chunkListener = chunkListener;
        photoMessage = message;
        addParam(chat.getTarget());
        // Chunk index, chunk size and total file size travel together as one Long array. For
        // example, chunk 2 of 4096 bytes from a 10000-byte file is sent as {2, 4096, 10000}.
        addParam(new Long[]{(long) chunkNumber, (long) chunkSize, message.getFileSize()});
        addParam(message.getUniqueId());
        addParam(data);

        // Kept so the synchronous answer can replace this local chat id with the server's.
        chatId = chat.getId();
    }

    @Override
    public void onReceived(Object[] argv) {
        // The code arrives boxed as a Long; the double cast unboxes it before narrowing to int.
        int resultCode = (int) (long) (Long) (argv[0]);
        Log.d("FileMessageCommand", "received: " + resultCode);
        Long uniqueId = (Long) (argv[1]);
        // Nothing is updated while no current user is set.
        if (UserInfoStorage.getCurrentUser2() == null) return;
        MessageStorageComponent storage = MessageStorageComponent.get();
        switch (resultCode) {
            // Code 3 carries the stored message in argv[3], and its server id replaces the
            // temporary unique id in storage. Codes not listed here are ignored.
            case 3:
                PhotoMessage message = (PhotoMessage) Message.parse(argv[3]);
                if (message != null) {
                    storage.updateUniqueMessageId(uniqueId, message.getServerId());
                }
                break;
            // Codes 4, 6, 8 and 7 all remove the pending message; only the dialog text differs.
            case 4:
            case 6:
            case 8:
                showPhotoFailedDialog();
                storage.deleteUnique(uniqueId);
                break;
            case 7:
                showMessageNotSentDialog();
                storage.deleteUnique(uniqueId);
                break;
        }

    }

    public static void showPhotoFailedDialog() {
        DialogBuilder.showAlert("photo_message_failed", 0);
    }
    public static void showMessageNotSentDialog() {
        DialogBuilder.showAlert("message_not_sent_ignore", 0);
    }

    @Override
    protected void onResult(long time, Object[] argv) {
        int resultCode = (int) (long) (Long) argv[0];
        Log.d("FileMessageCommand", "sync answer: "+resultCode);
        Long uniqueId = (Long)argv[1];
        Long serverChatId = (Long) argv[2];
        // Runs before the code is checked, so the chat id is updated even when the chunk failed.
        MessageStorageComponent.get().updateChatId(chatId, serverChatId);
        switch (resultCode) {
            // Codes 0 and 1 both accept the chunk, first adopting any new unique id from the
            // server. Codes not listed leave the listener uncalled.
            case 0:
                applyUniqueId(uniqueId);
                chunkListener.onChunkAccepted();
                break;
            case 1:
                applyUniqueId(uniqueId);
                chunkListener.onChunkAccepted();
                break;
            case 2:
                chunkListener.onFailed();
                break;
            case 5:
            case 6:
                chunkListener.onChatUnavailable();
                break;
            case 7:
                chunkListener.onIgnored();
                break;
            case 9:
                chunkListener.onBalanceRequired();
                break;
        }

    }

    /**
     * Skips null or unchanged ids. The in-memory message always takes the new id. Storage and the
     * saved id are updated only while a user is logged in.
     */
    private void applyUniqueId(Long uniqueId) {
        if (uniqueId == null || uniqueId.equals(photoMessage.getUniqueId())) return;
        photoMessage.setUniqueId(uniqueId);
        if (UserInfoStorage.getCurrentUser2() != null) {
            MessageStorageComponent.get().updateUniqueOfMessage(photoMessage.getLocalId(), uniqueId);
            photoMessage.setSavedUniqueId(uniqueId);
        }
    }
}
