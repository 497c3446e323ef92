/*
 * Holds the schema of ChatsDataBase as data. It passes that schema to EntitySchemaDelegate
 * together with version 5, an identity string, the entity package and the database's
 * invalidation-tracker setup.
 */
package dbdelegates;

import dbsupport.EntitySchemaDelegate;
import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase_Impl;

/** Schema of ChatsDataBase (version 5), as its entities declare it: the chat_text_messages and message_to_top tables. */
public final class ChatsDataBaseOpenHelperDelegate extends EntitySchemaDelegate {
    /**
     * Each row gives the table name and its CREATE statement, then one entry per column: name, SQL
     * type, whether it is NOT NULL, and its primary-key position (0 when not in the key). These
     * entries match the CREATE statement; for example, link is false because it is the only
     * nullable column.
     */
    private static final Object[][] TABLES = {
        {"chat_text_messages", "CREATE TABLE IF NOT EXISTS `chat_text_messages` (`id` INTEGER NOT NULL, `peerType` INTEGER NOT NULL, `peerId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `messagesTtl` INTEGER NOT NULL, `text` TEXT NOT NULL, `link` TEXT, `answer` TEXT NOT NULL, `to_top` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", true, 1}, {"peerType", "INTEGER", true, 0}, {"peerId", "INTEGER", true, 0}, {"senderId", "INTEGER", true, 0}, {"time", "INTEGER", true, 0}, {"messagesTtl", "INTEGER", true, 0}, {"text", "TEXT", true, 0}, {"link", "TEXT", false, 0}, {"answer", "TEXT", true, 0}, {"to_top", "INTEGER", true, 0}}},
        {"message_to_top", "CREATE TABLE IF NOT EXISTS `message_to_top` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL)",
            new Object[][] {{"id", "INTEGER", true, 1}, {"message_id", "INTEGER", true, 0}, {"chatId", "INTEGER", true, 0}}},
    };

    public ChatsDataBaseOpenHelperDelegate(ChatsDataBase_Impl database) {
        super(5, "87d74ed92fa55759212a1e7459ff6d85", "drug.vokrug.messaging.chat.data.messages.local", TABLES, database::initInvalidationTracker);
    }
}
