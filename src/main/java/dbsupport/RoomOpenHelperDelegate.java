package dbsupport;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import drug.vokrug.video.data.local.StreamsDataBase_Impl;

/**
 * Schema of StreamsDataBase (version 1), as its entities declare it: creates and drops the ten
 * stream tables and checks on open that each table holds its entity's columns with their types,
 * nullability and key positions. Room's open helper keeps the identity hash itself; on open the
 * database's invalidation tracker starts (its tables on the opened database).
 */
public final class RoomOpenHelperDelegate extends RoomOpenHelper.Delegate {
    private static final String IDENTITY_HASH = "07a675d87766bc44306a6cc08d6d36c1";

    /** Table name, then each column as name, type, not null, primary key position. */
    private static final Object[][] TABLES = {
        {"stream_info", "CREATE TABLE IF NOT EXISTS `stream_info` (`id` INTEGER NOT NULL, `viewersCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `superLikesCount` INTEGER NOT NULL, `presentsCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `earnedCoins` INTEGER NOT NULL, `earnedWithdrawal` INTEGER NOT NULL, `superLikeCoinsCount` INTEGER NOT NULL, `superLikeDiamondsCount` INTEGER NOT NULL, `streamersIds` TEXT NOT NULL, `category` INTEGER NOT NULL, `streamFeature` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", 1}, {"viewersCount", "INTEGER", 0}, {"likesCount", "INTEGER", 0}, {"superLikesCount", "INTEGER", 0}, {"presentsCount", "INTEGER", 0}, {"state", "INTEGER", 0}, {"type", "INTEGER", 0}, {"start", "INTEGER", 0}, {"stop", "INTEGER", 0}, {"earnedCoins", "INTEGER", 0}, {"earnedWithdrawal", "INTEGER", 0}, {"superLikeCoinsCount", "INTEGER", 0}, {"superLikeDiamondsCount", "INTEGER", 0}, {"streamersIds", "TEXT", 0}, {"category", "INTEGER", 0}, {"streamFeature", "INTEGER", 0}}},
        {"stream_auth", "CREATE TABLE IF NOT EXISTS `stream_auth` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", 1}, {"uuid", "TEXT", 0}, {"token", "TEXT", 0}}},
        {"stream_paid", "CREATE TABLE IF NOT EXISTS `stream_paid` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nick` TEXT NOT NULL, `giftId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `paidType` INTEGER NOT NULL, `priceType` INTEGER NOT NULL, `animationId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isVipGift` INTEGER NOT NULL)",
            new Object[][] {{"streamId", "INTEGER", 0}, {"userId", "INTEGER", 0}, {"nick", "TEXT", 0}, {"giftId", "INTEGER", 0}, {"time", "INTEGER", 0}, {"paidType", "INTEGER", 0}, {"priceType", "INTEGER", 0}, {"animationId", "INTEGER", 0}, {"source", "INTEGER", 0}, {"id", "INTEGER", 1}, {"isVipGift", "INTEGER", 0}}},
        {"stream_paid_rating", "CREATE TABLE IF NOT EXISTS `stream_paid_rating` (`type` INTEGER NOT NULL, `streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, PRIMARY KEY(`type`))",
            new Object[][] {{"type", "INTEGER", 1}, {"streamId", "INTEGER", 0}, {"userId", "INTEGER", 0}, {"giftId", "INTEGER", 0}}},
        {"stream_chat_messages", "CREATE TABLE IF NOT EXISTS `stream_chat_messages` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `text` TEXT NOT NULL, `commentType` INTEGER NOT NULL, `time` INTEGER NOT NULL, `ttsId` INTEGER NOT NULL, `diamondAmount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            new Object[][] {{"streamId", "INTEGER", 0}, {"userId", "INTEGER", 0}, {"text", "TEXT", 0}, {"commentType", "INTEGER", 0}, {"time", "INTEGER", 0}, {"ttsId", "INTEGER", 0}, {"diamondAmount", "INTEGER", 0}, {"id", "INTEGER", 1}}},
        {"stream_hoster_info", "CREATE TABLE IF NOT EXISTS `stream_hoster_info` (`id` INTEGER NOT NULL, `commentBlocked` INTEGER NOT NULL, `withdrawalRate` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", 1}, {"commentBlocked", "INTEGER", 0}, {"withdrawalRate", "INTEGER", 0}}},
        {"stream_info_messages", "CREATE TABLE IF NOT EXISTS `stream_info_messages` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`streamId`, `userId`))",
            new Object[][] {{"streamId", "INTEGER", 1}, {"userId", "INTEGER", 2}, {"type", "INTEGER", 0}, {"time", "INTEGER", 0}}},
        {"streams_list", "CREATE TABLE IF NOT EXISTS `streams_list` (`type` INTEGER NOT NULL, `streamId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            new Object[][] {{"type", "INTEGER", 0}, {"streamId", "INTEGER", 0}, {"id", "INTEGER", 1}}},
        {"stream_available_gifts", "CREATE TABLE IF NOT EXISTS `stream_available_gifts` (`giftId` INTEGER NOT NULL, `price` INTEGER NOT NULL, `currency` INTEGER NOT NULL, `hasAnimation` INTEGER NOT NULL, `animationId` INTEGER NOT NULL, `badgeTypeId` INTEGER NOT NULL, `salePrice` INTEGER NOT NULL, `saleFinishDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vipLevelId` INTEGER NOT NULL)",
            new Object[][] {{"giftId", "INTEGER", 0}, {"price", "INTEGER", 0}, {"currency", "INTEGER", 0}, {"hasAnimation", "INTEGER", 0}, {"animationId", "INTEGER", 0}, {"badgeTypeId", "INTEGER", 0}, {"salePrice", "INTEGER", 0}, {"saleFinishDate", "INTEGER", 0}, {"id", "INTEGER", 1}, {"vipLevelId", "INTEGER", 0}}},
        {"stream_gifts_list_by_type", "CREATE TABLE IF NOT EXISTS `stream_gifts_list_by_type` (`receiverSexIsMale` INTEGER NOT NULL, `vipOnlyList` INTEGER NOT NULL, `giftIdList` TEXT NOT NULL, PRIMARY KEY(`receiverSexIsMale`, `vipOnlyList`))",
            new Object[][] {{"receiverSexIsMale", "INTEGER", 1}, {"vipOnlyList", "INTEGER", 2}, {"giftIdList", "TEXT", 0}}},
    };

    private final StreamsDataBase_Impl database;

    public RoomOpenHelperDelegate(StreamsDataBase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            db.execSQL((String) table[1]);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.initInvalidationTracker(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            final String name = (String) table[0];
            final Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
            for (Object[] column : (Object[][]) table[2]) {
                columns.put((String) column[0], new TableInfo.Column((String) column[0], (String) column[1], true,
                        (Integer) column[2], null, TableInfo.CREATED_FROM_ENTITY));
            }
            final TableInfo found = TableInfo.read(db, name);
            if (!found.columns.equals(columns)) {
                return new RoomOpenHelper.ValidationResult(false, name
                        + "(drug.vokrug.video.data.local).\n Expected:\n" + columns + "\n Found:\n" + found.columns);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
