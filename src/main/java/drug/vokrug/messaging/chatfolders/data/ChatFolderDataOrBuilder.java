/*
 * Read-only accessors shared by a chat folder protobuf-lite message and its builder: id, index,
 * name, type id.
 */
package drug.vokrug.messaging.chatfolders.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatFolderDataOrBuilder extends
        MessageLiteOrBuilder {

    long getId();

    int getIndex();

    String getName();

    ByteString getNameBytes();

    long getTypeId();
}
