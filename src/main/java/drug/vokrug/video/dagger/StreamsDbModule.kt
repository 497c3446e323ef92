/*
 * Builds the per-user streams database and exposes each of its DAOs for injection, along with the
 * complaint use-case binding. The database is created once per user-scoped component. Every DAO
 * provider takes that same instance, so all DAOs read and write one shared store.
 */
package drug.vokrug.video.dagger

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.data.local.StreamAuthDao
import drug.vokrug.video.data.local.StreamAvailableGiftsDao
import drug.vokrug.video.data.local.StreamChatDao
import drug.vokrug.video.data.local.StreamGiftListDao
import drug.vokrug.video.data.local.StreamHosterInfoDao
import drug.vokrug.video.data.local.StreamInfoDao
import drug.vokrug.video.data.local.StreamInfoMessagesDao
import drug.vokrug.video.data.local.StreamPaidDao
import drug.vokrug.video.data.local.StreamPaidRatingDao
import drug.vokrug.video.data.local.StreamsDataBase
import drug.vokrug.video.data.local.StreamsListDao
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases
import drug.vokrug.video.domain.VideoStreamComplaintUseCases

@Module
class StreamsDbModule {

    /**
     * Room.inMemoryDatabaseBuilder keeps the tables in memory only, so nothing is written to disk.
     * All stored stream data disappears when the process ends or when the user component and its
     * database are discarded, and a new user component starts empty.
     */
    @Provides
    @UserScope
    fun provideStreamDataBase(context: Context): StreamsDataBase =
        Room
            .inMemoryDatabaseBuilder(
                context,
                StreamsDataBase::class.java
            )
            .build()

    /**
     * Each DAO is also cached per user scope and is obtained from the database object above, so it
     * stays tied to that single database.
     */
    @Provides
    @UserScope
    fun provideStreamAuthDao(db: StreamsDataBase): StreamAuthDao = db.streamAuthDao()

    @Provides
    @UserScope
    fun provideStreamInfoDao(db: StreamsDataBase): StreamInfoDao = db.streamInfoDao()

    @Provides
    @UserScope
    fun provideStreamHosterInfoDao(db: StreamsDataBase): StreamHosterInfoDao = db.streamHosterInfoDao()

    @Provides
    @UserScope
    fun provideStreamChatDao(db: StreamsDataBase): StreamChatDao = db.streamChatDao()

    @Provides
    @UserScope
    fun provideStreamListDao(db: StreamsDataBase): StreamsListDao = db.streamListDao()

    @Provides
    @UserScope
    fun provideStreamGiftListDao(db: StreamsDataBase): StreamGiftListDao = db.streamGiftListDao()

    @Provides
    @UserScope
    fun provideStreamAvailableGiftListDao(db: StreamsDataBase): StreamAvailableGiftsDao = db.streamAvailableGiftsDao()

    @Provides
    @UserScope
    fun provideStreamPaidDao(db: StreamsDataBase): StreamPaidDao = db.streamPaidDao()

    @Provides
    @UserScope
    fun provideStreamPaidRatingDao(db: StreamsDataBase): StreamPaidRatingDao = db.streamPaidRatingDao()

    @Provides
    @UserScope
    fun provideStreamInfoMessagesDao(db: StreamsDataBase): StreamInfoMessagesDao = db.streamInfoMessagesDao()

    /**
     * Returns its argument unchanged, which works like a Binds method but caches the result per
     * user scope.
     */
    @Provides
    @UserScope
    fun provideStreamComplaintUseCases(useCases: VideoStreamComplaintUseCases): IVideoStreamComplaintUseCases = useCases
}
