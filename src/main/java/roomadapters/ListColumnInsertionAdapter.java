/*
 * A Room insertion adapter whose SQL and binding both switch on a mode fixed at construction. The
 * converters come from the DAO passed in. The column binding itself is done by the
 * EntityInsertionAdapterImpl helpers, which the update adapter shares.
 */
package roomadapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.video.data.local.SimpleTypeConverters;
import drug.vokrug.video.data.local.StreamGiftListDao_Impl;
import drug.vokrug.video.data.local.StreamGiftListEntity;
import drug.vokrug.video.data.local.StreamInfoDao_Impl;
import drug.vokrug.video.data.local.StreamInfoEntity;
import drug.vokrug.video.data.local.StreamsListDao_Impl;

/**
 * INSERT OR REPLACE of the entities with a list column, which goes through the owning DAO's
 * SimpleTypeConverters: mode 1 stream_gifts_list_by_type (StreamGiftListDao_Impl), 2 stream_info
 * (StreamInfoDao_Impl), 3 stream_info (StreamsListDao_Impl).
 */
public final class ListColumnInsertionAdapter<T> extends EntityInsertionAdapter<T> {
    private final SimpleTypeConverters converters;
    private final int mode;

    public ListColumnInsertionAdapter(Object dao, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        // Resolved once here, so every bind uses the converter instance of the DAO that made the
        // adapter.
        this.converters = convertersOf(dao);
    }

    /** The converters of one of the three DAOs that own a list column. */
    public static SimpleTypeConverters convertersOf(Object dao) {
        if (dao instanceof StreamGiftListDao_Impl) {
            return ((StreamGiftListDao_Impl) dao).__simpleTypeConverters;
        } else if (dao instanceof StreamInfoDao_Impl) {
            return ((StreamInfoDao_Impl) dao).__simpleTypeConverters;
        } else if (dao instanceof StreamsListDao_Impl) {
            return ((StreamsListDao_Impl) dao).__simpleTypeConverters;
        }
        // Any other object, null included, gets a fresh converter set, so a mismatched DAO is not
        // reported here.
        return new SimpleTypeConverters();
    }

    @Override
    protected String createQuery() {
        // Room asks for this SQL only when it first prepares the statement, so an unknown mode
        // fails on the first insert rather than in the constructor.
        switch (mode) {
            case 1:
                return "INSERT OR REPLACE INTO `stream_gifts_list_by_type` (`receiverSexIsMale`,`vipOnlyList`,`giftIdList`) VALUES (?,?,?)";
            case 2:
            // Modes 2 and 3 write the same table and columns. They differ only in whose converters
            // are used.
            case 3:
                return "INSERT OR REPLACE INTO `stream_info` (`id`,`viewersCount`,`likesCount`,`superLikesCount`,`presentsCount`,`state`,`type`,`start`,`stop`,`earnedCoins`,`earnedWithdrawal`,`superLikeCoinsCount`,`superLikeDiamondsCount`,`streamersIds`,`category`,`streamFeature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalStateException("No insertion for mode " + mode);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        // Every mode but 1 binds a stream info entity. An entity of the other class fails with a
        // ClassCastException.
        if (mode == 1) {
            EntityInsertionAdapterImpl.bindGiftList(statement, (StreamGiftListEntity) entity, converters);
        } else {
            EntityInsertionAdapterImpl.bindStreamInfo(statement, (StreamInfoEntity) entity, converters);
        }
    }
}
