/*
 * Holds the chat folder list schema; its extension registration leaves the given registry
 * unchanged.
 */
package drug.vokrug.messaging.chatfolders.data;

import com.google.protobuf.ExtensionRegistryLite;

public final class ChatFoldersListDataOuterClass {
    private ChatFoldersListDataOuterClass() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
