/*
 * Supplies Room with one INSERT OR REPLACE statement per mode and fills its placeholders from an
 * entity of the matching type. Room's EntityInsertionAdapter asks createQuery for the SQL when it
 * prepares its shared statement, then calls bind once for each entity inserted. The two switches
 * must therefore map every mode to the same table and column order. The binding lives in static
 * helpers that write columns by position from index 1 and return the next free index, so other
 * statements can reuse the same column layout. Strings go through one null-aware helper, and
 * booleans are stored as 1 or 0.
 */
package roomadapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.video.data.local.SimpleTypeConverters;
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
 * The INSERT OR REPLACE adapter of the stream database's DAOs (every insert of BaseDao replaces on
 * conflict), one kind of entity per mode as the DAOs create it:
 * 1 and 10 stream_auth, 2 stream_available_gifts, 3 stream_chat_messages, 4 and 6
 * stream_info_messages, 5 stream_hoster_info, 7 stream_paid, 8 stream_paid_rating, 9 streams_list.
 * The static binders write an entity's columns in table order from index 1; the update adapters
 * reuse them.
 */
public final class EntityInsertionAdapterImpl<T> extends EntityInsertionAdapter<T> {
    /**
     * Selects both the SQL and the binder, and stays fixed for the adapter's life because the
     * prepared statement is kept and only rebound.
     */
    private final int mode;

    /**
     * The mode is not checked here; an unsupported value fails with IllegalStateException only
     * when an insert first asks for the query or binds an entity.
     */
    public EntityInsertionAdapterImpl(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    protected String createQuery() {
        // Modes 1 and 10 share one statement, as do 4 and 6, so an entity inserted under either
        // mode of a pair lands in the same table.
        switch (mode) {
            case 1:
            case 10:
                return "INSERT OR REPLACE INTO `stream_auth` (`id`,`uuid`,`token`) VALUES (?,?,?)";
            case 2:
                // The id column is ninth here, not first, and nullif(?, 0) turns a bound 0 into
                // NULL so SQLite can assign the key; bindAvailableGift must bind id at index 9 to
                // match.
                return "INSERT OR REPLACE INTO `stream_available_gifts` (`giftId`,`price`,`currency`,`hasAnimation`,`animationId`,`badgeTypeId`,`salePrice`,`saleFinishDate`,`id`,`vipLevelId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            case 3:
                // As for gifts, id comes last, at index 8, and a 0 goes in as NULL.
                return "INSERT OR REPLACE INTO `stream_chat_messages` (`streamId`,`userId`,`text`,`commentType`,`time`,`ttsId`,`diamondAmount`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            case 4:
            case 6:
                return "INSERT OR REPLACE INTO `stream_info_messages` (`streamId`,`userId`,`type`,`time`) VALUES (?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `stream_hoster_info` (`id`,`commentBlocked`,`withdrawalRate`) VALUES (?,?,?)";
            case 7:
                // id is the tenth placeholder, just before isVipGift, matching bindPaid's index
                // 10.
                return "INSERT OR REPLACE INTO `stream_paid` (`streamId`,`userId`,`nick`,`giftId`,`time`,`paidType`,`priceType`,`animationId`,`source`,`id`,`isVipGift`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            case 8:
                return "INSERT OR REPLACE INTO `stream_paid_rating` (`type`,`streamId`,`userId`,`giftId`) VALUES (?,?,?,?)";
            case 9:
                // With id third, a list element whose id is 0 goes in as NULL, so SQLite can
                // assign one.
                return "INSERT OR REPLACE INTO `streams_list` (`type`,`streamId`,`id`) VALUES (?,?,nullif(?, 0))";
            default:
                throw new IllegalStateException("No insertion for mode " + mode);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        // Each cast must match the table chosen in createQuery for the same mode; an entity of
        // another type throws ClassCastException before anything is bound.
        switch (mode) {
            case 1:
            case 10:
                bindAuth(statement, (StreamAuthEntity) entity);
                break;
            case 2:
                bindAvailableGift(statement, (StreamAvailableGiftEntity) entity);
                break;
            case 3:
                bindChatMessage(statement, (StreamChatMessageEntity) entity);
                break;
            case 4:
            case 6:
                bindInfoMessage(statement, (StreamInfoMessageEntity) entity);
                break;
            case 5:
                bindHosterInfo(statement, (StreamHosterInfoEntity) entity);
                break;
            case 7:
                bindPaid(statement, (StreamPaidEntity) entity);
                break;
            case 8:
                bindPaidRating(statement, (StreamPaidRatingEntity) entity);
                break;
            case 9:
                bindListElement(statement, (StreamListElementEntity) entity);
                break;
            default:
                throw new IllegalStateException("No insertion for mode " + mode);
        }
    }

    /**
     * Routes null to bindNull because the framework statement's bindString rejects a null value;
     * any other string is bound as text.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Binds 3 columns; returns the next free index. */
    public static int bindAuth(SupportSQLiteStatement statement, StreamAuthEntity entity) {
        // Returning 4, one past the last of the three columns, lets a caller bind a following
        // placeholder, such as a WHERE key, without counting columns itself.
        statement.bindLong(1, entity.getId());
        bindString(statement, 2, entity.getUuid());
        bindString(statement, 3, entity.getToken());
        return 4;
    }

    /** Binds 10 columns; returns the next free index. */
    public static int bindAvailableGift(SupportSQLiteStatement statement, StreamAvailableGiftEntity entity) {
        statement.bindLong(1, entity.getGiftId());
        statement.bindLong(2, entity.getPrice());
        statement.bindLong(3, entity.getCurrency());
        // SQLite has no boolean type, so hasAnimation is stored as 1 for true and 0 for false.
        statement.bindLong(4, entity.getHasAnimation() ? 1 : 0);
        statement.bindLong(5, entity.getAnimationId());
        statement.bindLong(6, entity.getBadgeTypeId());
        statement.bindLong(7, entity.getSalePrice());
        statement.bindLong(8, entity.getSaleFinishDate());
        // A gift with id 0 is bound as 0 and reaches the table as NULL through the nullif in the
        // mode 2 query.
        statement.bindLong(9, entity.getId());
        statement.bindLong(10, entity.getVipLevelId());
        // Ten columns from index 1 end at 10, so the next free index is 11.
        return 11;
    }

    /** Binds 8 columns; returns the next free index. */
    public static int bindChatMessage(SupportSQLiteStatement statement, StreamChatMessageEntity entity) {
        statement.bindLong(1, entity.getStreamId());
        statement.bindLong(2, entity.getUserId());
        // A null text is stored as SQL NULL instead of failing the bind.
        bindString(statement, 3, entity.getText());
        statement.bindLong(4, entity.getCommentType());
        statement.bindLong(5, entity.getTime());
        statement.bindLong(6, entity.getTtsId());
        statement.bindLong(7, entity.getDiamondAmount());
        statement.bindLong(8, entity.getId());
        return 9;
    }

    /** Binds 4 columns; returns the next free index. */
    public static int bindInfoMessage(SupportSQLiteStatement statement, StreamInfoMessageEntity entity) {
        // The mode 4 and 6 query has no nullif placeholder, so all four values are stored exactly
        // as bound.
        statement.bindLong(1, entity.getStreamId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getTime());
        return 5;
    }

    /** Binds 3 columns; returns the next free index. */
    public static int bindHosterInfo(SupportSQLiteStatement statement, StreamHosterInfoEntity entity) {
        statement.bindLong(1, entity.getId());
        // commentBlocked is stored as 1 or 0, like the other flags.
        statement.bindLong(2, entity.getCommentBlocked() ? 1 : 0);
        statement.bindLong(3, entity.getWithdrawalRate());
        return 4;
    }

    /** Binds 11 columns; returns the next free index. */
    public static int bindPaid(SupportSQLiteStatement statement, StreamPaidEntity entity) {
        statement.bindLong(1, entity.getStreamId());
        statement.bindLong(2, entity.getUserId());
        // nick is the one string column here and goes through the null-aware helper.
        bindString(statement, 3, entity.getNick());
        statement.bindLong(4, entity.getGiftId());
        statement.bindLong(5, entity.getTime());
        statement.bindLong(6, entity.getPaidType());
        statement.bindLong(7, entity.getPriceType());
        statement.bindLong(8, entity.getAnimationId());
        statement.bindLong(9, entity.getSource());
        // id sits at index 10, before the VIP flag; with the mode 7 query a 0 becomes NULL.
        statement.bindLong(10, entity.getId());
        statement.bindLong(11, entity.isVipGift() ? 1 : 0);
        return 12;
    }

    /** Binds 4 columns; returns the next free index. */
    public static int bindPaidRating(SupportSQLiteStatement statement, StreamPaidRatingEntity entity) {
        // type comes first here, unlike the chat and info rows that start with streamId; the order
        // follows the mode 8 column list.
        statement.bindLong(1, entity.getType());
        statement.bindLong(2, entity.getStreamId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getGiftId());
        return 5;
    }

    /** Binds 3 columns; returns the next free index. */
    public static int bindListElement(SupportSQLiteStatement statement, StreamListElementEntity entity) {
        statement.bindLong(1, entity.getType());
        statement.bindLong(2, entity.getStreamId());
        // With the mode 9 query, an id of 0 here becomes NULL in the table.
        statement.bindLong(3, entity.getId());
        return 4;
    }

    /** Binds 3 columns, the id list as the converter's string; returns the next free index. */
    public static int bindGiftList(SupportSQLiteStatement statement, StreamGiftListEntity entity, SimpleTypeConverters converters) {
        statement.bindLong(1, entity.getReceiverSexIsMale() ? 1 : 0);
        statement.bindLong(2, entity.getVipOnlyList() ? 1 : 0);
        // The gift id list is flattened into one text column by the DAO's SimpleTypeConverters; a
        // null from the converter is bound as NULL.
        bindString(statement, 3, converters.listOfLongsToString(entity.getGiftIdList()));
        return 4;
    }

    /** Binds 16 columns, the streamer ids as the converter's string; returns the next free index. */
    public static int bindStreamInfo(SupportSQLiteStatement statement, StreamInfoEntity entity, SimpleTypeConverters converters) {
        // Binds id first, then the counters, state, type and times as integers in a fixed order
        // that any statement using this helper must list its columns in.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getViewersCount());
        statement.bindLong(3, entity.getLikesCount());
        statement.bindLong(4, entity.getSuperLikesCount());
        statement.bindLong(5, entity.getPresentsCount());
        statement.bindLong(6, entity.getState());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getStart());
        statement.bindLong(9, entity.getStop());
        statement.bindLong(10, entity.getEarnedCoins());
        statement.bindLong(11, entity.getEarnedWithdrawal());
        statement.bindLong(12, entity.getSuperLikeCoinsCount());
        statement.bindLong(13, entity.getSuperLikeDiamondsCount());
        // streamersIds is the one text column of the sixteen, stored in the converter's string
        // form; the columns after it continue at 15 and 16.
        bindString(statement, 14, converters.listOfLongsToString(entity.getStreamersIds()));
        statement.bindLong(15, entity.getCategory());
        statement.bindLong(16, entity.getStreamFeature());
        // Sixteen columns end at 16, so 17 is returned for whatever the caller binds next.
        return 17;
    }
}
