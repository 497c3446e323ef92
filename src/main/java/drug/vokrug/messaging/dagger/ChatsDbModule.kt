/*
 * Provides a per-user Room chat database and two DAOs read from it. The database is built once per
 * module instance and cached, and both DAO providers take that single database.
 */
package drug.vokrug.messaging.dagger

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao

@Module
class ChatsDbModule {

    companion object {

        const val CHAT_DB_NAME = "ChatDb"
    }

    /**
     * Holds the built database so later calls on this module return the same object instead of
     * building again.
     */
    private var dbInstance: ChatsDataBase? = null

    @UserScope
    @Provides
    fun provideChatsDataBase(context: Context): ChatsDataBase =
            dbInstance ?: synchronized(this) {
                // If a file named ChatDb already exists, Room gets its absolute path; otherwise it
                // gets the bare name, which Room resolves under the app's database directory.
                val dbName = if (context.getDatabasePath(CHAT_DB_NAME).exists())
                    context.getDatabasePath(CHAT_DB_NAME).absolutePath
                else
                    CHAT_DB_NAME

                Room.databaseBuilder(
                        context.applicationContext,
                        ChatsDataBase::class.java,
                        dbName
                ).addMigrations(
                        ChatsDataBase.MIGRATION_1_2,
                        ChatsDataBase.MIGRATION_2_3,
                        ChatsDataBase.MIGRATION_3_4
                ).fallbackToDestructiveMigration()
                        .build().also { dbInstance = it }
            }

    @UserScope
    @Provides
    fun provideChatTextDao(db: ChatsDataBase): ChatTextDao = db.chatTextDao()

    @UserScope
    @Provides
    fun provideMessageToTopIntentDao(db: ChatsDataBase): MessageToTopIntentDao = db.messageToTopIntentDao()
}
