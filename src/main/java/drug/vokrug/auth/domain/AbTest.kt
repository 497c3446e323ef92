/*
 * Holds A/B test codes: Request lists the test codes that getEnabledAbTests returns, and Active
 * lists the variant codes.
 */
package drug.vokrug.auth.domain

class AbTest {
    enum class Request(val code: Long) {
        OFFERWALL(30L),
        CAMERAX(140L),
        INTEREST_TAGS(160L),
        CASINO_PROMO(240L),
        MESSAGE_TO_TOP(190L),
        NEW_PUSH_LOGIC(280L),
        REPLENISHMENT_BOTTOM_SHEET(370L),
        GUESTS_ADS(380L),
        FRIENDS_ADS(430L),
        CHAT_ADS(440L),
        PROFILE_AGE_SETTING(740L)
    }

    /**
     * Each variant code sits just above its test's request code, for example OFFERWALL 30 with
     * OFFERWALL_AVAILABLE 32, and GUESTS_ADS 380 with variants 381 to 384.
     */
    enum class Active(val code: Long) {
        OFFERWALL_AVAILABLE(32L),
        CAMERAX_AVAILABLE(142L),
        INTEREST_TAGS_AVAILABLE(162L),
        CASINO_PROMO_AVAILABLE(242L),
        MESSAGE_TO_TOP_AVAILABLE_1(192L),
        MESSAGE_TO_TOP_AVAILABLE_2(193L),
        NEW_PUSH_LOGIC_NEUTRAL(282L),
        NEW_PUSH_LOGIC_RADICAL(283L),
        REPLENISHMENT_BOTTOM_SHEET_AVAILABLE(372L),
        GUESTS_ADS_1_CONTROL(381L),
        GUESTS_ADS_2(382L),
        GUESTS_ADS_3(383L),
        GUESTS_ADS_4(384L),
        FRIENDS_BANNER_ADS_1_CONTROL(431L),
        FRIENDS_BANNER_ADS_2(432L),
        FRIENDS_BANNER_ADS_3(433L),
        FRIENDS_BANNER_ADS_4(434L),
        CHATS_BANNER_ADS_1_CONTROL(441L),
        CHATS_BANNER_ADS_2(442L),
        CHATS_BANNER_ADS_3(443L),
        CHATS_BANNER_ADS_4(444L),
        PROFILE_AGE_SETTING_AVAILABLE(742L)
    }

    companion object {
        /**
         * Market builds get every Request code, while other builds get all but CASINO_PROMO. With
         * 11 entries the result holds 11 or 10 codes, in declaration order.
         */
        fun getEnabledAbTests(isMarketBuild: Boolean): Array<Long> {
            return if (isMarketBuild) {
                Request.values().map { it.code }.toTypedArray()
            } else {
                Request.values().filter { it != Request.CASINO_PROMO}.map { it.code }.toTypedArray()
            }
        }
    }
}
