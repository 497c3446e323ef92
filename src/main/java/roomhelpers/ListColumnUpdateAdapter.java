/*
 * A Room update adapter that mirrors the insertion adapter. The SET part is bound by the same
 * helpers as an insert, and then the key values go into the WHERE placeholders that follow. Mode 1
 * keys the gift list on its two boolean columns; mode 2 keys stream info on its id.
 */
package roomhelpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.video.data.local.SimpleTypeConverters;
import drug.vokrug.video.data.local.StreamGiftListEntity;
import drug.vokrug.video.data.local.StreamInfoEntity;
import roomadapters.EntityInsertionAdapterImpl;
import roomadapters.ListColumnInsertionAdapter;

/**
 * Update by primary key of the entities with a list column, through the owning DAO's converters:
 * mode 1 stream_gifts_list_by_type (StreamGiftListDao_Impl), 2 stream_info (StreamInfoDao_Impl).
 */
public final class ListColumnUpdateAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
    private final SimpleTypeConverters converters;
    private final int mode;

    public ListColumnUpdateAdapter(Object dao, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        // This is the same lookup as the insertion adapter, so an unrecognised DAO also falls back
        // to fresh converters.
        this.converters = ListColumnInsertionAdapter.convertersOf(dao);
    }

    @Override
    protected String createQuery() {
        switch (mode) {
            case 1:
                return "UPDATE OR ABORT `stream_gifts_list_by_type` SET `receiverSexIsMale` = ?,`vipOnlyList` = ?,`giftIdList` = ? WHERE `receiverSexIsMale` = ? AND `vipOnlyList` = ?";
            case 2:
                return "UPDATE OR ABORT `stream_info` SET `id` = ?,`viewersCount` = ?,`likesCount` = ?,`superLikesCount` = ?,`presentsCount` = ?,`state` = ?,`type` = ?,`start` = ?,`stop` = ?,`earnedCoins` = ?,`earnedWithdrawal` = ?,`superLikeCoinsCount` = ?,`superLikeDiamondsCount` = ?,`streamersIds` = ?,`category` = ?,`streamFeature` = ? WHERE `id` = ?";
            default:
                // Mode 3 has no update here, so only modes 1 and 2 work.
                throw new IllegalStateException("No update for mode " + mode);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        if (mode == 1) {
            StreamGiftListEntity giftList = (StreamGiftListEntity) entity;
            int next = EntityInsertionAdapterImpl.bindGiftList(statement, giftList, converters);
            // The two WHERE placeholders follow the three SET ones, so they are 4 and 5 when next
            // is 4. Booleans go in as 1 or 0.
            statement.bindLong(next, giftList.getReceiverSexIsMale() ? 1 : 0);
            statement.bindLong(next + 1, giftList.getVipOnlyList() ? 1 : 0);
        } else {
            StreamInfoEntity info = (StreamInfoEntity) entity;
            int next = EntityInsertionAdapterImpl.bindStreamInfo(statement, info, converters);
            // After sixteen SET placeholders, the id goes to 17, the WHERE clause's only one.
            statement.bindLong(next, info.getId());
        }
    }
}
