/*
 * Declares the Room database that stores unsent chat text messages and message-to-top intents at
 * schema version 5 and hands out one DAO for each. The companion object holds the hand-written SQL
 * migrations that upgrade older on-device schemas step by step, from version 1 up to 4.
 */
package drug.vokrug.messaging.chat.data.messages.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao
import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity

@Database(
    entities = [
        UnsentChatTextMessageEntity::class,
        NextMessageToTopIntentEntity::class
    ],
    version = 5
)
abstract class ChatsDataBase : RoomDatabase() {
    abstract fun chatTextDao(): ChatTextDao
    abstract fun messageToTopIntentDao(): MessageToTopIntentDao

    companion object {
        /**
         * Adding a NOT NULL column needs a default so existing rows stay valid. Every message
         * already stored gets the string form of AnswerType.IN_PROGRESS.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE chat_text_messages ADD COLUMN answer TEXT DEFAULT '${AnswerType.IN_PROGRESS}' NOT NULL"
                )
            }
        }

        /**
         * Existing messages get to_top = 0. The new table's DDL must match what Room expects for
         * its entity, or Room's schema validation fails when the database opens.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE chat_text_messages ADD COLUMN to_top INTEGER DEFAULT 0 NOT NULL"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS message_to_top (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * Rows already in message_to_top get message_id 0, because the NOT NULL column needs a
         * value.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE message_to_top ADD COLUMN message_id INTEGER DEFAULT 0 NOT NULL"
                )
            }
        }
    }
}
