/*
 * Read-only view of a protobuf message holding a list of chat folder entries, implemented by both
 * the message and its builder.
 */
package drug.vokrug.messaging.chatfolders.data;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ChatFoldersListDataOrBuilder extends
        MessageLiteOrBuilder {

    List<ChatFolderData> getFoldersList();

    ChatFolderData getFolders(int index);

    int getFoldersCount();
}
