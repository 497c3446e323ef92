/*
 * Keeps the broadcast walls, keyed by place code, and their notices in step with the server. It
 * handles pushes, fetches notices page by page and runs paid notice purchases. Three repository
 * push streams, subscribed in init, feed onNewBroadcastsPush, onNewNoticePush and
 * onNewPushIdsReceived. These rewrite the repository's broadcast and notice state. Request and
 * purchase answers come back through the on...Answer handlers, which update the same repository,
 * the stored balance, toasts and statistics. Most public queries simply delegate to the
 * repository. Preferences hold the selected place code, the last reply id, a screen-entry counter
 * and a shown flag for the selection dialog. Config JSON decides reply support, the geo prompt and
 * the rewarded-action rules.
 */
package drug.vokrug.broadcast.domain

import androidx.core.os.bundleOf
import com.lannetia.network.IConnectionInfoUseCases
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastType
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.NoticeTemplateSticker
import drug.vokrug.broadcast.NoticeTemplateText
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.content.ContentNotice
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.helpers.toNotificationUser
import drug.vokrug.notifications.push.domain.helpers.getImageFlows
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * The init block subscribes to the repository's push flows as soon as the object is built, so
 * those flows must be ready before construction. Every subscription it keeps lives in one
 * CompositeDisposable, which destroy releases.
 */
@UserScope
class BroadcastUseCases(
    private val broadcastRepository: IBroadcastRepository,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val regionUseCases: IRegionUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val commonNavigator: ICommonNavigator,
    private val notificationsUseCases: INotificationsUseCases,
    private val imageUseCases: IImageUseCases,
    private val configUseCases: IConfigUseCases,
    private val rewardedUseCases: IRewardedActionUseCases,
    private val connectionInfoUseCases: IConnectionInfoUseCases
) : IBroadcastUseCases {

    /**
     * Reads the config again on every call, unlike isBroadcastReplyEnabled, whose value is
     * captured once at construction.
     */
    override fun needRequestGeoPermission() = getBroadcastConfig().needRequestGeo

    private val subscriptions = CompositeDisposable()
    /**
     * Captured once when the instance is built, so later config changes are not seen by
     * isBroadcastReplyEnabled() on this instance.
     */
    private val isBroadcastReplyEnabled = getBroadcastConfig().replyEnabled
    /**
     * Read once at construction, then used directly by checkCoinsBalance and
     * getRewardedActionAvailability in rewardedActionAvailable.
     */
    private val broadcastRewardedActionConfig = configUseCases.getSafeJson(
        Config.BROADCAST_REWARDED_ACTION_BS_DISPLAY,
        BroadcastRewardedActionBsDisplayConfig::class.java
    )

    /**
     * Holds the ids of notice replies that already produced a notification, so a repeated push
     * with the same reply id adds no second NOTICE_REPLY notification. Nothing in this class ever
     * removes entries from it.
     */
    private val receivedNoticeIds = mutableSetOf<Long>()

    /**
     * Counts entries to the broadcast screen. updateBroadcstsScreenEnterCount caps it at 100, and
     * needShowBroadcastSelection compares it to a config threshold.
     */
    private val broadcastsEnterPrefKey = "BroadcastEnterPrefsCount"
    /**
     * Set to true by setBroadcastsSelectionShownPref. Once it is set, needShowBroadcastSelection
     * returns false for good.
     */
    private val broadcastsSelectionShownPrefKey = "BroadcastSelectionShownPrefKey"

    init {
        // Each push stream is subscribed on the IO scheduler, so the handlers touch the repository
        // and receivedNoticeIds from IO threads.
        broadcastRepository.newBroadcastsPushFlow.subscribeOnIO()
            .subscribeWithLogError(this::onNewBroadcastsPush)
            .storeToComposite(subscriptions)
        broadcastRepository.newNoticePushFlow.subscribeOnIO()
            .subscribeWithLogError(this::onNewNoticePush)
            .storeToComposite(subscriptions)
        // Deletion pushes are reduced to bare notice ids. onNewPushIdsReceived then matches these
        // ids both as notice ids and as reply ids.
        broadcastRepository.deleteNoticePushFlow.mapList { it.noticeId }.subscribeOnIO()
            .subscribeWithLogError(this::onNewPushIdsReceived)
            .storeToComposite(subscriptions)
    }

    override fun destroy() {
        // The subscriptions are disposed before cleanUp, so pushes and request answers stop
        // refilling the repository before it is emptied.
        subscriptions.dispose()
        broadcastRepository.cleanUp()
    }

    /**
     * A broadcasts push replaces all state. cleanUp drops everything, updateBroadcasts stores the
     * new list, and then every place whose notice list is null or empty gets requestNotices. The
     * check isEmpty() != false is true for both null and an empty list.
     */
    private fun onNewBroadcastsPush(push: NewBroadcastsPush) {
        broadcastRepository.cleanUp()
        broadcastRepository.updateBroadcasts(push.broadcasts)
        broadcastRepository.getBroadcasts()
            ?.filter { broadcastRepository.getNotices(it)?.isEmpty() != false }
            ?.forEach { placeCode -> requestNotices(placeCode) }
    }

    /**
     * Walks each place and each of its notices, destructured as (noticeId, replyId). Example: with
     * pushIds [7], notice 7 is removed from its place. A notice 3 whose replyId is 7 stays, but it
     * is rebuilt without its replied notice.
     */
    private fun onNewPushIdsReceived(pushIds: List<Long>) {
        broadcastRepository.getBroadcasts()?.map { place ->
            Pair(place, broadcastRepository.getNotices(place))
        }?.forEach { (place, notices) ->
            notices?.forEach { (noticeId, replyId) ->
                if (pushIds.contains(noticeId)) {
                    // Removes the notice from only the place it was found in.
                    broadcastRepository.getNotice(noticeId)?.let { broadcastRepository.delNotices(place, listOf(it)) }
                }
                if (pushIds.contains(replyId)) {
                    // The lookup uses noticeId, not replyId. The notice being rebuilt is the one
                    // that quoted the deleted reply, and it keeps its own id.
                    broadcastRepository.getNotice(noticeId)?.let { broadcastRepository.updateNotice(createNoticeWithoutReply(it)) }
                }
            }
        }
    }

    /**
     * New notices go to the first stored broadcast with the same region and theme codes. If none
     * matches, the notices and users are not stored, but the reply notifications below still run.
     */
    private fun onNewNoticePush(noticePush: NewNoticePush) {
        broadcastRepository.getBroadcasts()?.mapNotNull { broadcastRepository.getBroadcast(it) }
            ?.find { it.regionCode == noticePush.regionCode && it.themeCode == noticePush.themeCode }
            ?.let { broadcast ->
                broadcastRepository.addNotices(broadcast.placeCode, noticePush.notices)
                // Incoming notices that reply to one of the current user's notices are recorded as
                // new reply ids for that place. getNewNoticeReplyCount counts these.
                broadcastRepository.setNewNoticeReplyIds(broadcast.placeCode, getNoticeReplyIds(noticePush.notices))
                // Stores the push's user records as shared users; requestNotices answers go
                // through the same call.
                userUseCases.setSharedUsersFromExtendedUsers(noticePush.users)
            }

        // Only replies whose replied notice was written by the current user lead to a
        // notification. Replies with a null repliedNotice never match, unless getCurrentUserId
        // itself returns null.
        noticePush.noticeReplies.filter { reply ->
            reply.repliedNotice?.userId == userUseCases.getCurrentUserId()
        }.forEach { noticeReply ->
            val notificationUser = userUseCases.getSharedUser(noticeReply.userId).toNotificationUser()
            // The destination bundle carries the theme, the region and the reply id. The id is
            // passed as a string.
            val dstBundle = bundleOf(
                "noticeTheme" to noticePush.themeCode,
                "noticeRegionCode" to noticePush.regionCode,
                "noticeId" to noticeReply.id.toString()
            )
            // Skipped while needShowCommandPush is true, and for any reply id already in
            // receivedNoticeIds. The id is recorded before addNotification is called, so each
            // reply id is tried at most once per instance.
            if (!userUseCases.needShowCommandPush() && !receivedNoticeIds.contains(noticeReply.id)) {
                receivedNoticeIds.add(noticeReply.id)
                notificationsUseCases.addNotification(
                    type = "NOTICE_REPLY",
                    texts = emptyList(),
                    user = notificationUser,
                    uniqueId = noticeReply.id,
                    notificationImageFlows = notificationUser.getImageFlows(imageUseCases),
                    bundle = dstBundle
                )
            }
        }
    }

    private fun checkCoinsBalance() = broadcastRewardedActionConfig.checkCoinsBalance

    /**
     * Builds a copy with the same id, author, date and category but a null replied notice, keeping
     * the concrete subtype. A null rootId becomes 0L. The branch is chosen by noticeType, and
     * every type other than the two templates is treated as NoticeText.
     */
    private fun createNoticeWithoutReply(notice: ContentNotice) =
        when (notice.noticeType) {
            NoticeType.TEMPLATE_TEXT -> {
                val noticeText = notice as NoticeTemplateText
                NoticeTemplateText(
                    notice.id,
                    notice.rootId ?: 0L,
                    notice.userId,
                    notice.date,
                    notice.categoryId,
                    null,
                    noticeText.text
                )
            }
            NoticeType.TEMPLATE_STICKER -> {
                val noticeSticker = notice as NoticeTemplateSticker
                NoticeTemplateSticker(
                    notice.id,
                    notice.rootId ?: 0L,
                    notice.userId,
                    notice.date,
                    notice.categoryId,
                    null,
                    noticeSticker.stickerId
                )
            }
            else -> {
                val noticeText = notice as NoticeText
                NoticeText(
                    notice.id,
                    notice.rootId ?: 0L,
                    notice.userId,
                    notice.date,
                    notice.categoryId,
                    null,
                    noticeText.text
                )
            }
        }

    /**
     * Reads the BROADCAST_AB_TEST JSON on every call. When it is enabled, the current user's group
     * from parseABConfig is used. A missing group falls back to the JSON's default group. Missing
     * JSON falls back to a BroadcastGroupConfig() built with its own defaults.
     */
    private fun getBroadcastConfig(): BroadcastConfig {
        val abTestsConfig = configUseCases.getJson(
            Config.BROADCAST_AB_TEST,
            BroadcastABTestConfig::class.java
        )
        val defaultGroupConfig = abTestsConfig?.default ?: BroadcastGroupConfig()
        return when {
            abTestsConfig?.enabled == true -> {
                Config.BROADCAST_AB_TEST.parseABConfig(BroadcastGroupConfig::class.java)
                    ?.getConfig(userUseCases.getCurrentUserId())?.broadcastConfig
                    ?: defaultGroupConfig.broadcastConfig
            }
            else -> defaultGroupConfig.broadcastConfig
        }
    }

    /**
     * Picks the ids of notices that reply to a notice by the current user. Both onNewNoticePush
     * and onRequestNoticesAnswer store the result as new reply ids.
     */
    private fun getNoticeReplyIds(notices: List<ContentNotice>) =
        notices.filter { (it.repliedNotice != null) && (it.repliedNotice?.userId == userUseCases.getCurrentUserId()) }
            .map { it.id }

    /**
     * Reports a refresh only while connected. Example: (refresh=true, connected=false) gives
     * false, and (true, true) gives true.
     */
    private fun getNoticesRefreshFlowCombiner(noticeRefresh: Boolean, isConnected: Boolean) =
        when (isConnected) {
            false -> false
            else -> noticeRefresh
        }

    private fun getRewardedActionAvailability(): Boolean =
        broadcastRewardedActionConfig.rewardedActionAvailable

    /**
     * A repliedNoticeId of 0 marks a new notice rather than a reply. The side effects run in
     * doOnSuccess before the result is mapped to an answer type, so the repository and balance are
     * updated before the caller sees it. An empty or failed Maybe skips both steps.
     */
    private fun purchaseNotice(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        unique: Long? = null,
        isFreeAction: Boolean = false
    ): Maybe<IPurchaseExecutor.AnswerType> {
        val isReply = repliedNoticeId != 0L
        return broadcastRepository.purchaseNotice(
            regionCode = regionCode,
            themeCode = themeCode,
            repliedNoticeId = repliedNoticeId,
            text = text,
            unique = unique,
            isFreeAction = isFreeAction
        )
            .doOnSuccess { answer -> onPurchaseNoticeAnswer(regionCode, themeCode, repliedNoticeId, text, isReply, answer) }
            .map { createNoticeAnswer -> toAnswerType(createNoticeAnswer.resultCode) }
    }

    /**
     * Same flow as purchaseNotice, but for a template. templateType is used only to choose the
     * statistics label in onPurchaseNoticeTemplateAnswer.
     */
    private fun purchaseNoticeTemplate(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        unique: Long? = null,
        templateType: Int,
        isFreeAction: Boolean = false
    ): Maybe<IPurchaseExecutor.AnswerType> {
        val isReply = repliedNoticeId != 0L
        return broadcastRepository.purchaseNoticeTemplate(
            regionCode = regionCode,
            themeCode = themeCode,
            repliedNoticeId = repliedNoticeId,
            templateId = templateId,
            unique = unique,
            isFreeAction = isFreeAction
        )
            .doOnSuccess { answer -> onPurchaseNoticeTemplateAnswer(regionCode, themeCode, isReply, templateType, answer) }
            .map { templateAnswer -> toAnswerType(templateAnswer.resultCode) }
    }

    // Server result codes: 0 and 5 are success, 1 and 2 lack of money, 12 missing geo
    private fun toAnswerType(resultCode: Long) =
        when (resultCode) {
            0L, 5L -> IPurchaseExecutor.AnswerType.SUCCESS
            1L, 2L -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
            12L -> IPurchaseExecutor.AnswerType.NO_GEO_ERROR
            else -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
        }

    /**
     * Acts only when the result is SUCCESS. The balance is stored for every result code. Codes 1
     * and 2 show a toast. Codes 0 and 5 add a local NoticeText to the broadcast matching the
     * region and theme, then report statistics. Any other code, such as 12, only stores the
     * balance.
     */
    private fun onPurchaseNoticeAnswer(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        isReply: Boolean,
        answer: CreateNoticeAnswer
    ) {
        when (answer.result) {
            RequestResult.SUCCESS -> {
                balanceRepository.storeBalance(answer.balance)
                when (answer.resultCode) {
                    1L, 2L -> commonNavigator.showToast("media_message_failed")
                    0L, 5L -> {
                        // The local copy uses the server's notice id, the server time and category
                        // 0. Its replied notice is looked up by repliedNoticeId, so the new notice
                        // appears without waiting for a push.
                        broadcastRepository.getBroadcasts()?.mapNotNull { broadcastRepository.getBroadcast(it) }
                            ?.find { broadcast -> broadcast.regionCode == regionCode && broadcast.themeCode == themeCode }
                            ?.let { broadcast ->
                                broadcastRepository.addNotices(
                                    broadcast.placeCode,
                                    listOf(
                                        NoticeText(
                                            answer.noticeId,
                                            repliedNoticeId,
                                            userUseCases.getCurrentUserId(),
                                            dateTimeUseCases.getServerTime(),
                                            0L,
                                            broadcastRepository.getNotice(repliedNoticeId),
                                            text
                                        )
                                    )
                                )
                                UnifyStatistics.clientBroadcastNoticeBought(
                                    getBroadcastType(broadcast).stat,
                                    isReply,
                                    broadcast.regionCode,
                                    broadcast.themeCode,
                                    "text",
                                    "wall_message"
                                )
                            }
                    }
                }
            }
            RequestResult.TIMEOUT,
            RequestResult.ERROR,
            RequestResult.IN_PROGRESS -> {
                // do nothing
            }
        }
    }

    /**
     * Unlike the text path, no notice is added locally here. Only result code 0 reports
     * statistics. A templateType of 1 is labelled as a text template, and any other value as a
     * sticker.
     */
    private fun onPurchaseNoticeTemplateAnswer(
        regionCode: String,
        themeCode: String,
        isReply: Boolean,
        templateType: Int,
        answer: CreateNoticeTemplateAnswer
    ) {
        when (answer.result) {
            RequestResult.SUCCESS -> {
                balanceRepository.storeBalance(answer.balance)
                when (answer.resultCode) {
                    1L, 2L -> commonNavigator.showToast("media_message_failed")
                    0L -> {
                        broadcastRepository.getBroadcasts()
                            ?.mapNotNull { broadcastRepository.getBroadcast(it) }
                            ?.find { broadcast -> broadcast.regionCode == regionCode && broadcast.themeCode == themeCode }
                            ?.let { broadcast ->
                                UnifyStatistics.clientBroadcastNoticeBought(
                                    getBroadcastType(broadcast).stat,
                                    isReply,
                                    regionCode,
                                    themeCode,
                                    if (templateType == 1) "template.text" else "template.sticker",
                                    "wall_message"
                                )
                            }
                    }
                }
            }
            RequestResult.TIMEOUT,
            RequestResult.ERROR,
            RequestResult.IN_PROGRESS -> {
                // do nothing
            }
        }
    }

    /**
     * On success, users are stored before notices so authors can be resolved. Then hasMore and the
     * new reply ids are saved. A TIMEOUT or ERROR sets hasMore to false, which makes
     * requestNotices skip this place until something sets hasMore again.
     */
    private fun onRequestNoticesAnswer(placeCode: String, answer: RequestNoticesAnswer) {
        when (answer.result) {
            RequestResult.SUCCESS -> {
                userUseCases.setSharedUsersFromExtendedUsers(answer.users)
                broadcastRepository.addNotices(placeCode, answer.notices)
                broadcastRepository.setNoticesHasMore(placeCode, answer.hasMore)
                broadcastRepository.setNewNoticeReplyIds(placeCode, getNoticeReplyIds(answer.notices))
            }
            RequestResult.TIMEOUT,
            RequestResult.ERROR -> {
                broadcastRepository.setNoticesHasMore(placeCode, false)
            }
            RequestResult.IN_PROGRESS -> {
                // do nothing
            }
        }
    }

    /**
     * Result code 0 clears this place's notices and replaces the broadcast list with the answer's
     * list. Code 1 and unlisted codes do nothing, and codes 2 to 4 show a toast. Non-success
     * results are ignored.
     */
    private fun onSubscribeToBroadcastAnswer(placeCode: String, answer: SubscribeToBroadcastAnswer) {
        when (answer.result) {
            RequestResult.SUCCESS -> {
                when (answer.resultCode) {
                    0L -> {
                        broadcastRepository.cleanUpNotices(placeCode)
                        broadcastRepository.updateBroadcasts(answer.broadcasts)
                    }
                    1L -> {
                    }
                    2L, 3L, 4L -> {
                        commonNavigator.showToast("action_enable_wall_fail")
                    }
                }
            }
            RequestResult.ERROR,
            RequestResult.TIMEOUT,
            RequestResult.IN_PROGRESS -> {
                // do nothing
            }
        }
    }

    override fun getBroadcast(placeCode: String) = broadcastRepository.getBroadcast(placeCode)

    override fun getBroadcastFlow(placeCode: String) = broadcastRepository.getBroadcastFlow(placeCode)

    /**
     * Returns the broadcast's own name if it is auto or has a region or theme code. A non-auto
     * broadcast with both codes empty gets the localized chosen_live_chat label. An unknown place
     * code gives an empty string.
     */
    override fun getBroadcastName(placeCode: String) = getBroadcast(placeCode)?.let {
        if (it.auto || it.regionCode.isNotEmpty() || it.themeCode.isNotEmpty()) {
            it.name
        } else {
            L10n.localize("chosen_live_chat")
        }
    } ?: String()

    /**
     * broadcastOpenSource starts at "unknown", and nothing in this class pushes another value.
     */
    override fun getBroadcastOpenSource() = broadcastOpenSource

    /**
     * The checks run in order, and the first match wins. If the country code and the user's region
     * code both equal the broadcast's region, MAIN wins because it is tested first. Any themed
     * broadcast is THEMED. A remaining non-auto broadcast is FREE, and an auto broadcast with no
     * matching region is UNKNOWN.
     */
    override fun getBroadcastType(broadcast: Broadcast): BroadcastType {
        val currentRegionCode = userUseCases.getExtendedCurrentUser().regionCode
        val countryRegionCode = regionUseCases.getParentCountryRegionCode(currentRegionCode)
        return when {
            !broadcast.hasTheme && broadcast.hasRegion && broadcast.regionCode == countryRegionCode -> BroadcastType.MAIN
            !broadcast.hasTheme && broadcast.hasRegion && broadcast.regionCode == currentRegionCode -> BroadcastType.SELF
            broadcast.hasTheme -> BroadcastType.THEMED
            !broadcast.auto -> BroadcastType.FREE
            else -> BroadcastType.UNKNOWN
        }
    }

    override fun getBroadcasts() = broadcastRepository.getBroadcasts()

    /**
     * Gives the size of the current list, not a live count; use getNewNoticeReplyFlow to observe
     * changes.
     */
    override fun getNewNoticeReplyCount(placeCode: String) = getNewNoticeReplyIdsList(placeCode).size

    override fun getNewNoticeReplyFlow(placeCode: String) = broadcastRepository.getNewNoticeReplyIdsFlow(placeCode)

    override fun getNewNoticeReplyIdsList(placeCode: String) = broadcastRepository.getNewNoticeReplyIdsList(placeCode)

    override fun getNotice(noticeId: Long) = broadcastRepository.getNotice(noticeId)

    override fun getNoticeFlow(noticeId: Long) = broadcastRepository.getNoticeFlow(noticeId)

    override fun getNoticePurchaseExecutor(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        isFreeAction: Boolean,
        statSource: String
    ) = object : IPurchaseExecutor() {
        // Passes the executor's unique value and the isFreeAction flag given to
        // getNoticePurchaseExecutor.
        override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
            return purchaseNotice(regionCode, themeCode, repliedNoticeId, text, unique, isFreeAction)
        }

        // Sends neither unique nor the free flag, so the purchaseNotice defaults apply (null and
        // false). costCoins is not forwarded.
        override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
            return purchaseNotice(regionCode, themeCode, repliedNoticeId, text)
        }
    }

    override fun getNoticeReplyPref() = prefsUseCases.get(PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID, 0L)

    override fun getNoticeTemplatePurchaseExecutor(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        templateType: Int,
        isFreeAction: Boolean,
        statSource: String
    ) = object : IPurchaseExecutor() {
        override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
            return purchaseNoticeTemplate(
                regionCode,
                themeCode,
                repliedNoticeId,
                templateId,
                unique,
                templateType,
                isFreeAction
            )
        }

        // As with text notices, the wallet path uses the default unique and isFreeAction.
        override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
            return purchaseNoticeTemplate(
                regionCode,
                themeCode,
                repliedNoticeId,
                templateId,
                templateType = templateType
            )
        }
    }

    /**
     * Exposes only notice ids; callers fetch the bodies through getNotice or getNoticeFlow.
     */
    override fun getNotices(placeCode: String) = broadcastRepository.getNotices(placeCode)?.map { notice -> notice.noticeId }

    override fun getNoticesFlow(placeCode: String) = broadcastRepository.getNoticesFlow(placeCode).map { it.map { notice -> notice.noticeId } }

    override fun getNoticesHasMoreFlow(placeCode: String) = broadcastRepository.getNoticesHasMoreFlow(placeCode)

    /**
     * combineLatest emits nothing until both sources have emitted once. After that it emits on
     * every change of either source.
     */
    override fun getNoticesRefreshFlow(placeCode: String) =
        Flowable.combineLatest(
            broadcastRepository.getNoticesRefreshFlow(placeCode),
            connectionInfoUseCases.isConnectedToInternet(),
            this::getNoticesRefreshFlowCombiner
        )

    /**
     * Returns the first non-auto broadcast in repository order, or null if there is none.
     */
    override fun getOptionalBroadcast() = getBroadcasts()?.mapNotNull { getBroadcast(it) }?.find { !it.auto }

    override fun getPlaceCodesFlow() = broadcastRepository.getBroadcastsFlow()

    override fun getSelectedBroadcastPref() = prefsUseCases.get(PREFERENCE_KEY_BROADCAST_PLACE_CODE, String())

    /**
     * True only when some non-auto broadcast has exactly this region code. A null broadcast list
     * gives false.
     */
    override fun hasOptionalBroadcastForRegion(regionCode: String) =
        getBroadcasts()?.mapNotNull { getBroadcast(it) }?.let { broadcasts ->
            broadcasts.isNotEmpty() && broadcasts.find { broadcast -> broadcast.regionCode == regionCode && !broadcast.auto } != null
        } ?: false

    /**
     * Removes the notice from every place, because the notice id alone does not say which place
     * holds it. Does nothing if the notice is not stored.
     */
    override fun hideNotice(noticeId: Long) {
        broadcastRepository.getNotice(noticeId)?.let {
            broadcastRepository.getBroadcasts()?.let { placeCodes ->
                placeCodes.forEach { placeCode ->
                    broadcastRepository.delNotices(placeCode, listOf(it))
                }
            }
        }
    }

    override fun initBroadcastListening() {
        broadcastRepository.initBroadcastListening()
    }

    /**
     * A null place code gives false. The selected pref defaults to an empty string, so an empty
     * place code counts as active when nothing has been selected.
     */
    override fun isActiveBroadcast(placeCode: String?) = placeCode?.let { it == getSelectedBroadcastPref() } ?: false

    override fun isBroadcastReplyEnabled() = isBroadcastReplyEnabled

    /**
     * Defaults to true while the pref has never been written.
     */
    override fun moderationEnabled() = prefsUseCases.get("moderationEnabled", true)

    override fun moderationEnabledFlow() = prefsUseCases.getFlow("moderationEnabled", true)

    override fun removeNewNoticeReplyNotification(noticeReplyId: Long) {
        notificationsUseCases.deleteNotification("NOTICE_REPLY", noticeReplyId)
    }

    /**
     * Whatever reportNotice returns is not used here. The notice is hidden locally and the toast
     * is shown right after the call.
     */
    override fun reportNotice(noticeId: Long) {
        broadcastRepository.reportNotice(noticeId)
        hideNotice(noticeId)
        commonNavigator.showToast("photos_complaint_sent")
    }

    /**
     * Requests notices only for an enabled broadcast with a non-empty place code while hasMore is
     * true. The subscription is stored so that destroy cancels it.
     */
    override fun requestNotices(placeCode: String, needLoadMore: Boolean) {
        broadcastRepository.getBroadcast(placeCode)?.let { broadcast ->
            if (broadcast.enable && broadcast.placeCode.isNotEmpty() && broadcastRepository.getNoticesHasMore(placeCode)) {
                broadcastRepository.requestNotices(placeCode, needLoadMore).subscribeOnIO()
                    .subscribeWithLogError { answer -> onRequestNoticesAnswer(placeCode, answer) }
                    .storeToComposite(subscriptions)
            }
        }
    }

    /**
     * includedRegion needs all of these: country sending is off; the region equals
     * RUSSIA_REGION_ID or does not contain the user's home region as a substring; and the theme is
     * not "18+" or 18 sending is off. The offer is available only when includedRegion is false and
     * the NOTICE check passes.
     */
    override fun rewardedActionAvailable(regionCode: String, themeCode: String, price: Long): Boolean {
        val includedRegion = !rewardedUseCases.isSendNoticeCountryEnabled()
                && (regionCode == RUSSIA_REGION_ID || !regionCode.contains(userUseCases.getCurrentUserHomeRegion()))
                && (themeCode != "18+" || !rewardedUseCases.isSendNotice18Enabled())
        val isAvailable = !includedRegion && rewardedUseCases.checkRewardedActionAvailability(PaidServiceTypes.NOTICE)
        // When checkCoinsBalance is false, the balance counts as 0, so any positive price passes
        // the next check. Example: with coins 5 and price 10, 5 < 10 passes; with coins 20 it
        // fails.
        val currentBalance = (if (checkCoinsBalance()) balanceRepository.getBalance().coins else 0L)
        return isAvailable && currentBalance < price && getRewardedActionAvailability()
    }

    override fun setBroadcastsSelectionShownPref() {
        prefsUseCases.put(broadcastsSelectionShownPrefKey, true)
    }

    override fun setNoticeReplyPref(noticeReplyId: Long) {
        prefsUseCases.put(PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID, noticeReplyId)
    }

    override fun setNoticesRefresh(placeCode: String) = broadcastRepository.setNoticesRefresh(placeCode)

    override fun setSelectedBroadcastPref(placeCode: String) {
        prefsUseCases.put(PREFERENCE_KEY_BROADCAST_PLACE_CODE, placeCode)
    }

    override fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long) {
        broadcastRepository.setShownNoticeReplyId(placeCode, noticeReplyId)
    }

    override fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean) {
        // The answer goes to onSubscribeToBroadcastAnswer, where code 0 replaces the broadcast
        // list.
        broadcastRepository.subscribeToBroadcast(placeCode, themed, subscribe).subscribeOnIO()
            .subscribeWithLogError { answer -> onSubscribeToBroadcastAnswer(placeCode, answer) }
    }

    override fun updateBroadcasts(broadcasts: List<Broadcast>?) = broadcastRepository.updateBroadcasts(broadcasts)

    override fun updateBroadcstsScreenEnterCount() {
        // The count saturates at 100. Example: a stored 100 becomes 101, which is more than 100,
        // so 100 is written again.
        val count = prefsUseCases.get(broadcastsEnterPrefKey, 0) + 1
        prefsUseCases.put(broadcastsEnterPrefKey, if (count > 100) 100 else count)
    }

    /**
     * Shows the dialog only if it was never marked shown, the entry count has reached the config
     * threshold, and the optional broadcast is missing or disabled. Example: threshold 3, count 3
     * and no non-auto broadcast give true.
     */
    override fun needShowBroadcastSelection(): Boolean {
        val count = prefsUseCases.get(broadcastsEnterPrefKey, 0)
        val selectionShowCount = getBroadcastConfig().selectBroadcastDialogEnterCount
        val shownOnceDialog = prefsUseCases.get(broadcastsSelectionShownPrefKey, false)
        val livechatBroadcast = getOptionalBroadcast()
        val broadcastDisabled = livechatBroadcast == null || !livechatBroadcast.enable
        val canShow = count >= selectionShowCount
        return !shownOnceDialog && ((canShow && broadcastDisabled))
    }

    companion object {
        /**
         * The keys are full literal strings, so moving or renaming this class does not change the
         * stored preference keys.
         */
        const val PREFERENCE_KEY_BROADCAST_PLACE_CODE                     = "drug.vokrug.broadcast.domain.PREFERENCE_KEY_BROADCAST_PLACE_CODE"
        const val PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID                = "drug.vokrug.broadcast.domain.PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID"
        /**
         * Compared in rewardedActionAvailable with the region code passed in.
         */
        const val RUSSIA_REGION_ID  = "0"
    }

    /**
     * Seeded with "unknown". getBroadcastOpenSource hands out this processor, so each subscriber
     * gets the latest value as soon as it subscribes.
     */
    private val broadcastOpenSource = BehaviorProcessor.createDefault("unknown")
}
