/*
 * Gives Room the SQL and the bound values for deleting or updating one stream entity, picked by
 * the mode fixed at construction. createQuery answers the statement text and bind fills its
 * placeholders from an entity, so both switches must treat each mode alike. The update cases reuse
 * the column binders of EntityInsertionAdapterImpl for the SET part and then bind the key for the
 * WHERE part. A mode that has no statement throws IllegalStateException in either method.
 */
package roomadapters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.video.data.local.StreamAuthEntity;
import drug.vokrug.video.data.local.StreamAvailableGiftEntity;
import drug.vokrug.video.data.local.StreamChatMessageEntity;
import drug.vokrug.video.data.local.StreamGiftListEntity;
import drug.vokrug.video.data.local.StreamHosterInfoEntity;
import drug.vokrug.video.data.local.StreamInfoEntity;
import drug.vokrug.video.data.local.StreamInfoMessageEntity;
import drug.vokrug.video.data.local.StreamListElementEntity;
import drug.vokrug.video.data.local.StreamPaidEntity;
import drug.vokrug.video.data.local.StreamPaidRatingEntity;

/**
 * Delete and update by primary key for the stream DAOs. Modes as the DAOs create them: stream_auth
 * 2 delete / 3 update, stream_available_gifts 4 / 5, stream_chat_messages 6 / 7,
 * stream_gifts_list_by_type 8 delete, stream_hoster_info 9 / 10, stream_info 11 delete,
 * stream_info_messages 12 / 13, stream_paid 14 / 15, stream_paid_rating 16 / 17, streams_list
 * 18 / 19. An update binds all columns and then the key.
 */
public final class EntityDeletionOrUpdateAdapterImpl<T> extends EntityDeletionOrUpdateAdapter<T> {
    /**
     * Decides both the SQL and the entity class that bind casts to; an entity of another class
     * than the mode expects fails with a ClassCastException.
     */
    private final int mode;

    /**
     * The database goes to Room's base adapter, which prepares the statement from createQuery.
     */
    public EntityDeletionOrUpdateAdapterImpl(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Modes 0, 1 and any number not listed reach default and throw. stream_info and
     * stream_gifts_list_by_type have a delete only.
     */
    @Override
    protected String createQuery() {
        switch (mode) {
            case 2:
                return "DELETE FROM `stream_auth` WHERE `id` = ?";
            case 3:
                // UPDATE OR ABORT lets a constraint conflict abort the statement and undo its
                // changes. The key can itself change, since id is among the SET columns.
                return "UPDATE OR ABORT `stream_auth` SET `id` = ?,`uuid` = ?,`token` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `stream_available_gifts` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `stream_available_gifts` SET `giftId` = ?,`price` = ?,`currency` = ?,`hasAnimation` = ?,`animationId` = ?,`badgeTypeId` = ?,`salePrice` = ?,`saleFinishDate` = ?,`id` = ?,`vipLevelId` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `stream_chat_messages` WHERE `id` = ?";
            case 7:
                return "UPDATE OR ABORT `stream_chat_messages` SET `streamId` = ?,`userId` = ?,`text` = ?,`commentType` = ?,`time` = ?,`ttsId` = ?,`diamondAmount` = ?,`id` = ? WHERE `id` = ?";
            case 8:
                // The delete matches on the pair of flags, so it removes the rows of one receiver
                // sex and vip-only choice.
                return "DELETE FROM `stream_gifts_list_by_type` WHERE `receiverSexIsMale` = ? AND `vipOnlyList` = ?";
            case 9:
                return "DELETE FROM `stream_hoster_info` WHERE `id` = ?";
            case 10:
                return "UPDATE OR ABORT `stream_hoster_info` SET `id` = ?,`commentBlocked` = ?,`withdrawalRate` = ? WHERE `id` = ?";
            case 11:
                return "DELETE FROM `stream_info` WHERE `id` = ?";
            case 12:
                // Matched on streamId and userId together, so the delete and the update both bind
                // two key values.
                return "DELETE FROM `stream_info_messages` WHERE `streamId` = ? AND `userId` = ?";
            case 13:
                return "UPDATE OR ABORT `stream_info_messages` SET `streamId` = ?,`userId` = ?,`type` = ?,`time` = ? WHERE `streamId` = ? AND `userId` = ?";
            case 14:
                return "DELETE FROM `stream_paid` WHERE `id` = ?";
            case 15:
                return "UPDATE OR ABORT `stream_paid` SET `streamId` = ?,`userId` = ?,`nick` = ?,`giftId` = ?,`time` = ?,`paidType` = ?,`priceType` = ?,`animationId` = ?,`source` = ?,`id` = ?,`isVipGift` = ? WHERE `id` = ?";
            case 16:
                // Matched on type alone, so every row of that type is deleted.
                return "DELETE FROM `stream_paid_rating` WHERE `type` = ?";
            case 17:
                return "UPDATE OR ABORT `stream_paid_rating` SET `type` = ?,`streamId` = ?,`userId` = ?,`giftId` = ? WHERE `type` = ?";
            case 18:
                return "DELETE FROM `streams_list` WHERE `id` = ?";
            case 19:
                return "UPDATE OR ABORT `streams_list` SET `type` = ?,`streamId` = ?,`id` = ? WHERE `id` = ?";
            default:
                throw new IllegalStateException("No delete or update for mode " + mode);
        }
    }

    /**
     * Placeholders are numbered from 1. A delete binds its key at 1, or 1 and 2. An update binds
     * the row's columns first and then the key into the WHERE placeholders, at the index the
     * column binder returns.
     */
    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        int next;
        switch (mode) {
            case 2:
                statement.bindLong(1, ((StreamAuthEntity) entity).getId());
                break;
            case 3:
                // bindAuth has to return 4, the index after the three SET columns, for the key to
                // land on the WHERE placeholder. Another index would leave that placeholder
                // unbound or overwrite a column.
                next = EntityInsertionAdapterImpl.bindAuth(statement, (StreamAuthEntity) entity);
                statement.bindLong(next, ((StreamAuthEntity) entity).getId());
                break;
            case 4:
                statement.bindLong(1, ((StreamAvailableGiftEntity) entity).getId());
                break;
            case 5:
                // There are ten SET columns here, so the key goes to placeholder 11.
                next = EntityInsertionAdapterImpl.bindAvailableGift(statement, (StreamAvailableGiftEntity) entity);
                statement.bindLong(next, ((StreamAvailableGiftEntity) entity).getId());
                break;
            case 6:
                statement.bindLong(1, ((StreamChatMessageEntity) entity).getId());
                break;
            case 7:
                // There are eight SET columns, so the key lands at 9.
                next = EntityInsertionAdapterImpl.bindChatMessage(statement, (StreamChatMessageEntity) entity);
                statement.bindLong(next, ((StreamChatMessageEntity) entity).getId());
                break;
            case 8:
                // The booleans bind as 1 for true and 0 for false.
                statement.bindLong(1, ((StreamGiftListEntity) entity).getReceiverSexIsMale() ? 1 : 0);
                statement.bindLong(2, ((StreamGiftListEntity) entity).getVipOnlyList() ? 1 : 0);
                break;
            case 9:
                statement.bindLong(1, ((StreamHosterInfoEntity) entity).getId());
                break;
            case 10:
                next = EntityInsertionAdapterImpl.bindHosterInfo(statement, (StreamHosterInfoEntity) entity);
                statement.bindLong(next, ((StreamHosterInfoEntity) entity).getId());
                break;
            case 11:
                statement.bindLong(1, ((StreamInfoEntity) entity).getId());
                break;
            case 12:
                statement.bindLong(1, ((StreamInfoMessageEntity) entity).getStreamId());
                statement.bindLong(2, ((StreamInfoMessageEntity) entity).getUserId());
                break;
            case 13:
                // Four SET columns take placeholders 1 to 4, so streamId goes to 5 and userId to
                // 6, in the order of the WHERE clause.
                next = EntityInsertionAdapterImpl.bindInfoMessage(statement, (StreamInfoMessageEntity) entity);
                statement.bindLong(next, ((StreamInfoMessageEntity) entity).getStreamId());
                statement.bindLong(next + 1, ((StreamInfoMessageEntity) entity).getUserId());
                break;
            case 14:
                statement.bindLong(1, ((StreamPaidEntity) entity).getId());
                break;
            case 15:
                // There are eleven SET columns, so the key goes to 12.
                next = EntityInsertionAdapterImpl.bindPaid(statement, (StreamPaidEntity) entity);
                statement.bindLong(next, ((StreamPaidEntity) entity).getId());
                break;
            case 16:
                statement.bindLong(1, ((StreamPaidRatingEntity) entity).getType());
                break;
            case 17:
                next = EntityInsertionAdapterImpl.bindPaidRating(statement, (StreamPaidRatingEntity) entity);
                statement.bindLong(next, ((StreamPaidRatingEntity) entity).getType());
                break;
            case 18:
                statement.bindLong(1, ((StreamListElementEntity) entity).getId());
                break;
            case 19:
                // There are three SET columns, so the key lands at 4, as for stream_auth and
                // stream_hoster_info.
                next = EntityInsertionAdapterImpl.bindListElement(statement, (StreamListElementEntity) entity);
                statement.bindLong(next, ((StreamListElementEntity) entity).getId());
                break;
            // Kept in step with the default of createQuery, so a mode without SQL also has no
            // binding.
            default:
                throw new IllegalStateException("No delete or update for mode " + mode);
        }
    }
}
