package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.currency.DvCurrency
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.videostreams.StreamAvailableGift

import yl.m_2

interface IBillingNavigator {

    /**
     * Callers that pass only the required arguments get COIN_PURCHASED, GIFT and a customCost of
     * 0.
     */
    fun sendGift(
        activity: FragmentActivity,
        tag: String,
        userId: Long,
        giftId: Long,
        needConfirm: Boolean,
        purchaseType: PurchaseType,
        statSource: String,
        currency: DvCurrency = DvCurrency.COIN_PURCHASED,
        paidServiceType: PaidServiceTypes = PaidServiceTypes.GIFT,
        customCost: Long = 0L
    ): m_2

    fun sendVote(activity: FragmentActivity, tag: String, userId: Long, needConfirm: Boolean, statSource: String): m_2

    /**
     * Takes a free-text notice, while sendNoticeTemplate takes templateId and templateType
     * instead.
     */
    fun sendNotice(
        activity: FragmentActivity,
        tag: String,
        source: String,
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        cost: Long,
        text: String,
        purchaseType: PurchaseType
    ): m_2

    fun sendNoticeTemplate(
        activity: FragmentActivity,
        tag: String,
        source: String,
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        cost: Long,
        templateId: Long,
        templateType: Int,
        purchaseType: PurchaseType
    ): m_2

    fun showWallet(activity: FragmentActivity, source: String, dvCurrency: DvCurrency)

    fun sendStreamLike(
        activity: FragmentActivity,
        tag: String,
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String
    ) : m_2

    fun sendStreamGifts(
        activity: FragmentActivity,
        tag: String,
        streamId: Long,
        userId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource,
        isFromVipTab: Boolean
    ) : m_2

    fun purchaseFromStore(
        activity: FragmentActivity,
        paidService: PaidService,
        purchaseExecutor: IPurchaseExecutor,
        currency: DvCurrency,
        imageId: Long?,
        statSource: String
    ) : m_2

    fun purchasePhotoline(
        activity: FragmentActivity,
        tag: String,
        source: String,
        regionCode: String,
        cost: Long,
    ) : m_2

    fun purchaseCompliments(
        activity: FragmentActivity,
        tag: String,
        source: String
    ) : m_2

    fun purchaseStickerPack(
        activity: FragmentActivity,
        tag: String,
        categoryId: Long,
        statSource: String
    ) : m_2

    /**
     * price may be null.
     */
    fun showRewardedActionPurchasingBS(
        fm: FragmentManager,
        price: Long?,
        paidService: PaidServiceTypes,
        activity: FragmentActivity,
        tag: String,
        statSource: String
    ) : m_2


    fun openMessageToTopWalletCharging(
        activity: FragmentActivity,
        tag: String,
        statSource: String,
        purchaseExecutor: IPurchaseExecutor
    ) : m_2

    /**
     * Result getters take only the activity and tag.
     */
    fun getSendVoteResult(activity: FragmentActivity, tag: String): m_2
    fun getSendGiftResult(activity: FragmentActivity, tag: String): m_2
    fun getSendNoticeResult(activity: FragmentActivity, tag: String): m_2
    fun getSendNoticeTemplateResult(activity: FragmentActivity, tag: String): m_2
    fun getPurchaseComplimentResult(activity: FragmentActivity, tag: String): m_2
    fun getPurchasePhotolineResult(activity: FragmentActivity, tag: String): m_2
    /**
     * Also needs categoryId, matching purchaseStickerPack.
     */
    fun getPurchaseStickerPackResult(activity: FragmentActivity, tag: String, categoryId: Long): m_2
}
