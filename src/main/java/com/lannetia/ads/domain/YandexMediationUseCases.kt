/*
 * Works out the Yandex ad unit ids and native ad settings for the current user from remote config
 * and the user's active A/B test groups. getSlotsIdsAsMap starts from the fixed slots returned by
 * getSlotsIdsConfig. When the user's active tests arrive, putSlotIds adds per-screen block ids
 * chosen by each feature's matching group code. The three block id configs are read lazily, once
 * per instance, and then reused. Both getSlotsIdsConfig and getNativeAdsConfig return default
 * configs when their test is disabled or has no group for the user.
 */
package com.lannetia.ads.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

@UserScope
class YandexMediationUseCases @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases
) : IYandexMediationUseCases {

    private val guestsAdsTestLastGroupId = AbTest.Active.GUESTS_ADS_1_CONTROL.code + 8L
    private val friendsAdsTestLastGroupId = AbTest.Active.FRIENDS_BANNER_ADS_1_CONTROL.code + 8L
    private val chatsAdsTestLastGroupId = AbTest.Active.CHATS_BANNER_ADS_1_CONTROL.code + 8L

    /**
     * LongRange is inclusive, so a control code of 100 gives the range 100..108, which is nine
     * codes. A user code outside a range is ignored for that feature.
     */
    private val guestsAdsABTestGroupCodes = LongRange(AbTest.Active.GUESTS_ADS_1_CONTROL.code, guestsAdsTestLastGroupId)
    private val friendsAdsABTestGroupCodes = LongRange(AbTest.Active.FRIENDS_BANNER_ADS_1_CONTROL.code, friendsAdsTestLastGroupId)
    private val chatsAdsABTestGroupCodes = LongRange(AbTest.Active.CHATS_BANNER_ADS_1_CONTROL.code, chatsAdsTestLastGroupId)

    private val guestsBlockIdConfig by lazy {
        configUseCases.getSafeJson(Config.YANDEX_GUESTS_BLOCK_ID, YandexGuestsBlockIdConfig::class.java)
    }

    private val friendsBlockIdConfig by lazy {
        configUseCases.getSafeJson(Config.YANDEX_FRIENDS_BLOCK_ID, YandexFriendsBlockIdConfig::class.java)
    }

    private val chatsBlockIdConfig by lazy {
        configUseCases.getSafeJson(Config.YANDEX_CHAT_BLOCK_ID, YandexChatsBlockIdConfig::class.java)
    }

    /**
     * Returns null for a missing, empty or blank entry, so the caller leaves that slot as it was.
     */
    private fun getBlockId(map: Map<Long, String>, groupId: Long) =
        map[groupId].takeIf { !it.isNullOrBlank() }

    private fun putSlotIds(
        slotIdsMap: MutableMap<String, String?>,
        abTest: Set<AbTest.Active>
    ): Map<String, String?> {

        val codes = abTest.map { it.code }

        // If the user is in several groups of one range, the first code in the set's iteration
        // order wins. With no match, the control code is used, so those users get the control
        // group's block ids if any are configured.
        val guestsCode = codes.firstOrNull { it in guestsAdsABTestGroupCodes } ?: AbTest.Active.GUESTS_ADS_1_CONTROL.code
        val friendsCode = codes.firstOrNull { it in friendsAdsABTestGroupCodes } ?: AbTest.Active.FRIENDS_BANNER_ADS_1_CONTROL.code
        val chatsCode = codes.firstOrNull { it in chatsAdsABTestGroupCodes } ?: AbTest.Active.CHATS_BANNER_ADS_1_CONTROL.code


        // These writes change the caller's map, which is also the return value, adding keys next
        // to the five fixed slots.
        getBlockId(guestsBlockIdConfig.abTestGroupIdToBannerBlockId, guestsCode)?.let {
            slotIdsMap["guestsPage"] = it
        }

        getBlockId(guestsBlockIdConfig.abTestGroupIdToNativeBlockId, guestsCode)?.let {
            slotIdsMap["guests"] = it
        }

        getBlockId(friendsBlockIdConfig.abTestGroupIdToBannerBlockId, friendsCode)?.let {
            slotIdsMap["friendsPage"] = it
        }

        getBlockId(chatsBlockIdConfig.abTestGroupIdToBannerBlockId, chatsCode)?.let {
            slotIdsMap["chatsPage"] = it
        }

        return slotIdsMap
    }

    override fun getNativeAdsConfig(): YandexNativeAdConfig {
        val abTest = configUseCases.getJson(Config.YANDEX_NATIVE_ADS_AB_TEST, YandexNativeAdsAbTest::class.java)
        // A missing or disabled test gives default settings: no buffer constraints, and preloading
        // of "search" only.
        if (abTest == null || !abTest.enabled) {
            return YandexNativeAdConfig()
        }
        val userId = userUseCases.getCurrentUserId()
        // A user with no group, or a group with no config, also gets the defaults.
        return abTest.getConfig(userId)?.native ?: YandexNativeAdConfig()
    }

    override fun getSlotsIdsAsMap() = run {
        val configSlotsIds = getSlotsIdsConfig()
        val slotsIdsMap = mutableMapOf<String, String?>(
            "wall" to configSlotsIds.wall,
            "search" to configSlotsIds.search,
            "events" to configSlotsIds.events,
            "mainPage" to configSlotsIds.mainPage,
            "geosearch" to configSlotsIds.geoSearch
        )

        // The run block builds the base map as soon as this is called. Only the A/B test lookup is
        // deferred to the returned stream, and no map comes out if that stream has no value.
        userUseCases.getCurrentUserActiveAbTestMaybe().map { abTest -> putSlotIds(slotsIdsMap, abTest) }
    }

    override fun getSlotsIdsConfig(): YandexSlotsIdsConfig {
        // The disabled instance passed here is the fallback. When the loaded config is not
        // enabled, its default slots are returned as they are.
        val abTest = configUseCases.getJson(
            Config.YANDEX_SLOTS_IDS_AB_TEST,
            YandexSlotsIdsABTestConfig(
                enabled = false,
                default = YandexSlotsIdsConfig()
            )
        )
        val userId = userUseCases.getCurrentUserId()
        val isMale = userUseCases.getSharedCurrentUser().isMale
        var resultConfig = abTest.default
        if (!abTest.enabled) {
            return resultConfig
        } else {
            // The same key is parsed again as group-based config to find the user's group.
            val config = Config.YANDEX_SLOTS_IDS_AB_TEST.parseABConfig(YandexSlotsIdsGroupConfig::class.java)
            val group = config?.getConfig(userId)
            // A gender-specific config wins; otherwise fall back to the group's common slots
            val genderConfig = group?.gender?.getConfig(isMale)
            if (genderConfig != null) {
                resultConfig = genderConfig
            } else if (group != null) {
                resultConfig = group.yandexSlotsIds
            }
            return resultConfig
        }
    }
}
