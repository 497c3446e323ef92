/*
 * Starts paid actions from a FragmentActivity, such as gifts, votes, notices, stream likes and
 * gifts, photoline, compliments and sticker packs, and each returns a Maybe result. Most take a
 * tag, and the get...Result methods at the end read a result back by the same activity and tag, so
 * callers must reuse the tag passed to the starting call. showWallet returns nothing.
 * purchaseFromStore and showRewardedActionPurchasingBS return richer results than a Boolean.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.currency.DvCurrency
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.videostreams.StreamAvailableGift

import io.reactivex.Maybe

interface IBillingNavigator {

    /**
     * By default the gift is paid in COIN_PURCHASED as a GIFT service with customCost 0; its
     * result can also be read through getSendGiftResult.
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
    ): Maybe<Boolean>

    /**
     * Paired with getSendVoteResult, which takes the same tag.
     */
    fun sendVote(activity: FragmentActivity, tag: String, userId: Long, needConfirm: Boolean, statSource: String): Maybe<Boolean>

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
    ): Maybe<Boolean>

    /**
     * Template variant of sendNotice in which templateId and templateType replace the text; paired
     * with getSendNoticeTemplateResult.
     */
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
    ): Maybe<Boolean>

    fun showWallet(activity: FragmentActivity, source: String, dvCurrency: DvCurrency)

    fun sendStreamLike(
        activity: FragmentActivity,
        tag: String,
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String
    ) : Maybe<Boolean>

    fun sendStreamGifts(
        activity: FragmentActivity,
        tag: String,
        streamId: Long,
        userId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource,
        isFromVipTab: Boolean
    ) : Maybe<Boolean>

    /**
     * Takes no tag and has no matching get...Result method; its Maybe carries PurchaseInfo instead
     * of a Boolean.
     */
    fun purchaseFromStore(
        activity: FragmentActivity,
        paidService: PaidService,
        purchaseExecutor: IPurchaseExecutor,
        currency: DvCurrency,
        imageId: Long?,
        statSource: String
    ) : Maybe<PurchaseInfo>

    fun purchasePhotoline(
        activity: FragmentActivity,
        tag: String,
        source: String,
        regionCode: String,
        cost: Long,
    ) : Maybe<Boolean>

    fun purchaseCompliments(
        activity: FragmentActivity,
        tag: String,
        source: String
    ) : Maybe<Boolean>

    fun purchaseStickerPack(
        activity: FragmentActivity,
        tag: String,
        categoryId: Long,
        statSource: String
    ) : Maybe<Boolean>

    /**
     * Takes a FragmentManager as well as the activity. price may be null, and the result pairs the
     * chosen PurchaseType with a Boolean.
     */
    fun showRewardedActionPurchasingBS(
        fm: FragmentManager,
        price: Long?,
        paidService: PaidServiceTypes,
        activity: FragmentActivity,
        tag: String,
        statSource: String
    ) : Maybe<Pair<PurchaseType, Boolean>>


    fun openMessageToTopWalletCharging(
        activity: FragmentActivity,
        tag: String,
        statSource: String,
        purchaseExecutor: IPurchaseExecutor
    ) : Maybe<Boolean>

    fun getSendVoteResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun getSendGiftResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun getSendNoticeResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun getSendNoticeTemplateResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun getPurchaseComplimentResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun getPurchasePhotolineResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    /**
     * Unlike the other result getters, this one also needs the categoryId that was passed to
     * purchaseStickerPack.
     */
    fun getPurchaseStickerPackResult(activity: FragmentActivity, tag: String, categoryId: Long): Maybe<Boolean>
}
