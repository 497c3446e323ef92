/*
 * Hands the schema of the streams database to EntitySchemaDelegate: a version, a string, a package
 * name, the table list and a callback to the database's invalidation tracker. Each table is
 * described twice, once as its CREATE statement and once as column rows, and both descriptions
 * must stay in step. Four tables are keyed by an autoincrementing id and two by a pair of columns.
 * The rest are keyed by a single given column, so stream_paid_rating keeps one row per type and
 * stream_gifts_list_by_type keeps one row per pair of flags.
 */
package dbsupport;

import drug.vokrug.video.data.local.StreamsDataBase_Impl;

/** Schema of StreamsDataBase (version 1), as its entities declare it: the ten stream tables. */
public final class StreamsDataBaseOpenHelperDelegate extends EntitySchemaDelegate {
    /**
     * Each entry holds the table name, its CREATE statement and its columns. A column row gives
     * the name, the SQL type, a flag that matches NOT NULL and the column's place in the primary
     * key, with 0 for columns outside it. For example, stream_info_messages is keyed on streamId
     * and userId, so streamId gets 1 and userId gets 2, and every AUTOINCREMENT id gets 1. IF NOT
     * EXISTS lets the statements run against a file that already holds the tables. Every column
     * here is NOT NULL, so stream_paid rejects a null nick on insert.
     */
    private static final Object[][] TABLES = {
        {"stream_info", "CREATE TABLE IF NOT EXISTS `stream_info` (`id` INTEGER NOT NULL, `viewersCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `superLikesCount` INTEGER NOT NULL, `presentsCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `earnedCoins` INTEGER NOT NULL, `earnedWithdrawal` INTEGER NOT NULL, `superLikeCoinsCount` INTEGER NOT NULL, `superLikeDiamondsCount` INTEGER NOT NULL, `streamersIds` TEXT NOT NULL, `category` INTEGER NOT NULL, `streamFeature` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", true, 1}, {"viewersCount", "INTEGER", true, 0}, {"likesCount", "INTEGER", true, 0}, {"superLikesCount", "INTEGER", true, 0}, {"presentsCount", "INTEGER", true, 0}, {"state", "INTEGER", true, 0}, {"type", "INTEGER", true, 0}, {"start", "INTEGER", true, 0}, {"stop", "INTEGER", true, 0}, {"earnedCoins", "INTEGER", true, 0}, {"earnedWithdrawal", "INTEGER", true, 0}, {"superLikeCoinsCount", "INTEGER", true, 0}, {"superLikeDiamondsCount", "INTEGER", true, 0}, {"streamersIds", "TEXT", true, 0}, {"category", "INTEGER", true, 0}, {"streamFeature", "INTEGER", true, 0}}},
        {"stream_auth", "CREATE TABLE IF NOT EXISTS `stream_auth` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", true, 1}, {"uuid", "TEXT", true, 0}, {"token", "TEXT", true, 0}}},
        {"stream_paid", "CREATE TABLE IF NOT EXISTS `stream_paid` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nick` TEXT NOT NULL, `giftId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `paidType` INTEGER NOT NULL, `priceType` INTEGER NOT NULL, `animationId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isVipGift` INTEGER NOT NULL)",
            new Object[][] {{"streamId", "INTEGER", true, 0}, {"userId", "INTEGER", true, 0}, {"nick", "TEXT", true, 0}, {"giftId", "INTEGER", true, 0}, {"time", "INTEGER", true, 0}, {"paidType", "INTEGER", true, 0}, {"priceType", "INTEGER", true, 0}, {"animationId", "INTEGER", true, 0}, {"source", "INTEGER", true, 0}, {"id", "INTEGER", true, 1}, {"isVipGift", "INTEGER", true, 0}}},
        {"stream_paid_rating", "CREATE TABLE IF NOT EXISTS `stream_paid_rating` (`type` INTEGER NOT NULL, `streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, PRIMARY KEY(`type`))",
            new Object[][] {{"type", "INTEGER", true, 1}, {"streamId", "INTEGER", true, 0}, {"userId", "INTEGER", true, 0}, {"giftId", "INTEGER", true, 0}}},
        {"stream_chat_messages", "CREATE TABLE IF NOT EXISTS `stream_chat_messages` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `text` TEXT NOT NULL, `commentType` INTEGER NOT NULL, `time` INTEGER NOT NULL, `ttsId` INTEGER NOT NULL, `diamondAmount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            new Object[][] {{"streamId", "INTEGER", true, 0}, {"userId", "INTEGER", true, 0}, {"text", "TEXT", true, 0}, {"commentType", "INTEGER", true, 0}, {"time", "INTEGER", true, 0}, {"ttsId", "INTEGER", true, 0}, {"diamondAmount", "INTEGER", true, 0}, {"id", "INTEGER", true, 1}}},
        {"stream_hoster_info", "CREATE TABLE IF NOT EXISTS `stream_hoster_info` (`id` INTEGER NOT NULL, `commentBlocked` INTEGER NOT NULL, `withdrawalRate` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", true, 1}, {"commentBlocked", "INTEGER", true, 0}, {"withdrawalRate", "INTEGER", true, 0}}},
        {"stream_info_messages", "CREATE TABLE IF NOT EXISTS `stream_info_messages` (`streamId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`streamId`, `userId`))",
            new Object[][] {{"streamId", "INTEGER", true, 1}, {"userId", "INTEGER", true, 2}, {"type", "INTEGER", true, 0}, {"time", "INTEGER", true, 0}}},
        {"streams_list", "CREATE TABLE IF NOT EXISTS `streams_list` (`type` INTEGER NOT NULL, `streamId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            new Object[][] {{"type", "INTEGER", true, 0}, {"streamId", "INTEGER", true, 0}, {"id", "INTEGER", true, 1}}},
        {"stream_available_gifts", "CREATE TABLE IF NOT EXISTS `stream_available_gifts` (`giftId` INTEGER NOT NULL, `price` INTEGER NOT NULL, `currency` INTEGER NOT NULL, `hasAnimation` INTEGER NOT NULL, `animationId` INTEGER NOT NULL, `badgeTypeId` INTEGER NOT NULL, `salePrice` INTEGER NOT NULL, `saleFinishDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vipLevelId` INTEGER NOT NULL)",
            new Object[][] {{"giftId", "INTEGER", true, 0}, {"price", "INTEGER", true, 0}, {"currency", "INTEGER", true, 0}, {"hasAnimation", "INTEGER", true, 0}, {"animationId", "INTEGER", true, 0}, {"badgeTypeId", "INTEGER", true, 0}, {"salePrice", "INTEGER", true, 0}, {"saleFinishDate", "INTEGER", true, 0}, {"id", "INTEGER", true, 1}, {"vipLevelId", "INTEGER", true, 0}}},
        {"stream_gifts_list_by_type", "CREATE TABLE IF NOT EXISTS `stream_gifts_list_by_type` (`receiverSexIsMale` INTEGER NOT NULL, `vipOnlyList` INTEGER NOT NULL, `giftIdList` TEXT NOT NULL, PRIMARY KEY(`receiverSexIsMale`, `vipOnlyList`))",
            new Object[][] {{"receiverSexIsMale", "INTEGER", true, 1}, {"vipOnlyList", "INTEGER", true, 2}, {"giftIdList", "TEXT", true, 0}}},
    };

    public StreamsDataBaseOpenHelperDelegate(StreamsDataBase_Impl database) {
        // database::initInvalidationTracker binds to the given instance right here, so a null
        // database throws NullPointerException in this constructor. The method itself is only
        // handed over, not called.
        super(1, "07a675d87766bc44306a6cc08d6d36c1", "drug.vokrug.video.data.local", TABLES, database::initInvalidationTracker);
    }
}
