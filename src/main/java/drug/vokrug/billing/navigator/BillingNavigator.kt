/*
 * Turns each paid action (gifts, votes, stickers, compliments, photoline, notices, stream gifts
 * and likes, message-to-top) into one RxJava Maybe<Boolean> that emits true only when the purchase
 * answer is SUCCESS. Public entry points build or fetch an IPurchaseExecutor and pass it to
 * startPurchase. That method maps the service type to a price, a stat action and toast keys,
 * registers the executor under a tag-plus-service key, then picks a store, confirm-dialog, wallet
 * or rewarded-ad path. Every path yields a PurchaseInfo, which handlePurchasingResult turns into a
 * toast and a boolean; doAfterPurchase then drops the key and the executor and logs the payment.
 * The getPurchase...Result methods use the same key map to reattach to a purchase started earlier
 * with the same tag.
 */
package drug.vokrug.billing.navigator

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.ad.IRewardedActionNavigator
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.IBillingStoreNavigator
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseInfo
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.messaging.IComplimentsUseCases
import drug.vokrug.messaging.chat.domain.messages.paid.PaidMessagesUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.Statistics.PaymentActions
import drug.vokrug.stats.Statistics.PaymentResult
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.utils.payments.PhotolinePurchaseExecutor
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.VideoStreamPaid
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

/**
 * Lives for the user scope, so tagUniqueMap and the executors registered in billingUseCases
 * outlast single screens; the same tag and service pair can therefore be looked up again from a
 * later activity instance.
 */
@UserScope
class BillingNavigator(
    private val billingUseCases: IBillingUseCases,
    private val stickersUseCases: IStickersUseCases,
    private val complimentUseCases: IComplimentsUseCases,
    private val photolineUseCases: IPhotoLineUseCases,
    private val broadcastUseCases: IBroadcastUseCases,
    private val billing: IBilling,
    private val billingStoreNavigator: IBillingStoreNavigator,
    private val billingConfirmPaidActionNavigator: IBillingConfirmPaidActionNavigator,
    private val commonNavigator: ICommonNavigator,
    private val streamUseCases: IVideoStreamUseCases,
    private val rewardedActionUseCases: IRewardedActionUseCases,
    private val rewardedNavigator: IRewardedActionNavigator,
    private val userUseCases: UserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val prefUseCases: IPrefsUseCases,
    private val paidMessagesUseCases: PaidMessagesUseCases,
    private val giftSalesUseCases: IVideoStreamGiftSalesUseCases,
    private val giftStatsUseCases: IStreamingGiftStatsUseCases
): IBillingNavigator, IDestroyable {
    companion object {
        /**
         * Prefix of the preference key that records whether a stream like or super like still
         * needs the one-time purchasing sheet; sendStreamLike appends the service type to it.
         */
        private const val PREFS_NEED_CONFIRM = "need_confirm_"
        /**
         * Values passed to UnifyStatistics in sendActionStat to tell whether the wallet covered
         * the price when the user tapped.
         */
        private const val ENOUGH_MONEY = "enough"
        private const val NOT_ENOUGH_MONEY = "not_enough"
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Tag->UniqueMap - отображение тегов подтверждения использования услуг, на идентификаторы PurchaseExecutor
     */
    private val tagUniqueMap: HashMap<String, Long> = HashMap()

    override fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * Действия после покупки: удаление ключа из map, удаление [IPurchaseExecutor] в [IBillingUseCases],
     * отправка статистики при успешной покупке
     */
    private fun doAfterPurchase(source: Maybe<Boolean>, mapKey: String, uniqueId: Long, enoughMoney: Boolean, action: PaymentActions): Maybe<Boolean> {
        // The cleanup runs only in doOnSuccess, so it needs an emitted value. If the Maybe
        // completes empty (for example a CANCELED purchase type in startPurchase) or fails, the
        // map entry and the executor stay until setTagWithUnique replaces them under the same key.
        return source
            .doOnSuccess { isSuccess ->
                tagUniqueMap.remove(mapKey)
                // Done for both true and false results, so a finished executor is never matched
                // again by getPurchaseResult.
                billingUseCases.removePurchaseExecutor(uniqueId)
                if (isSuccess) {
                    // enoughMoney comes from the caller. startPurchase passes its balance check;
                    // getPurchaseResult passes true for a confirm-dialog answer and false for a
                    // purchase-flow answer. So true logs fromWallet and false logs fromCharge.
                    Statistics.trackPaymentAction(action, if (enoughMoney) PaymentResult.fromWallet else PaymentResult.fromCharge)
                }
            }
    }

    private fun enoughMoney(service: PaidService, currency: DvCurrency): Boolean {
        // Compares the service cost with the balance in the given currency; which balance counts
        // is decided by billingUseCases.
        return billingUseCases.hasEnoughMoney(service.cost, currency)
    }

    /**
     * Builds the map key from the caller's tag and the service code, e.g. tag "dialog" with code
     * "gift" gives "dialog_gift", so one screen tag can hold one pending executor per service.
     */
    private fun getKey(tag: String, service: String): String {
        return "${tag}_$service"
    }

    /**
     * Reattaches to a purchase begun by startPurchase with the same tag and service type. It
     * yields false at once when the service is unknown or no live executor is registered under the
     * key. Otherwise it waits for either the pending confirm-dialog answer or the next
     * purchase-flow event for that executor, whichever the Maybe chain reaches first.
     */
    private fun getPurchaseResult(activity: FragmentActivity, tag: String, types: PaidServiceTypes, cost: Int = 0): Maybe<Boolean> {
        // get service data by type
        val paidServiceData = toPaidServiceData(types, cost, true)
        val paidService = paidServiceData.paidService
        if (paidService == null) {
            return Maybe.just(false)
        }

        val key = getKey(tag, paidServiceData.serviceCode)

        // get existing purchase executor by tag of type
        val purchaseUnique = tagUniqueMap[key] ?: 0L
        if (!billingUseCases.isPurchaseExecutorExist(purchaseUnique)) {
            return Maybe.just(false)
        }

        // Asks the confirm navigator for the result of a dialog shown earlier under this tag; an
        // empty result means no dialog answer is pending.
        val billingConfirmResult = billingConfirmPaidActionNavigator.getConfirmResult(activity, tag)

        // A confirm answer is paired with true (stats count it as paid from the wallet). If that
        // Maybe completes empty, switchIfEmpty subscribes to the shared purchasing flow, keeps
        // only events for this executor's unique id, takes the first one and pairs it with false
        // (counted as a charge).
        return handleConfirmPaidActionResult(billingConfirmResult, purchaseUnique, paidService)
            .map { it to true }
            .switchIfEmpty(
                billingUseCases.getPurchasingInfoFlow()
                    .filter { it.unique == purchaseUnique }
                    .firstElement()
                    .map { it to false }
            )
            .flatMap { (purchaseInfo, enoughMoney) ->
                doAfterPurchase(
                    handlePurchasingResult(Maybe.just(purchaseInfo), paidServiceData.successL10n, paidServiceData.alreadyPurchasedL10n),
                    key, purchaseUnique, enoughMoney, paidServiceData.paymentAction
                )
            }
    }

    /**
     * Turns a dialog or bottom-sheet choice into a purchase result. Both FOR_REWARDED_ACTION and
     * FOR_COINS are charged from the wallet here, while CANCELED yields a CANCEL answer without
     * touching billing.
     */
    private fun handleConfirmPaidActionResult(source: Maybe<PurchaseType>, purchaseUnique: Long, paidService: PaidService): Maybe<PurchaseInfo> {
        return source
            .flatMap { purchaseType ->
                when (purchaseType) {
                    PurchaseType.FOR_REWARDED_ACTION, PurchaseType.FOR_COINS -> purchasedFromWallet(purchaseUnique, paidService)
                    PurchaseType.CANCELED -> Maybe.just(PurchaseInfo(purchaseUnique, AnswerType.CANCEL))
                }
            }
    }

    /**
     * Default keys cover the error answers; callers only pass the success and already-purchased
     * keys taken from toPaidServiceData.
     */
    private fun handlePurchasingResult(source: Maybe<PurchaseInfo>,
                                       successL10n: String,
                                       purchasedL10n: String,
                                       noMoneyErrorL10n: String = "toast_payment_no_money",
                                       noGeoErrorL10n: String = "wall_geo_demand_18",
                                       unknownErrorL10n: String = "media_message_failed",
                                       photoNotVerifiedErrorL10n: String = "toast_photo_not_verified"): Maybe<Boolean> {
        return source
            .map { it.answer }
            .map { answer ->
                val l10n = when (answer) {
                    AnswerType.SUCCESS -> successL10n
                    AnswerType.ALREADY_PURCHASED -> purchasedL10n
                    AnswerType.NO_MONEY_ERROR -> noMoneyErrorL10n
                    AnswerType.NO_GEO_ERROR -> noGeoErrorL10n
                    AnswerType.UNKNOWN_ERROR -> unknownErrorL10n
                    AnswerType.PHOTO_NOT_VERIFIED -> photoNotVerifiedErrorL10n
                    else -> null
                }
                // A toast is shown only if the service defines a success or already-purchased
                // text. For STREAM_VOTE both are empty, so even NO_MONEY_ERROR stays silent; for
                // GIFT the success key is set, so all listed answers are shown.
                if (l10n != null && (successL10n.isNotBlank() || purchasedL10n.isNotEmpty())) {
                    commonNavigator.showToast(l10n)
                }
                // Only SUCCESS counts as true; ALREADY_PURCHASED shows its toast but still yields
                // false.
                answer == AnswerType.SUCCESS
            }
    }

    /**
     * isFree comes from hasAvailableRewardedActivities in startPurchase. When it is true, the
     * executor is marked purchased at once and no ad is shown; otherwise the rewarded action is
     * shown first.
     */
    private fun purchaseForRewardedAction(
        activity: FragmentActivity,
        paidServiceTypes: PaidServiceTypes,
        unique: Long,
        statSource: String,
        isFree: Boolean
    ): Maybe<PurchaseInfo> {
        return if (isFree) {
            billingUseCases.purchased(unique)
            Maybe.just(PurchaseInfo(unique, AnswerType.SUCCESS))
        } else {
            rewardedNavigator.showRewardedAction(activity, paidServiceTypes, statSource)
                .flatMap { showRewardedAction ->
                    if (showRewardedAction) {
                        // The executor is marked purchased only when the rewarded action reports
                        // true; a false result becomes CANCEL and nothing is marked.
                        billingUseCases.purchased(unique)
                    }
                    Maybe.just(PurchaseInfo(unique, if (showRewardedAction) AnswerType.SUCCESS else AnswerType.CANCEL))
                }
        }
    }

    /**
     * Показ диалога подтверждения действия, возвращается результат подтверждения
     * и в случае успешного подтверждения продолжается логика платного сервиса
     */
    private fun purchaseWithConfirm(activity: FragmentActivity, tag: String, paidService: PaidService, paidServiceTypes: PaidServiceTypes, imageId: Long?, unique: Long): Maybe<PurchaseInfo> {
        // The dialog gets the service type, image and cost for display; its answer then goes
        // through the same wallet-or-cancel mapping as getPurchaseResult.
        return handleConfirmPaidActionResult(billingConfirmPaidActionNavigator.showConfirmDialog(activity, tag, paidServiceTypes, imageId, paidService.cost), unique, paidService)
    }

    private fun purchasedFromWallet(
        executorUnique: Long,
        paidService: PaidService
    ): Maybe<PurchaseInfo> {
        // The wallet charge is done by billingUseCases for this executor, so the executor must
        // already have been added, as startPurchase does before building any path.
        return billingUseCases.purchasedFromWallet(executorUnique, paidService.cost)
    }

    /**
     * Sends the tap event for the types listed below; other types send nothing. userId is 0 when
     * the caller had none, and it is only used for VOTE.
     */
    @SuppressLint("WrongConstant")
    private fun sendActionStat(type: PaidServiceTypes, userId: Long, enough: Boolean, source: String) {
        val enoughString = if (enough) ENOUGH_MONEY else NOT_ENOUGH_MONEY

        when (type) {
            PaidServiceTypes.GIFT -> UnifyStatistics.clientTapBuyGift(enoughString, source)
            PaidServiceTypes.VOTE -> UnifyStatistics.clientTapVote(enoughString, userId.toString(), source, "up")
            PaidServiceTypes.PHOTOLINE -> UnifyStatistics.clientTapPurchasePhotoLine()
            PaidServiceTypes.STREAM_GIFT -> {
                // Stream gifts log the tap only when the source text, case-insensitive, lacks
                // "stream". For example "Profile" is tracked while "StreamChat" is skipped; stream
                // screens log through giftStatsUseCases in sendStreamGifts instead.
                if (!source.lowercase().contains("stream")) {
                    UnifyStatistics.clientTapBuyGift(enoughString, source)
                }
            }
            else -> { }
        }
    }

    /**
     * Добавляет информацию о покупке платного сервиса в map для дальнейшей проверки и удаления необходимой информации
     */
    private fun setTagWithUnique(mapKey: String, uniqueId: Long) {
        // Keeps at most one executor per key: an older one under the same tag and service is
        // removed from billingUseCases before the new unique id is stored.
        if (tagUniqueMap.containsKey(mapKey)) {
            billingUseCases.removePurchaseExecutor(tagUniqueMap.remove(mapKey) ?: 0)
        }
        tagUniqueMap[mapKey] = uniqueId
    }

    /**
     * Maps a service type to its billing service, stat action and toast keys. Types built from the
     * cost argument never yield a null service; types read from billing.getPaidService may yield
     * null, which makes callers return false.
     */
    private fun toPaidServiceData(type: PaidServiceTypes, cost: Int, isMale: Boolean): PaidServiceData {
        return when(type) {
            PaidServiceTypes.NOTICE_TEMPLATE -> {
                PaidServiceData(type, PaidService.Type.WALL_NATIVE.code,
                    PaidService(PaidService.Type.WALL_NATIVE.code, cost), PaymentActions.liveChat, "toast_payment_success_wall", "")
            }
            PaidServiceTypes.GIFT -> PaidServiceData(type, PaidService.Type.PRESENT.code, billing.getPaidService(PaidService.Type.PRESENT), PaymentActions.present, "toast_payment_success_present", "")
            PaidServiceTypes.VOTE -> PaidServiceData(type, PaidService.Type.VOTE.code, billing.getPaidService(PaidService.Type.VOTE), PaymentActions.voteFor, L10n.localizeSex("toast_payment_success_vote", isMale), "")
            PaidServiceTypes.STICKER_PACK -> PaidServiceData(type, PaidService.Type.STICKER.code, PaidService(PaidService.Type.STICKER.code, cost), PaymentActions.sticker, "toast_payment_success_stickers", "")
            PaidServiceTypes.COMPLIMENTS -> PaidServiceData(type, PaidService.Type.COMPLIMENT.code, billing.getPaidService(PaidService.Type.COMPLIMENT), PaymentActions.compliment, "compliment_toast_success_purchase", "")
            PaidServiceTypes.PHOTOLINE -> PaidServiceData(type, PaidService.Type.PHOTOLINE.code, PaidService(PaidService.Type.PHOTOLINE.code, cost), PaymentActions.photoline, "photoline_toast_success_purchase", "photoline_toast_already_added")
            PaidServiceTypes.NOTICE -> PaidServiceData(type, PaidService.Type.WALL_NATIVE.code, PaidService(PaidService.Type.WALL_NATIVE.code, cost), PaymentActions.liveChat, "toast_payment_success_wall", "")
            PaidServiceTypes.STREAM_GIFT -> PaidServiceData(type, PaidService.Type.VIDEO_STREAM_GIFT.code, PaidService(PaidService.Type.VIDEO_STREAM_GIFT.code, cost), PaymentActions.videoStreamGift, "toast_payment_success_present", "")
            // This type looks its service up by code, while the others pass the Type value itself.
            PaidServiceTypes.STREAM_VOTE -> PaidServiceData(type, PaidService.Type.VIDEO_STREAM_VOTE_UP.code, billing.getPaidService(PaidService.Type.VIDEO_STREAM_VOTE_UP.code), PaymentActions.videoStreamLike, "", "")
            PaidServiceTypes.STREAM_SUPER_LIKE -> PaidServiceData(type, PaidService.Type.VIDEO_STREAM_SUPER_LIKE.code, billing.getPaidService(PaidService.Type.VIDEO_STREAM_SUPER_LIKE), PaymentActions.videoStreamSuperLike, "", "")
            // The success text is pluralized from the coin balance read right now, i.e. the
            // balance before this purchase is applied.
            PaidServiceTypes.BONUS_COINS -> PaidServiceData(type, PaidService.Type.COIN_BONUS.code, billing.getPaidService(PaidService.Type.COIN_BONUS), PaymentActions.coinsBonus, L10n.localizePlural("checkout_payment_success_your_balance_n", balanceRepository.getBalance().coins.toInt()), "")
            PaidServiceTypes.MESSAGE_TO_TOP -> PaidServiceData(type, PaidService.Type.MESSAGE_TO_TOP.code, billing.getPaidService(PaidService.Type.MESSAGE_TO_TOP), PaymentActions.messageToTop, "", "")
            else -> PaidServiceData(type, PaidService.Type.COIN_BONUS.code, billing.getPaidService(PaidService.Type.COIN_BONUS), PaymentActions.coinsBonus, L10n.localizePlural("checkout_payment_success_your_balance_n", balanceRepository.getBalance().coins.toInt()), "")
        }
    }

    /**
     * Универсальный метод открытия биллинга, вне зависимости от типа покупки
     */
    private fun startPurchase(
        activity: FragmentActivity,
        tag: String,
        purchaseExecutor: IPurchaseExecutor,
        types: PaidServiceTypes,
        needConfirm: Boolean,
        statSource: String,
        userId: Long?,
        imageId: Long?,
        cost: Int,
        purchaseType: PurchaseType,
        currency: DvCurrency
    ): Maybe<Boolean> {
        // The user's sex is only known when a userId is given and the user is found; otherwise
        // false is used for VOTE's localized text.
        val paidServiceData = toPaidServiceData(types, cost, userId?.let { userUseCases.getUser(it)?.isMale == true } ?: false)
        val paidService = paidServiceData.paidService
        if (paidService == null) {
            return Maybe.just(false)
        }

        val key = getKey(tag, paidServiceData.serviceCode)

        // The key and the executor are registered before any path starts, because the wallet,
        // confirm and store paths, and a later getPurchaseResult, all find the executor by its
        // unique id.
        setTagWithUnique(key, purchaseExecutor.unique)
        billingUseCases.addPurchaseExecutor(purchaseExecutor)
        /** проверка наличия средств и их сравнение с ценой услуги */
        val hasEnoughMoney = enoughMoney(paidService, currency)

        // Logged at tap time with the balance check, before the user confirms, pays or cancels.
        sendActionStat(types, userId ?: 0, hasEnoughMoney, statSource)

        var seq: Maybe<PurchaseInfo>? = null

        // Path choice, e.g.: FOR_COINS with too little money opens the store whatever needConfirm
        // says. FOR_COINS with enough money and needConfirm shows the confirm dialog. FOR_COINS
        // with enough money and no confirm charges the wallet directly. FOR_REWARDED_ACTION always
        // takes the rewarded path, and CANCELED gives an empty Maybe.
        if ((!hasEnoughMoney) && (purchaseType == PurchaseType.FOR_COINS)) {
            seq = purchaseFromStore(activity, paidService, purchaseExecutor, currency, imageId, statSource)
        } else if (needConfirm && purchaseType == PurchaseType.FOR_COINS) {
            seq = purchaseWithConfirm(activity, tag, paidService, types, imageId, purchaseExecutor.unique)
        } else {
            seq = when (purchaseType) {
                PurchaseType.FOR_REWARDED_ACTION -> {
                    purchaseForRewardedAction(
                        activity,
                        types,
                        purchaseExecutor.unique,
                        statSource,
                        rewardedActionUseCases.hasAvailableRewardedActivities(types)
                    )
                }
                PurchaseType.FOR_COINS -> {
                    purchasedFromWallet(purchaseExecutor.unique, paidService)
                }
                PurchaseType.CANCELED -> {
                    Maybe.empty()
                }
            }
        }
        // seq is assigned on every branch above before this point. The toast, boolean and cleanup
        // step is the same for all paths.
        return doAfterPurchase(
            handlePurchasingResult(seq!!, paidServiceData.successL10n, paidServiceData.alreadyPurchasedL10n),
            key, purchaseExecutor.unique, hasEnoughMoney, paidServiceData.paymentAction
        )
    }

    override fun getPurchaseComplimentResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.COMPLIMENTS)
    }

    override fun getPurchasePhotolineResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.PHOTOLINE)
    }

    override fun getPurchaseStickerPackResult(activity: FragmentActivity, tag: String, categoryId: Long): Maybe<Boolean> {
        // The sticker category is loaded only to read its price; the rest runs on the UI thread
        // because it can show dialogs and toasts.
        return stickersUseCases.getCategory(categoryId)
            .observeOn(UIScheduler.uiThread())
            .flatMap { category ->
                getPurchaseResult(activity, tag, PaidServiceTypes.STICKER_PACK, category.price.toInt())
            }
    }

    override fun getSendGiftResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.GIFT)
    }

    override fun getSendNoticeResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.NOTICE)
    }

    /**
     * Uses the NOTICE type, the same one sendNoticeTemplate registers under, so both notice kinds
     * share one key per tag.
     */
    override fun getSendNoticeTemplateResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.NOTICE)
    }

    override fun getSendVoteResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.VOTE)
    }

    override fun openMessageToTopWalletCharging(
        activity: FragmentActivity,
        tag: String,
        statSource: String,
        purchaseExecutor: IPurchaseExecutor
    ): Maybe<Boolean> {
        // Message-to-top never asks for confirmation and always pays in purchased coins; its price
        // comes from billing, so the 0 cost is not used.
        return startPurchase(activity, tag, purchaseExecutor, PaidServiceTypes.MESSAGE_TO_TOP, false, statSource, null, null, 0, PurchaseType.FOR_COINS, DvCurrency.COIN_PURCHASED)
    }

    override fun purchaseCompliments(activity: FragmentActivity, tag: String, source: String): Maybe<Boolean> {
        return startPurchase(activity, tag, complimentUseCases.getPurchaseExecutor(), PaidServiceTypes.COMPLIMENTS, false, source, null,
            null, 0, PurchaseType.FOR_COINS, DvCurrency.COIN_PURCHASED)
    }

    override fun purchaseFromStore(
        activity: FragmentActivity,
        paidService: PaidService,
        purchaseExecutor: IPurchaseExecutor,
        currency: DvCurrency,
        imageId: Long?,
        statSource: String
    ): Maybe<PurchaseInfo> {
        // Opens the store screen, then waits for the first purchasing event with this executor's
        // unique id; the filter is needed because the flow carries events for every registered
        // executor.
        billingStoreNavigator.showNewBilling(activity, paidService, purchaseExecutor, currency, imageId, statSource)
        return billingUseCases.getPurchasingInfoFlow()
            .filter { it.unique == purchaseExecutor.unique }
            .firstElement()
    }

    override fun purchasePhotoline(
        activity: FragmentActivity,
        tag: String,
        source: String,
        regionCode: String,
        cost: Long
    ): Maybe<Boolean> {
        PhotolinePurchaseExecutor(regionCode)
        // Photoline cost is narrowed from Long to Int; it becomes the service price because
        // PHOTOLINE builds its PaidService from the cost argument.
        return startPurchase(activity, tag, photolineUseCases.getPurchaseExecutor(regionCode), PaidServiceTypes.PHOTOLINE, false, source, null,
            null, cost.toInt(), PurchaseType.FOR_COINS, DvCurrency.COIN_PURCHASED)
    }

    override fun purchaseStickerPack(
        activity: FragmentActivity,
        tag: String,
        categoryId: Long,
        statSource: String
    ): Maybe<Boolean> {
        return stickersUseCases.getCategoryWithStickers(categoryId)
            .observeOn(UIScheduler.uiThread())
            .flatMap { categoryWithStickers ->
                val purchaseExecutor = stickersUseCases.getStickersPurchaseExecutor(categoryId)
                val sticker = categoryWithStickers.second.firstOrNull()
                startPurchase(activity, tag, purchaseExecutor, PaidServiceTypes.STICKER_PACK, false, statSource, null, sticker?.id, categoryWithStickers.first.price.toInt(), PurchaseType.FOR_COINS, DvCurrency.COIN_PURCHASED)
            }
    }

    override fun sendGift(
        activity: FragmentActivity,
        tag: String,
        userId: Long,
        giftId: Long,
        needConfirm: Boolean,
        purchaseType: PurchaseType,
        statSource: String,
        currency: DvCurrency,
        paidServiceType: PaidServiceTypes,
        customCost: Long
    ): Maybe<Boolean> {
        // Only diamond gifts report customCost as diamonds earned; coin gifts pass 0, e.g.
        // customCost 50 in coins gives diamondsEarned 0 but still cost 50.
        val price: Long = if (currency == DvCurrency.DIAMOND) customCost else 0
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = paidMessagesUseCases.getSendGiftPurchaseExecutor(
                userId,
                giftId,
                statSource,
                diamondsEarned = price,
                isFreeAction = purchaseType == PurchaseType.FOR_REWARDED_ACTION
            ),
            types = paidServiceType,
            needConfirm = needConfirm,
            statSource = statSource,
            userId = userId,
            imageId = giftId,
            cost = customCost.toInt(),
            purchaseType = purchaseType,
            currency = currency
        )
    }

    override fun sendNotice(activity: FragmentActivity, tag: String, source: String, regionCode: String, themeCode: String, repliedNoticeId: Long, cost: Long, text: String, purchaseType: PurchaseType): Maybe<Boolean> {
        return startPurchase(activity, tag, broadcastUseCases.getNoticePurchaseExecutor(regionCode,
            themeCode, repliedNoticeId, text, purchaseType == PurchaseType.FOR_REWARDED_ACTION, source),
            PaidServiceTypes.NOTICE, false, source, null,
            null, cost.toInt(), purchaseType, DvCurrency.COIN_PURCHASED)
    }

    override fun sendNoticeTemplate(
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
    ): Maybe<Boolean> {
        return startPurchase(activity, tag, broadcastUseCases.getNoticeTemplatePurchaseExecutor(
            regionCode, themeCode, repliedNoticeId, templateId, templateType, purchaseType == PurchaseType.FOR_REWARDED_ACTION, source),
            PaidServiceTypes.NOTICE, false, source, null, null,
            cost.toInt(), purchaseType, DvCurrency.COIN_PURCHASED)
    }

    override fun sendStreamGifts(
        activity: FragmentActivity,
        tag: String,
        streamId: Long,
        userId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource,
        isFromVipTab: Boolean
    ): Maybe<Boolean> {
        // The stream gift stat is sent before purchasing, so it is recorded even if the purchase
        // is later cancelled or fails.
        giftStatsUseCases.streamGift(gift, streamId, userId, statSource, isFromVipTab)
        return startPurchase(activity, tag,
            streamUseCases.getSendStreamGiftPurchaseExecutor(streamId, userId, gift, statSource, isFromVipTab),
                PaidServiceTypes.STREAM_GIFT, false, statSource.source, userId, gift.id,
            giftSalesUseCases.getPriceWithSale(gift).toInt(), PurchaseType.FOR_COINS, gift.currency)
    }

    override fun sendStreamLike(
        activity: FragmentActivity,
        tag: String,
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        @UnifyStatistics.StreamSuperLikeSource statSource: String
    ): Maybe<Boolean> {
        val purchaseExecutor = streamUseCases.getSendStreamVotePurchaseExecutor(userId,
            streamId, superLikeCurrency, statSource)
        val paidServiceType : PaidServiceTypes
        val dvCurrency : DvCurrency
        // The currency argument picks the service: the DIAMONDS value means a super like paid in
        // diamonds, and any other value means a normal vote in purchased coins.
        if (superLikeCurrency == VideoStreamPaid.Currency.DIAMONDS.value){
            paidServiceType = PaidServiceTypes.STREAM_SUPER_LIKE
            dvCurrency = DvCurrency.DIAMOND
            UnifyStatistics.clientStreamSuperLike(streamId.toString(), userId.toString(), statSource)
        } else {
            paidServiceType = PaidServiceTypes.STREAM_VOTE
            dvCurrency = DvCurrency.COIN_PURCHASED
            UnifyStatistics.clientStreamVote(streamId.toString(), userId.toString(), statSource)
        }
        // The preference defaults to true, so the first like of each type shows the sheet and the
        // flag is cleared at once, before the user picks. After that the sheet appears only when
        // needAlwaysConfirmLike is true.
        return if (prefUseCases.get(PREFS_NEED_CONFIRM + paidServiceType, true) || streamUseCases.needAlwaysConfirmLike()) {
            prefUseCases.put(PREFS_NEED_CONFIRM + paidServiceType, false)
            PurchasingBottomSheet.show(activity.supportFragmentManager, "sendStreamLike", PurchasingBottomSheet.Type.STREAM, paidServiceType, null, statSource)
                .onClickFlow
                .firstElement()
                .map { if (it != PurchaseType.FOR_REWARDED_ACTION) PurchaseType.FOR_COINS else it }
                .flatMap { startPurchase(activity, tag, purchaseExecutor, paidServiceType, false, statSource, userId, null, 0, it, dvCurrency) }
        } else {
            startPurchase(activity, tag, purchaseExecutor, paidServiceType, false, statSource, userId, null, 0, PurchaseType.FOR_COINS, dvCurrency)
        }
    }

    override fun sendVote(activity: FragmentActivity, tag: String, userId: Long, needConfirm: Boolean, statSource: String): Maybe<Boolean> {
        // The sheet is shown when the caller asks for confirmation or when a rewarded action is
        // available for votes; otherwise the vote is bought with coins directly.
        return if (needConfirm || rewardedActionUseCases.checkRewardedActionAvailability(PaidServiceTypes.VOTE)) {
            PurchasingBottomSheet.show(activity.supportFragmentManager, "sendVote", PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION, PaidServiceTypes.VOTE, null, statSource)
                .onClickFlow
                .firstElement()
                .map { purchaseType ->
                    if (purchaseType == PurchaseType.FOR_REWARDED_ACTION) purchaseType else PurchaseType.FOR_COINS
                }
                .flatMap { type ->
                    sendVote(activity, tag, userId, type, statSource)
                }
        } else {
            sendVote(activity, tag, userId, PurchaseType.FOR_COINS, statSource)
        }
    }

    override fun showRewardedActionPurchasingBS(
        manager: FragmentManager,
        price: Long?,
        paidService: PaidServiceTypes,
        activity: FragmentActivity,
        tag: String,
        statSource: String
    ): Maybe<Pair<PurchaseType, Boolean>> {
        // Notice templates use the NOTICE sheet and rewarded settings, as sendNoticeTemplate does.
        var pt : PaidServiceTypes = paidService
        if (pt == PaidServiceTypes.NOTICE_TEMPLATE) {
            pt = PaidServiceTypes.NOTICE
        }
        return PurchasingBottomSheet.show(
            manager, tag, PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION,
            pt, price, statSource
        ).onClickFlow
            .firstElement()
            .flatMap { purchaseType ->
                if (purchaseType != PurchaseType.FOR_COINS && !rewardedActionUseCases.hasAvailableRewardedActivities(pt)) {
                    rewardedNavigator.showRewardedAction(activity, pt, statSource)
                        .flatMap { Maybe.just(purchaseType to it) }
                } else {
                    Maybe.just(purchaseType to true)
                }
            }
    }

    override fun showWallet(activity: FragmentActivity, source: String, dvCurrency: DvCurrency) {
        BillingUtils.showWallet(activity, source, dvCurrency)
    }

    /**
     * Открытие покупки голоса
     */
    private fun sendVote(activity: FragmentActivity, tag: String, userId: Long, purchaseType: PurchaseType, statSource: String): Maybe<Boolean> {
        return startPurchase(activity, tag, paidMessagesUseCases.getSendVotePurchaseExecutor(
            userId, true, statSource, purchaseType == PurchaseType.FOR_REWARDED_ACTION),
            PaidServiceTypes.VOTE, false, statSource, userId,
            null, 0, purchaseType, DvCurrency.COIN_PURCHASED)
    }
}
