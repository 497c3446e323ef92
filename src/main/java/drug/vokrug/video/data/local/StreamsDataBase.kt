/*
 * Declares the Room database for stream data by listing its ten entity classes and exposing one
 * abstract getter per DAO, which Room's generated subclass implements.
 */
package drug.vokrug.video.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Version 1 with exportSchema false means no schema JSON is written; changing any listed entity
 * without raising the version makes Room reject the existing database on open unless the builder
 * sets a migration or a destructive fallback.
 */
@Database(
    entities = [
        StreamInfoEntity::class,
        StreamAuthEntity::class,
        StreamPaidEntity::class,
        StreamPaidRatingEntity::class,
        StreamChatMessageEntity::class,
        StreamHosterInfoEntity::class,
        StreamInfoMessageEntity::class,
        StreamListElementEntity::class,
        StreamAvailableGiftEntity::class,
        StreamGiftListEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class StreamsDataBase: RoomDatabase() {
    abstract fun streamInfoDao(): StreamInfoDao
    abstract fun streamAuthDao(): StreamAuthDao
    abstract fun streamPaidDao(): StreamPaidDao
    abstract fun streamPaidRatingDao(): StreamPaidRatingDao
    abstract fun streamChatDao(): StreamChatDao
    abstract fun streamHosterInfoDao(): StreamHosterInfoDao
    abstract fun streamInfoMessagesDao(): StreamInfoMessagesDao
    abstract fun streamListDao(): StreamsListDao
    abstract fun streamAvailableGiftsDao(): StreamAvailableGiftsDao
    abstract fun streamGiftListDao(): StreamGiftListDao
}
