/*
 * Builds the live chat list for one video stream by merging comments, text-to-speech comments, ban
 * and kick notices, aggregated join and subscribe notices, like and viewer milestones, goal
 * notices, VIP notices, onboarding tips and rule items into one list sorted newest first. The init
 * block starts background subscriptions that fill processors and cached fields such as banned ids,
 * moderator ids, milestones and the share and subscribe prompts. chatListFlow combines those
 * processors with fresh stream flows and rebuilds the whole list on every change. UI click and
 * scroll callbacks feed separate processors that the screen observes for navigation and
 * auto-scroll.
 */
package drug.vokrug.video.presentation.chat

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.IRichTextInteractor.BuildType.SMILES_FOR_STREAM
import drug.vokrug.L10n
import drug.vokrug.Optional
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R
import drug.vokrug.video.data.StreamOnboardingTipItemConfig
import drug.vokrug.video.domain.IStreamOnboardingUseCases
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.ShowUsersInfo
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.chat.compose.StreamChatViewState
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlinx.collections.immutable.toImmutableList
import org.reactivestreams.Publisher

/**
 * Serves one stream, identified by streamId, for the user given by userId; isForStreamer compares
 * that userId with the current user, and several flows below behave differently or start only on
 * one side.
 */
@SuppressLint("CheckResult")
class StreamChatViewModelImpl(
    private val streamId: Long,
    private val userId: Long,
    private val userUseCases: IUserUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val textInteractor: IRichTextInteractor,
    private val navigator: IVideoStreamNavigator,
    private val streamOnboardingUseCases: IStreamOnboardingUseCases,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    configUseCases: IConfigUseCases,
    context: Context,
) : ViewModel(),
    IStreamChatViewModel {

    companion object {
        /**
         * Caps how many nicks are written out in an aggregated join or subscribe text; any users
         * beyond this are reported only as a count.
         */
        private const val MAX_NICKS_IN_TEXT = 3
        /**
         * Ascending like thresholds; on each stream info update only the smallest threshold
         * crossed since the previous update is announced, because addLikesMessages stops at the
         * first match.
         */
        private val LIKE_LIMITS = intArrayOf(5, 25, 100, 250, 500, 1000, 2000, 3000, 4000, 5000, 7500, 10000, 15000, 30000, 50000, 100000, 500000, 1000000, 5000000, 10000000, 50000000)
        /**
         * Ascending viewer thresholds; the search in addViewersMessage only looks above
         * markedViewersIndex, which starts at 0, so the first entry is never announced.
         */
        private val VIEWERS_LIMITS = intArrayOf(0, 3, 5, 10, 15, 20, 30, 40, 50, 75, 100, 150, 200, 300, 400, 500, 750, 1000, 1500, 3000, 5000, 10000)
        /**
         * Length in milliseconds of the window used to batch combined lists in chatListFlow; only
         * the last list of each window reaches the UI.
         */
        private const val FINAL_LIST_BUFFER_TIME = 500L
        /**
         * The one tip description that is never passed to markAsShow, so the onboarding use case
         * keeps offering it.
         */
        private const val ALWAYS_SHOW_TIP_DESCRIPTION = "streaming_ban_rule"
    }

    /**
     * Although lazy, this is read by the initializers just below, so the config JSON is parsed
     * while the object is being constructed.
     */
    private val streamConfig: StreamingConfig by lazy {
        configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
    }
    /**
     * Publish processors deliver click-driven events only to subscribers present at the moment of
     * emission; nothing is replayed to late observers.
     */
    private val showUserInfoProcessor = PublishProcessor.create<ShowUserInfo>()
    private val showUsersProcessor = PublishProcessor.create<ShowUsersInfo>()
    private val showShareMenuProcessor = PublishProcessor.create<Long>()
    /**
     * Seconds the chat waits after the user scrolls away before auto-scroll is switched back on;
     * also passed into each view state.
     */
    private val chatAutoScrollDelaySec: Int = streamConfig.chatAutoScrollDelaySec
    /**
     * While true, inserts or moves at position 0 trigger a scroll to the top of the list; onScroll
     * and the auto-scroll timer toggle it.
     */
    private var autoScrollToBottom = true
    /**
     * Carries a target position and a flag to scrollFlow; only position 0 is ever sent, with false
     * after inserts and true after the timer fires.
     */
    private val scrollProcessor = PublishProcessor.create<Pair<Int, Boolean>>()
    private val messageTextColor: Int = ContextCompat.getColor(context, R.color.white)
    private val infoTextColor = ContextCompat.getColor(context, R.color.stream_info)
    /**
     * Built once with the construction time as its timestamp, so the TTL filter hides the rules
     * rulesTTl seconds after this object is created.
     */
    private val rulesList = getRules()
    /**
     * Like count from the previous stream info update; zero means no baseline yet, and milestone
     * checks are skipped while it stays zero.
     */
    private var currentLikes: Long = 0L
    /**
     * Index in VIEWERS_LIMITS of the highest viewer milestone already announced; it only grows, so
     * a falling viewer count never repeats a message.
     */
    private var markedViewersIndex: Long = 0L
    /**
     * Seconds rule items stay visible; the list filter multiplies it by 1000 to compare with
     * millisecond ages.
     */
    private val rulesTTl: Int = streamConfig.rulesTTL
    /**
     * Seconds every non-rule item stays visible, measured from the item's own time.
     */
    private val messageTTl: Int = streamConfig.messageTTL
    /**
     * Cached from the moderation flow; isModerator on built items is true only while this is true
     * and the user is in currentModerIds.
     */
    private var moderationEnabled: Boolean = false
    /**
     * Optional(null) means no share prompt; a behavior processor is used so combineLatest in
     * chatListFlow always has a value to start from.
     */
    private val shareMessageProcessor = BehaviorProcessor.createDefault<Optional<ShareActionItem>>(Optional(null))
    /**
     * Holds the current subscribe prompt or Optional(null); clicking the prompt resets it to empty
     * so it leaves the list.
     */
    private val subscribeMessageProcessor = BehaviorProcessor.createDefault<Optional<SubscribeActionItem>>(Optional(null))
    /**
     * Announced like milestones, newest first; entries are only added here, and old ones disappear
     * from the chat through the TTL filter.
     */
    private val likesMilestonesProcessor: BehaviorProcessor<List<InfoItem>> = BehaviorProcessor.createDefault(emptyList())
    /**
     * Announced viewer milestones, newest first; like the likes list, it is only prepended to.
     */
    private val viewersMilestonesProcessor: BehaviorProcessor<List<InfoItem>> = BehaviorProcessor.createDefault(emptyList())
    /**
     * Time of the last join batch; starting at construction time makes the first join batch wait
     * at least the aggregation interval.
     */
    private val lastJoinInfoEmittedTimeProcessor = BehaviorProcessor.createDefault<Long>(System.currentTimeMillis())
    /**
     * Time of the last subscribe batch; paired with the join time so the two kinds of batches take
     * turns.
     */
    private val lastSubscribeInfoEmittedTimeProcessor = BehaviorProcessor.createDefault<Long>(System.currentTimeMillis())
    /**
     * Highest goal milestone reached so far; offerStreamGoalMilestone only raises it unless a
     * reset is requested.
     */
    private val goalMessagesMilestoneProcessor: BehaviorProcessor<Milestone> = BehaviorProcessor.createDefault(Milestone.NONE)
    /**
     * Join notices already produced, kept across list rebuilds; each item's id is its position at
     * insertion.
     */
    private val joinInfoItemLocalList = mutableListOf<JoinInfoItem>()
    /**
     * Subscribe notices already produced, kept across rebuilds with the same position-based ids.
     */
    private val subscribeInfoItemLocalList = mutableListOf<SubscribeInfoItem>()
    /**
     * Tips already shown, keyed by description, so each tip is converted and marked once.
     */
    private val tipsItemList = mutableListOf<TipItem>()
    /**
     * Lower bound of the aggregation interval, in milliseconds since it is added to
     * currentTimeMillis values.
     */
    private val infoMessageMinInterval = streamConfig.infoMessageMinInterval
    private val infoMessageMaxInterval = streamConfig.infoMessageMaxInterval
    private val infoMessageIncrementStep = streamConfig.infoMessageIncrementStep
    /**
     * Current aggregation interval in milliseconds; created empty and seeded with the minimum in
     * init, then grown by new comments and reset after each batch.
     */
    private val chatMetaAggregationInterval: BehaviorProcessor<Long> = BehaviorProcessor.create()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts disposed so the first startAutoScrollTimer call can dispose it without a null check.
     */
    private var autoScrollDisposable: Disposable = Disposables.disposed()
    /**
     * Splits text-to-speech messages into history from before this object existed and new ones
     * that are shown as they are played.
     */
    private val flowStartTime = System.currentTimeMillis()
    /**
     * Moderator ids cached from the moderators flow; empty until its first emission, so items
     * built earlier are never flagged as moderators.
     */
    private var currentModerIds = listOf<Long>()
    private val viewStateProcessor = BehaviorProcessor.createDefault(StreamChatViewState.default())
    /**
     * The same mutable set is mutated and re-emitted, and ids are only ever added to it.
     */
    private val bannedUserIdsFlow: BehaviorProcessor<MutableSet<Long>> = BehaviorProcessor.createDefault(mutableSetOf())

    /**
     * Runs after every property initializer above, so all processors and config values exist
     * before the subscriptions start.
     */
    init {
        handleLikeMessages()
        handleModeratorsUpdates()
        // Share and subscribe prompts are scheduled only when the viewer is not the streamer.
        if (!isForStreamer()) {
            handleShareMessage(streamConfig)
            handleSubscribeMessage(streamConfig)
        }
        // Seeds the aggregation interval before getTimeForEmitSysMessages combines it;
        // combineLatest would not emit until this has a value.
        chatMetaAggregationInterval.onNext(infoMessageMinInterval)
        handleStreamGoalUpdates()
        handleBannedUsersUpdates()
        handleVipJoinChatMessages()
    }

    /**
     * Mutates the shared set in place and re-emits it so the combineLatest in getCommentMessages
     * refilters comments; an absent value is ignored.
     */
    private fun addBannedUser(userId: Long) {
        val bannedUsers = bannedUserIdsFlow.value ?: return
        bannedUsers.add(userId)
        bannedUserIdsFlow.onNext(bannedUsers)
    }

    /**
     * Example with previous 20 and current 120 likes: 5 fails the lower bound, 25 passes both
     * checks and is announced, and the loop stops before 100.
     */
    private fun addLikesMessages(lastLikes: Long, currentLikes: Long) {
        for (limit in LIKE_LIMITS) {
            if (checkLikesLimit(lastLikes, currentLikes, limit)) {
                break
            }
        }
    }

    /**
     * Walks thresholds from the largest down to just above the last announced one and announces
     * the first that the count reaches. Example: marked index 0, 12 viewers, checks 10000 down to
     * 15, then 10 at index 3 matches, so "10" is announced and the index becomes 3.
     */
    private fun addViewersMessage(currentViewers: Long) {
        for (i in (VIEWERS_LIMITS.size - 1).toLong() downTo (markedViewersIndex + 1)) {
            val limit = VIEWERS_LIMITS[i.toInt()]
            if (currentViewers >= limit) {
                markedViewersIndex = i
                // Copies the current list and inserts the new milestone at index 0, keeping the
                // list newest first before it is re-emitted.
                val oldList = viewersMilestonesProcessor.value ?: emptyList()
                val item = InfoItem(
                    InfoType.VIEWERS,
                    getColorText(L10n.localizePlural("streaming_watchers_info", limit), infoTextColor),
                    System.currentTimeMillis()
                )

                val list = ArrayList(oldList)
                list.add(0, item)

                viewersMilestonesProcessor.onNext(
                    list
                )
                break
            }
        }
    }

    /**
     * A limit counts as crossed when it lies in the range previousLikes + 1 to currentLikes
     * inclusive, so a limit equal to the old count is not announced again.
     */
    private fun checkLikesLimit(previousLikes: Long, currentLikes: Long, limit: Int): Boolean {
        if (previousLikes + 1 <= limit && limit <= currentLikes) {
            val oldList = likesMilestonesProcessor.value ?: emptyList()
            val text = getColorText(L10n.localizePlural("streaming_likes_info", limit), infoTextColor)
            val item = InfoItem(
                InfoType.LIKES,
                text,
                System.currentTimeMillis()
            )

            val list = ArrayList(oldList)
            list.add(0, item)
            likesMilestonesProcessor.onNext(
                list
            )
            return true
        }
        return false
    }

    /**
     * Builds the text for a batch of join or subscribe messages: one distinct user gives nick plus
     * a sex-specific phrase, several give a nick list plus either a shared phrase or a plural
     * count.
     */
    private fun getAggregatedStreamInfoText(
        messages: List<StreamInfoMessage>,
        singleL10nString: String,
        multipleL10nString: String,
        multipleSysMsgL10n: String
    ): CharSequence {
        // Keeps one message per user, the one with the latest time; LinkedHashMap keeps each user
        // at the position of their first message, so nick order follows the input order.
        val aggMessages = messages
            .fold(LinkedHashMap<Long, StreamInfoMessage>()) { map, message ->
                map.apply {
                    get(message.userId).let { foundMessage ->
                        if (foundMessage == null || foundMessage.time < message.time) {
                            put(message.userId, message)
                        }
                    }
                }
            }

        // Branches on the number of distinct users, not on the raw message count, so repeated
        // messages from one user still give the single-user text.
        return aggMessages.values.toList().let { list ->
            if (list.size == 1) {
                val message = list.first()
                val user = userUseCases.getSharedUser(message.userId)
                val text = L10n.localizeSex(
                    singleL10nString, user.sex
                )
                // Only the phrase after the nick gets the info color here; the nick keeps the
                // default style.
                getTextWithNick(user.nick, text, infoTextColor)
            } else {
                // Строим список Ник + цвет, обрезаем лишнее
                list
                    .take(MAX_NICKS_IN_TEXT)
                    .map { systemMessage ->
                        val user = userUseCases.getSharedUser(systemMessage.userId)
                        Pair(user.nick, ForegroundColorSpan(infoTextColor))
                    }
                    .let { nicks ->
                        SpannableStringBuilder().apply {
                            // Nicks are joined with commas and the last one is followed by a space
                            // before the trailing phrase.
                            nicks.forEachIndexed { index, pair ->
                                append(textInteractor.build(pair.first, SMILES_FOR_STREAM))
                                if (index < nicks.size - 1) append(", ")
                                else append(" ")
                            }

                            // Example with five distinct users: three nicks are written and the
                            // plural string is localized with a count of 2.
                            if (list.size > MAX_NICKS_IN_TEXT) {
                                append(L10n.localizePlural(multipleSysMsgL10n, list.size - MAX_NICKS_IN_TEXT))
                            } else {
                                append(L10n.localize(multipleL10nString))
                            }

                            // Проставляем спаном общий цвет в конце, только один раз
                            setSpan(ForegroundColorSpan(infoTextColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
            }
        }
    }


    /**
     * Emits only the comment-ban notices from each info message list, whoever they concern.
     */
    private fun getBanCommentsMessages(): Flowable<List<StreamInfoMessage>> {
        return streamUseCases.getInfoMessagesListFlow(streamId)
            .map {
                it.filter { message ->
                    message.type == StreamInfoMessage.Type.BAN_COMMENTS
                }
            }

    }

    /**
     * Ban notices about the user given by userId are left out of the chat.
     */
    private fun getBanMessages(): Flowable<List<StreamInfoMessage>> {
        return streamUseCases.getInfoMessagesListFlow(streamId)
            .map {
                it.filter { message ->
                    message.type == StreamInfoMessage.Type.BAN && message.userId != userId
                }
            }
    }


    /**
     * The array order must match the publisher order in chatListFlow; each index is cast to the
     * type its source emits.
     */
    private fun getChatListFlowInternal(flow: Array<Any>): List<ChatItem> {
        val commentMessages = flow[0] as List<CommentChatItem>
        val viewersBanMessages = flow[1] as List<StreamInfoMessage>
        val viewersKickMessages = flow[2] as List<StreamInfoMessage>
        // Index 3 is the pair from getMergedInfoMessages: joins first, subscribes second, at most
        // one side non-empty per batch.
        val joinMessagesToEmit = (flow[3] as Pair<*, *>).first as List<StreamInfoMessage>
        val subscribeMessagesToEmit = (flow[3] as Pair<*, *>).second as List<StreamInfoMessage>
        val likesMilestones = flow[4] as List<InfoItem>
        val viewersMilestones = flow[5] as List<InfoItem>
        val shareMessage = flow[6] as Optional<ShareActionItem>
        val subscribeMessage = flow[7] as Optional<SubscribeActionItem>
        val tipsList = flow[8] as List<StreamOnboardingTipItemConfig>
        val ttsMessages = flow[9] as List<CommentChatItem>
        val bannedCommentsMessages = flow[10] as List<StreamInfoMessage>
        val goalMessages = flow[11] as List<StreamGoalInfoItem>
        val vipJoinedMessages = flow[12] as List<StreamInfoMessage>
        val vipUpgradedMessages = flow[13] as List<StreamInfoMessage>

        // Items from every source are collected first and sorted together afterwards, so the order
        // of these addAll calls does not decide display order.
        val finalList = mutableListOf<ChatItem>()
        finalList.addAll(commentMessages)
        finalList.addAll(viewersBanMessages.map { viewersBanMessage -> viewersBanMessage.toBanItem(viewersBanMessage.type) })
        finalList.addAll(viewersKickMessages.map { viewersKickMessage -> viewersKickMessage.toBanItem(viewersKickMessage.type) })
        finalList.addAll(ttsMessages)
        finalList.addAll(likesMilestones)
        finalList.addAll(viewersMilestones)
        // Share and subscribe prompts are added only while their processor holds a value.
        shareMessage.value?.let { finalList.add(it) }
        subscribeMessage.value?.let { finalList.add(it) }
        finalList.addAll(bannedCommentsMessages.map { message -> message.toBanItem(message.type) })
        finalList.addAll(goalMessages)
        finalList.addAll(vipJoinedMessages.map { it.toVipJoinedItem() })
        finalList.addAll(vipUpgradedMessages.map { it.toVipUpgradedItem() })

        //Обработка сообщения о подписке
        if (subscribeMessagesToEmit.isNotEmpty()) {
            // combineLatest re-delivers the same subscribe batch whenever any other source
            // changes, so a new item is added only when the batch's user ids differ from the last
            // stored item.
            if (!(!subscribeInfoItemLocalList.isNullOrEmpty() && subscribeInfoItemLocalList.last().userIds == subscribeMessagesToEmit.map { it.userId })) {
                // A one-message batch goes through getSubscribedInfoItem with a single-element
                // list, which yields the richer single-user item with avatar and profile fields.
                if (subscribeMessagesToEmit.size == 1) {
                    subscribeMessagesToEmit.forEach { message ->
                        subscribeInfoItemLocalList.add(getSubscribedInfoItem(listOf(message)).copy(id = subscribeInfoItemLocalList.size))
                    }
                } else {
                    subscribeInfoItemLocalList.add(getSubscribedInfoItem(subscribeMessagesToEmit).copy(id = subscribeInfoItemLocalList.size))
                }
            }
        }
        //Обработка сообщения о присоединении
        if (joinMessagesToEmit.isNotEmpty()) {
            // Same duplicate guard as for subscribes: a repeated join batch is recognized by
            // comparing its user id list with the last stored join item.
            if (!joinInfoItemLocalList.isNullOrEmpty()) {
                if (joinInfoItemLocalList.last().userIds != joinMessagesToEmit.map { it.userId }) {
                    joinInfoItemLocalList.add(getJoinInfoItem(joinMessagesToEmit).copy(id = joinInfoItemLocalList.size))
                }
            } else {
                joinInfoItemLocalList.add(getJoinInfoItem(joinMessagesToEmit).copy(id = joinInfoItemLocalList.size))
            }
        }
        // All stored join and subscribe items are re-added on each rebuild; the TTL filter below
        // is what removes old ones.
        finalList.addAll(joinInfoItemLocalList)
        finalList.addAll(subscribeInfoItemLocalList)
        //Обработка подсказок
        tipsItemList.addAll(tipsList.filter { tip -> !tipsItemList.any { it.id == tip.description } }
            .map {
                if (it.description != ALWAYS_SHOW_TIP_DESCRIPTION) {
                    streamOnboardingUseCases.markAsShow(it.description)
                }

                return@map TipItem(
                    it.description,
                    L10n.localize(it.title),
                    L10n.localize(it.description),
                    System.currentTimeMillis()
                )
            }
        )
        finalList.addAll(tipsItemList)

        //Сортируем по убыванию времени
        if (finalList.size > 1) {
            // Newest first; since rules are appended after this sort they always end up last.
            finalList.sortByDescending { it.time }
        }

        //Правила appended всегда в самом конце
        finalList.addAll(rulesList)

        // Rules use rulesTTl and every other item uses messageTTl, both in seconds, compared with
        // the item's age in milliseconds.
        val resultList = finalList.filter {
            System.currentTimeMillis() - it.time <
                    if (it is RuleItem) rulesTTl * 1000 else messageTTl * 1000
        }

        // VIP levels are refreshed on every rebuild because stored join, subscribe and ban items
        // keep the values captured when they were built.
        return resultList.map { updateChatItemWithVipLevel(it) }

    }

    /**
     * Colors the whole text without passing it through the rich-text builder, unlike getText.
     */
    private fun getColorText(text: CharSequence, @ColorInt colorInt: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val start = length
            append(text)
            setSpan(ForegroundColorSpan(colorInt), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Comments from banned users are dropped, each message is converted to a chat item, and
     * text-to-speech comments are removed because getTtsFlow supplies those.
     */
    private fun getCommentMessages(): Flowable<List<CommentChatItem>> {
        return Flowable.combineLatest(
            streamUseCases.getChatListFlow(streamId),
            bannedUserIdsFlow,
            BiFunction { messages: List<StreamChatMessage>, bannedIds: MutableSet<Long> ->
                messages.filter { message ->
                    !bannedIds.contains(message.userId)
                }
            }
        )
            .map {
                it.map { streamChatMessage ->
                    streamChatMessage.toCommentMessage()
                }.filter { message ->
                    message.commentType != CommentType.TEXT_TO_SPEECH
                }
            }
            .scan { oldComments: List<CommentChatItem>, allComments: List<CommentChatItem> ->
                // При появлении новых комментариев увеличиваем интервал агрегации системных сообщений
                if (oldComments.isNotEmpty() && allComments.size > oldComments.size) {
                    // When the comment list grows, the aggregation interval increases by the step
                    // up to the maximum. Example with min 2000, step 1000, max 5000: 2000, 3000,
                    // 4000, 5000, then it stays. The first list passes scan without this check.
                    if ((chatMetaAggregationInterval.value ?: infoMessageMinInterval) < infoMessageMaxInterval) {
                        val nextInterval =
                            (chatMetaAggregationInterval.value ?: infoMessageMinInterval) + infoMessageIncrementStep
                        chatMetaAggregationInterval.onNext(nextInterval.coerceAtMost(infoMessageMaxInterval))
                    }
                }
                allComments
            }
            .onBackpressureLatest()
    }

    /**
     * Turns each emit signal into one batch of join or subscribe messages that arrived since that
     * type's previous batch.
     */
    private fun getInfoMessageBufferedFlow(): Flowable<Pair<List<StreamInfoMessage>, List<StreamInfoMessage>>> {
        return getTimeForEmitSysMessages()
            .doOnNext { (last, _) ->
                chatMetaAggregationInterval.onNext(infoMessageMinInterval)
                if (last == StreamInfoMessage.Type.JOIN) {
                    lastJoinInfoEmittedTimeProcessor.onNext(System.currentTimeMillis())
                } else {
                    lastSubscribeInfoEmittedTimeProcessor.onNext(System.currentTimeMillis())
                }
            }
            .flatMap { (type, time) ->
                streamUseCases.getInfoMessagesListFlow(streamId)
                    .take(1)
                    .map { list ->
                        list.filter { message ->
                            message.type == type && message.time >= time
                        }
                    }
                    .filter { it.isNotEmpty() }
                    .map { messages ->
                        if (type == StreamInfoMessage.Type.JOIN) {
                            Pair(messages, emptyList<StreamInfoMessage>())
                        } else {
                            Pair(emptyList<StreamInfoMessage>(), messages)
                        }
                    }
                    .filter { it.first.isNotEmpty() || it.second.isNotEmpty() }
            }
    }

    /**
     * The id is left at 0 here; getChatListFlowInternal replaces it with the item's position in
     * the stored list.
     */
    private fun getJoinInfoItem(joinMessages: List<StreamInfoMessage>): JoinInfoItem {
        val text = getAggregatedStreamInfoText(
            joinMessages,
            "streaming_info_new_watcher",
            "stream_joined_multiple",
            "stream_joined"
        )

        val aggregatedUserIds = joinMessages.map { it.userId }

        return JoinInfoItem(
            0,
            aggregatedUserIds,
            text,
            System.currentTimeMillis()
        )
    }

    /**
     * Kick notices about the user given by userId are left out of the chat.
     */
    private fun getKickMessages(): Flowable<List<StreamInfoMessage>> {
        return streamUseCases.getInfoMessagesListFlow(streamId)
            .map {
                it.filter { message ->
                    message.type == StreamInfoMessage.Type.KICK && message.userId != userId
                }
            }

    }

    /**
     * Sorts both sides newest first and removes joins from users with the VIP join-message
     * benefit, whose joins appear through getVipJoinedChatMessagesFlow instead.
     */
    private fun getMergedInfoMessages(): Flowable<Pair<List<StreamInfoMessage>, List<StreamInfoMessage>>> {
        return getInfoMessageBufferedFlow()
            .map {
                Pair(
                    it.first.sortedByDescending { message -> message.time }.filter { message ->
                        val user = userUseCases.getSharedUser(message.userId)
                        !isChatMessageVipBenefitAvailable(user)
                    },
                    it.second.sortedByDescending { entryExitMessage ->
                        entryExitMessage.time
                    })
            }
            .startWith(Pair(emptyList(), emptyList()))
    }

    /**
     * Only the localized text differs between streamer and viewer; both use id 0 and the
     * construction time.
     */
    private fun getRules(): List<RuleItem> {
        return if (isForStreamer()) {
            listOf(
                RuleItem(
                    0,
                    L10n.localize("streaming_rules"),
                    System.currentTimeMillis()
                )
            )
        } else {
            listOf(
                RuleItem(
                    0,
                    L10n.localize("streaming_comment_rules"),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Turns goal-changed notices into at most one progress message for the current milestone of
     * the goal of the user given by userId.
     */
    private fun getStreamingGoalUpdateMessages(): Flowable<List<StreamGoalInfoItem>> {
        val streamingGoalFlow = streamingGoalsUseCases.getStreamingGoalFlow(userId)
        val infoMessageFlow = streamUseCases.getInfoMessagesListFlow(streamId)
            .filterList { it.type == StreamInfoMessage.Type.STREAMER_GOAL_CHANGED }

        return Flowable.combineLatest(
            infoMessageFlow,
            streamingGoalFlow,
            goalMessagesMilestoneProcessor,
            Function3 { infoMessages: List<StreamInfoMessage>, userGoal: UserStreamingGoal, milestone: Milestone ->
                Triple(infoMessages, userGoal, milestone)
            }
        )
            .distinctUntilChanged(Function { (_, _, milestone) -> milestone.ordinal })
            .map { (infoMessages, userGoal, milestone) ->
                infoMessages.map { infoMessage ->
                    val difference = userGoal.total - userGoal.progress
                    val textWithCount = when (milestone) {
                        Milestone.TEN_PERCENT, Milestone.FIFTY_PERCENT, Milestone.SEVENTY_FIVE_PERCENT ->
                            "stream_info_msg_goal_in_progress" to userGoal.progress

                        Milestone.ALMOST_COMPLETED ->
                            "stream_info_msg_goal_almost_completed" to difference

                        Milestone.COMPLETED ->
                            "stream_info_msg_goal_completed" to userGoal.total

                        else -> null
                    }
                    if (textWithCount == null) {
                        StreamGoalInfoItem()
                    } else {
                        StreamGoalInfoItem(
                            L10n.localizePlural(textWithCount.first, textWithCount.second.toInt()),
                            infoMessage.time
                        )
                    }
                }.filter { it.text.isNotEmpty() }
                    .take(1)
            }
    }

    /**
     * One message gives a full item with nick, avatar, age, sex, VIP level and role flags; several
     * give a text-only aggregated item holding all user ids.
     */
    private fun getSubscribedInfoItem(subscribeMessages: List<StreamInfoMessage>): SubscribeInfoItem {

        if (subscribeMessages.size == 1) {

            val message = subscribeMessages[0]
            val user = userUseCases.getSharedUser(message.userId)
            val text = getText(
                L10n.localizeSex(
                    "streaming_info_new_subscriber",
                    user.sex
                ),
                infoTextColor
            )
            val nick = textInteractor.build(user.nick, SMILES_FOR_STREAM)
            // The avatar is set only when the config enables chat avatars.
            val avatarId = if (streamConfig.showChatAvatar) user.photoId else null
            val isUsualUser = user.role == UserRole.USUAL
            // The role is visible for any non-usual role and also for system users.
            val isVisibleRole = !isUsualUser || userUseCases.isSystemUser(user.userId)
            val isModerator = moderationEnabled && currentModerIds.contains(message.userId)

            return SubscribeInfoItem(
                0,
                avatarId,
                user.nick,
                nick,
                user.age,
                user.sex,
                user.vipLevel,
                isUsualUser,
                isVisibleRole,
                isModerator,
                listOf(message.userId),
                text,
                System.currentTimeMillis()
            )
        } else {

            val newSubscriberText = getAggregatedStreamInfoText(
                subscribeMessages,
                "streaming_info_new_subscriber",
                "stream_subscribes_multiple",
                "stream_user_subscribes"
            )

            val aggregatedUserIds =
                subscribeMessages.map { message -> message.userId }

            return SubscribeInfoItem(
                0,
                userIds = aggregatedUserIds,
                text = newSubscriberText,
                time = System.currentTimeMillis()
            )
        }
    }

    /**
     * Passes the text through the rich-text builder for stream smiles, then colors everything that
     * was appended.
     */
    private fun getText(text: String, @ColorInt colorInt: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            // Обрабатываем текст сообщения смайлики
            append(textInteractor.build(text, SMILES_FOR_STREAM))
            setSpan(ForegroundColorSpan(colorInt), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The nick is built with smiles and left uncolored; only the following text gets the given
     * color.
     */
    private fun getTextWithNick(nick: String, text: String, @ColorInt colorInt: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(textInteractor.build(nick, SMILES_FOR_STREAM))
            append(" ")
            append(getText(text, colorInt))
        }
    }

    /**
     * Every 300 ms, and whenever a timestamp or the interval changes, checks whether both types
     * have waited at least the interval. If so it picks the type whose last batch is older, with
     * ties going to joins; otherwise it emits a BAN pair with time 0 that the filter drops.
     */
    private fun getTimeForEmitSysMessages(): Flowable<Pair<StreamInfoMessage.Type, Long>> {
        return Flowable.combineLatest(
            Flowable.interval(300L, 300L, TimeUnit.MILLISECONDS),
            lastJoinInfoEmittedTimeProcessor,
            lastSubscribeInfoEmittedTimeProcessor,
            chatMetaAggregationInterval,
            Function4 { _: Long, lastJoinInfoEmittedRealTime: Long, lastSubscribeInfoEmittedRealTime: Long, timeout: Long ->
                val currentEmitRealTime = System.currentTimeMillis()
                if (currentEmitRealTime >= (lastJoinInfoEmittedRealTime + timeout)
                    && currentEmitRealTime >= (lastSubscribeInfoEmittedRealTime + timeout)
                ) {
                    // Example: join batch at 10000 and subscribe batch at 8000 give SUBSCRIBE with
                    // 8000, so the two kinds take turns.
                    if (lastJoinInfoEmittedRealTime > lastSubscribeInfoEmittedRealTime) {
                        Pair(StreamInfoMessage.Type.SUBSCRIBE, lastSubscribeInfoEmittedRealTime)
                    } else {
                        Pair(StreamInfoMessage.Type.JOIN, lastJoinInfoEmittedRealTime)
                    }
                } else {
                    Pair(StreamInfoMessage.Type.BAN, 0L)
                }

            }
        )
            .filter { it.first != StreamInfoMessage.Type.BAN && it.second != 0L }
    }

    /**
     * Streamers get non-tooltip tips, emitted only when the list changes and only while streaming
     * is ACTIVE; a tip list arriving before any streaming info is dropped by withLatestFrom.
     */
    private fun getTipsFlow(): Flowable<List<StreamOnboardingTipItemConfig>> {
        return if (isForStreamer()) {
            streamOnboardingUseCases.getTipsFlow()
                .map { tips -> tips.filter { !it.isToolTip } }
                .distinctUntilChanged()
                .withLatestFrom(
                    streamUseCases.getStreamingInfoFlow(),
                    BiFunction { tips: List<StreamOnboardingTipItemConfig>, streamingInfo: StreamingInfo ->
                        Pair(tips, streamingInfo)
                    }
                )
                .filter { it.second.state == StreamingInfo.StreamingState.ACTIVE }
                .map { it.first }
        } else {
            // Viewers get one empty list so the combined chat list can still emit.
            Flowable.just(emptyList())
        }
    }

    /**
     * While the state is SHOW_IN_CHAT, messages received after flowStartTime are released;
     * otherwise only those from before it are shown.
     */
    private fun getTtsFlow(): Flowable<List<CommentChatItem>> {
        return Flowable.combineLatest(
            streamUseCases.getTtsListFlow(streamId),
            streamUseCases.getTtsStateFlow(),
            BiFunction { messageList: List<StreamChatMessage>, ttsState: TtsState ->
                if (ttsState == TtsState.SHOW_IN_CHAT) {
                    // Sets the state to READY_SHOW_NEXT while the current state is being handled,
                    // so the next state emission goes to the other branch.
                    streamUseCases.setTtsState(TtsState.READY_SHOW_NEXT)
                    // New times start at now and count up by one millisecond per message, e.g. now
                    // 1000 gives 1001 and 1002, keeping their order and putting them at the top
                    // after the descending sort.
                    var messageTime = System.currentTimeMillis()
                    val messages = if (messageList.isNotEmpty()) {
                        messageList
                            .filter { it.time > flowStartTime }
                            .map { message ->
                                messageTime += 1
                                message.copy(time = messageTime)
                            }
                    } else {
                        messageList
                    }
                    messages.map { it.toCommentMessage() }
                } else {
                    messageList
                        .filter { it.time < flowStartTime }
                        .map { it.toCommentMessage() }
                }
            }
        )
            .scan { oldTtsList: List<CommentChatItem>, allTtsList: List<CommentChatItem> ->
                val newTtsList = allTtsList.filter { item ->
                    !oldTtsList.map { it.id }.contains(item.id)
                }
                // Стримеру добавляем по одному новому сообщению
                if (isForStreamer() && newTtsList.isNotEmpty()) {
                    // The streamer gets only the first new message per emission; viewers get all
                    // new ones at once.
                    oldTtsList + newTtsList[0]
                } else {
                    oldTtsList + newTtsList
                }
            }
            .startWith(emptyList<CommentChatItem>())
    }

    /**
     * Viewers see VIP_JOINED_CHAT notices except those about themselves; the streamer sees JOIN
     * notices from users whose level has the join-message benefit.
     */
    private fun getVipJoinedChatMessagesFlow(): Flowable<List<StreamInfoMessage>> {
        return streamUseCases.getInfoMessagesListFlow(streamId)
            .filterList { message ->
                if (!isForStreamer()) {
                    message.type == StreamInfoMessage.Type.VIP_JOINED_CHAT && !userUseCases.isCurrentUser(
                        message.userId
                    )
                } else {
                    val user = userUseCases.getSharedUser(message.userId)
                    message.type == StreamInfoMessage.Type.JOIN && isChatMessageVipBenefitAvailable(user)
                }
            }
    }

    /**
     * Upgrade notices are shown only for users whose level does not include the full join
     * animation.
     */
    private fun getVipUpgradedChatMessagesFlow(): Flowable<List<StreamInfoMessage>> {
        return streamUseCases.getInfoMessagesListFlow(streamId)
            .filterList { message ->
                val user = userUseCases.getSharedUser(message.userId)
                val showFullVipJoinAnimation =
                    vipBenefitsUseCase.isBenefitAvailable(user.vipLevel, VipBenefit.STREAM_JOIN_ANIMATION_FULL)

                message.type == StreamInfoMessage.Type.VIP_UPGRADED &&
                    !showFullVipJoinAnimation
            }
    }

    /**
     * Collects the user ids of every BAN_COMMENTS, BAN and KICK notice into the banned set used to
     * filter comments.
     */
    private fun handleBannedUsersUpdates() {
        compositeDisposable.add(
            streamUseCases.getInfoMessagesListFlow(streamId)
                .subscribeOnIO()
                .map { infoMessages ->
                    infoMessages.filter { it.type == StreamInfoMessage.Type.BAN_COMMENTS || it.type == StreamInfoMessage.Type.BAN || it.type == StreamInfoMessage.Type.KICK }
                        .map { message ->
                            message.userId
                        }
                }.onBackpressureBuffer()
                .subscribeWithLogError {
                    it.forEach { bannedId ->
                        addBannedUser(bannedId)
                    }
                }
        )
    }

    /**
     * Each stream info update checks like milestones against the previous count, then viewer
     * milestones, then stores the new like count as the next baseline.
     */
    private fun handleLikeMessages() {
        compositeDisposable.add(
            streamUseCases.getStreamInfoFlow(streamId).subscribeOnIO().subscribeWithLogError { streamInfo ->
                if (currentLikes > 0) {
                    addLikesMessages(currentLikes, streamInfo.likesCount)
                }
                addViewersMessage(streamInfo.viewersCount)

                currentLikes = streamInfo.likesCount
            }
        )
    }

    /**
     * Caches moderator ids and the moderation flag for later item building; items already built
     * keep the flags they had.
     */
    private fun handleModeratorsUpdates() {
        moderatorsUseCases.getModeratorsListFlow(streamId)
            .mapList { moderator -> moderator.user }
            .mapList { user -> user.userId }
            .subscribeOnIO()
            .subscribeWithLogError { moderIds -> currentModerIds = moderIds }
            .storeToComposite(compositeDisposable)
        moderatorsUseCases.getUserModerationEnabledFlow()
            .subscribeOnIO()
            .subscribeWithLogError { isModerationEnabled -> moderationEnabled = isModerationEnabled }
            .storeToComposite(compositeDisposable)
    }

    /**
     * Up to messageRepeatCount share prompts after an initial delay and then every period, in
     * seconds, and only for public streams; each emission replaces the previous prompt.
     */
    private fun handleShareMessage(streamConfig: StreamingConfig) {
        compositeDisposable.add(
            Flowable.interval(
                streamConfig.shareMessageDelay,
                streamConfig.shareMessagePeriod,
                TimeUnit.SECONDS
            )
                .take(streamConfig.messageRepeatCount.toLong())
                .withLatestFrom(
                    streamUseCases.getStreamInfoFlow(streamId),
                    BiFunction { _: Long, streamInfo: StreamInfo ->
                        streamInfo
                    }
                )
                .filter { streamInfo ->
                    streamInfo.type == StreamingTypes.PUBLIC.value
                }
                .subscribeWithLogError {
                    val message = ShareActionItem(
                        L10n.localize("streaming_share_stream_motivation_description"),
                        L10n.localize("streaming_share_stream_motivation"),
                        System.currentTimeMillis()
                    )
                    shareMessageProcessor.onNext(Optional(message))
                }
        )
    }

    private fun handleStreamGoalUpdates() {
        val streamingGoalFlow = streamingGoalsUseCases.getStreamingGoalFlow(userId)
        val infoMessageFlow = streamUseCases.getInfoMessagesListFlow(streamId)
            .filterList { it.type == StreamInfoMessage.Type.STREAMER_GOAL_CHANGED }

        compositeDisposable.add(
            Flowable.combineLatest(
                infoMessageFlow,
                streamingGoalFlow,
                BiFunction { infoMessages: List<StreamInfoMessage>, streamGoal: UserStreamingGoal ->
                    Pair(infoMessages, streamGoal)
                }
            ).subscribeOnIO()
                .map { it.second }
                .scan { previousStreamGoal: UserStreamingGoal, currentStreamGoal: UserStreamingGoal ->
                    //Если прогресс на предыдущем обновлении больше, нужно сбросить milestone
                    updateStreamGoalMilestone(
                        currentStreamGoal,
                        resetMilestone = previousStreamGoal.progress > currentStreamGoal.progress
                    )
                    currentStreamGoal
                }
                .subscribeWithLogError {}
        )
    }

    /**
     * Same schedule as the share prompt, skipping ticks when the current user already subscribes
     * to userId.
     */
    private fun handleSubscribeMessage(streamConfig: StreamingConfig) {
        compositeDisposable.add(
            Flowable.interval(
                streamConfig.subscribeMessageDelay,
                streamConfig.subscribeMessagePeriod,
                TimeUnit.SECONDS
            )
                .take(streamConfig.messageRepeatCount.toLong())
                .filter {
                    !userUseCases.getSubscribed(userId)
                }
                .subscribeWithLogError {
                    val message = SubscribeActionItem(
                        L10n.localize("streaming_subscribe_on_streamer_description"),
                        L10n.localize("streaming_subscribe_on_streamer"),
                        System.currentTimeMillis()
                    )
                    subscribeMessageProcessor.onNext(Optional(message))
                }
        )
    }

    /**
     * Runs only on the streamer's side and sends one VIP join event per join notice from a user
     * with the join-message benefit.
     */
    private fun handleVipJoinChatMessages() {
        val isForCurrentUser = userUseCases.isCurrentUser(userId)
        if (!isForCurrentUser) {
            return
        }

        //Показывать только стример
        compositeDisposable.add(
            streamUseCases.getInfoMessagesListFlow(streamId)
                .subscribeOnIO()
                .filterList {
                    it.type == StreamInfoMessage.Type.JOIN
                }
                .flatMap { messagesList ->
                    Flowable.fromIterable(messagesList)
                        .map { message ->
                            message to currentModerIds.contains(message.userId)
                        }
                }
                // Каждое сообщение о входе обрабатываем один раз
                .distinct { it.first.time }
                .onBackpressureBuffer()
                .subscribeWithLogError {
                    val message = it.first
                    val isModerator = it.second

                    val user = userUseCases.getSharedUser(message.userId)
                    if (isChatMessageVipBenefitAvailable(user)) {
                        streamUseCases.sendVipJoinedChatZennoNiaEvent(
                            user.userId,
                            user.photoId,
                            user.nick,
                            user.sex,
                            user.vipLevel.levelCode,
                            isModerator
                        )
                    }

                }
        )
    }

    /**
     * A level with the full join animation never counts for the join message, even if it also has
     * that benefit.
     */
    private fun isChatMessageVipBenefitAvailable(
        user: User
    ): Boolean {
        val showFullVipJoinAnimation =
            vipBenefitsUseCase.isBenefitAvailable(user.vipLevel, VipBenefit.STREAM_JOIN_ANIMATION_FULL)
        if (showFullVipJoinAnimation) {
            return false
        }

        return vipBenefitsUseCase.isBenefitAvailable(user.vipLevel, VipBenefit.STREAM_JOIN_MESSAGE)
    }

    /**
     * Keeps the milestone from moving down or repeating, so distinctUntilChanged in
     * getStreamingGoalUpdateMessages sees only upward steps; a reset can set any value.
     */
    private fun offerStreamGoalMilestone(newMilestone: Milestone, reset: Boolean) {
        //Если новый milestone не выше предыдущего - не отправлять. Единственное исключение - сброс milestone
        val oldMilestone = goalMessagesMilestoneProcessor.value ?: Milestone.NONE
        if (newMilestone.ordinal <= oldMilestone.ordinal && !reset) {
            return
        }
        goalMessagesMilestoneProcessor.onNext(newMilestone)
    }

    /**
     * Restarts the countdown on every call, so only the last scroll away from the top starts the
     * delay.
     */
    private fun startAutoScrollTimer() {
        autoScrollDisposable.dispose()
        autoScrollDisposable = Single.timer(chatAutoScrollDelaySec.toLong(), TimeUnit.SECONDS)
            .subscribeWithLogError {
                autoScrollToBottom = true
                // Re-enables auto-scroll and asks the UI to go to position 0 with the flag set to
                // true.
                scrollProcessor.onNext(Pair(0, true))
            }
    }

    /**
     * Text is the nick followed by the sex-specific phrase for the notice type; the item uses the
     * message's own time rather than now.
     */
    private fun StreamInfoMessage.toBanItem(type: StreamInfoMessage.Type): UserBannedInfoItem {
        val user = userUseCases.getSharedUser(this.userId)
        val stringId = when (type) {
            StreamInfoMessage.Type.BAN -> "streaming_info_block"
            StreamInfoMessage.Type.KICK -> "streaming_info_kick"
            StreamInfoMessage.Type.BAN_COMMENTS -> "streaming_info_comments_block"
            else -> ""
        }

        val text = getText(
            "${user.nick} ${L10n.localizeSex(
                stringId,
                user.sex
            )}",
            infoTextColor
        )

        val nick = textInteractor.build(user.nick, SMILES_FOR_STREAM)
        val avatarId = if (streamConfig.showChatAvatar) user.photoId else null
        val isUsualUser = user.role == UserRole.USUAL
        val isVisibleRole = !isUsualUser || userUseCases.isSystemUser(user.userId)
        val isModerator = moderationEnabled && currentModerIds.contains(user.userId)

        return UserBannedInfoItem(
            userId,
            avatarId,
            user.nick,
            nick,
            user.age,
            user.sex,
            user.vipLevel,
            isUsualUser,
            isVisibleRole,
            isModerator,
            text,
            time
        )
    }

    /**
     * Uses getVisibleVipLevel for the VIP level while other item builders read vipLevel from the
     * shared user.
     */
    private fun StreamChatMessage.toCommentMessage(): CommentChatItem {
        val user = userUseCases.getSharedUser(userId)
        val nick = textInteractor.build(user.nick, SMILES_FOR_STREAM)
        val avatarId = if (streamConfig.showChatAvatar) user.photoId else null
        val isUsualUser = user.role == UserRole.USUAL
        val isVisibleRole = !isUsualUser || userUseCases.isSystemUser(user.userId)
        val isModerator = moderationEnabled && currentModerIds.contains(user.userId)

        return CommentChatItem(
            id,
            userId,
            commentType,
            ttsId,
            diamondAmount,
            avatarId,
            user.nick,
            nick,
            user.age,
            user.sex,
            userUseCases.getVisibleVipLevel(user.userId),
            isUsualUser,
            isVisibleRole,
            isModerator,
            getText(text, messageTextColor),
            time
        )
    }

    /**
     * Uses the notice time, so these items sort by when the join happened.
     */
    private fun StreamInfoMessage.toVipJoinedItem(): VipJoinedUpgradedChatItem {
        val user = userUseCases.getSharedUser(userId)
        val isUsualUser = user.role == UserRole.USUAL
        val isVisibleRole = !isUsualUser || userUseCases.isSystemUser(user.userId)
        val isModerator = moderationEnabled && currentModerIds.contains(user.userId)
        val text = L10n.localizeSex("vip_joined_chat_message", user.sex)

        return VipJoinedUpgradedChatItem(
            user.userId,
            time,
            text,
            user.photoId,
            user.nick,
            textInteractor.build(user.nick, SMILES_FOR_STREAM),
            user.age,
            user.sex,
            user.vipLevel,
            isUsualUser,
            isVisibleRole,
            isModerator
        )
    }

    /**
     * The text ends with the user's current level code after the localized phrase.
     */
    private fun StreamInfoMessage.toVipUpgradedItem(): VipJoinedUpgradedChatItem {
        val user = userUseCases.getSharedUser(userId)
        val isUsualUser = user.role == UserRole.USUAL
        val isVisibleRole = !isUsualUser || userUseCases.isSystemUser(user.userId)
        val isModerator = moderationEnabled && currentModerIds.contains(user.userId)

        val text = StringBuilder()
            .append(L10n.localizeSex("vip_upgraded_chat_message", user.sex))
            .append(" VIP ${user.vipLevel.levelCode}")
            .toString()

        return VipJoinedUpgradedChatItem(
            user.userId,
            time,
            text,
            user.photoId,
            user.nick,
            textInteractor.build(user.nick, SMILES_FOR_STREAM),
            user.age,
            user.sex,
            user.vipLevel,
            isUsualUser,
            isVisibleRole,
            isModerator
        )
    }

    /**
     * Re-reads the VIP level for the item types that carry a user; rules, tips, milestones,
     * prompts and join items pass through unchanged.
     */
    private fun updateChatItemWithVipLevel(chatItem: ChatItem): ChatItem {
        val updatedItem = when (chatItem) {
            is CommentChatItem -> {
                val updatedVipLevel = userUseCases.getVisibleVipLevel(chatItem.userId)
                chatItem.copy(vipLevel = updatedVipLevel)
            }
            is UserBannedInfoItem -> {
                val updatedVipLevel = userUseCases.getSharedUser(chatItem.userId).vipLevel
                chatItem.copy(vipLevel = updatedVipLevel)
            }
            is SubscribeInfoItem -> {
                // Aggregated subscribe items take the level of their first user; the id list is
                // never empty because items are built only from non-empty batches.
                val updatedVipLevel = userUseCases.getSharedUser(chatItem.userIds.first()).vipLevel
                chatItem.copy(vipLevel = updatedVipLevel)
            }
            is VipJoinedUpgradedChatItem -> {
                val updatedVipLevel = userUseCases.getSharedUser(chatItem.userId).vipLevel
                chatItem.copy(vipLevel = updatedVipLevel)
            }
            else -> {
                chatItem
            }
        }

        return updatedItem
    }

    /**
     * Ratio capped at 1, with a zero total treated as no progress. Example with total 200000 and
     * progress 185000: ratio 0.925 but 15000 remains, above the 10_000 limit, so the result is
     * SEVENTY_FIVE_PERCENT.
     */
    private fun updateStreamGoalMilestone(streamingGoal: UserStreamingGoal, resetMilestone: Boolean) {
        val progress = if (streamingGoal.total > 0) {
            (streamingGoal.progress / streamingGoal.total.toFloat()).coerceAtMost(1f)
        } else {
            0f
        }
        val difference = streamingGoal.total - streamingGoal.progress
        val milestone = when {
            progress >= 1f ->
                Milestone.COMPLETED
            progress >= 0.9f && difference <= 10_000 ->
                Milestone.ALMOST_COMPLETED
            progress >= 0.75f ->
                Milestone.SEVENTY_FIVE_PERCENT
            progress >= 0.5f ->
                Milestone.FIFTY_PERCENT
            progress >= 0.1f ->
                Milestone.TEN_PERCENT
            else ->
                Milestone.NONE
        }

        offerStreamGoalMilestone(milestone, resetMilestone)
    }

    /**
     * Turns a click into an event on one of the processors, or for the subscribe prompt into a
     * direct navigation call; other item types ignore clicks.
     */
    override fun clickOnItem(item: ChatItem) {
        when (item) {
            is CommentChatItem -> {
                // The place name tells the profile screen whether the comment came from a donator.
                val placeName =
                    if (item.commentType == CommentType.BY_DONATOR) "message_by_donator" else "message"
                showUserInfoProcessor.onNext(
                    ShowUserInfo(
                        item.userId,
                        userId,
                        streamId,
                        placeName
                    )
                )
            }

            is SubscribeActionItem -> {
                // Clears the prompt before navigating so it leaves the chat list on the next
                // rebuild.
                subscribeMessageProcessor.onNext(Optional(null))
                navigator.showSubscribeOnUser(streamId, userId, true, "stream_chat_subscribe_item")
            }

            is ShareActionItem -> {
                showShareMenuProcessor.onNext(streamId)
            }

            is JoinInfoItem -> {
                // One user opens a single profile; aggregated items open a list of all their
                // users.
                if (item.userIds.size == 1) {
                    showUserInfoProcessor.onNext(
                        ShowUserInfo(
                            item.userIds.first(),
                            userId,
                            streamId,
                            "joined_user_stream_chat"
                        )
                    )
                } else {
                    showUsersProcessor.onNext(
                        ShowUsersInfo(
                            item.userIds,
                            "stream_joined_title",
                            userId,
                            streamId
                        )
                    )
                }
            }

            is SubscribeInfoItem -> {
                if (item.userIds.size == 1) {
                    showUserInfoProcessor.onNext(
                        ShowUserInfo(
                            item.userIds.first(),
                            userId,
                            streamId,
                            "subscription_stream_chat"
                        )
                    )
                } else {
                    showUsersProcessor.onNext(
                        ShowUsersInfo(
                            item.userIds,
                            "stream_subscribes_title",
                            userId,
                            streamId
                        )
                    )
                }
            }

            is UserBannedInfoItem -> {
                showUserInfoProcessor.onNext(
                    ShowUserInfo(
                        item.userId,
                        userId,
                        streamId,
                        "viewer_banned_stream_chat"
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Each read builds a new pipeline over 14 sources; combineLatest emits nothing until every
     * source has emitted once, which is why the processors have defaults and several flows start
     * with empty values.
     */
    override val chatListFlow: Flowable<List<ChatItem>> get() {
        return Flowable.combineLatest(
            arrayOf<Publisher<*>>(
                getCommentMessages(),
                getBanMessages(),
                getKickMessages(),
                getMergedInfoMessages(),
                likesMilestonesProcessor,
                viewersMilestonesProcessor,
                shareMessageProcessor,
                subscribeMessageProcessor,
                getTipsFlow(),
                getTtsFlow(),
                getBanCommentsMessages(),
                getStreamingGoalUpdateMessages(),
                getVipJoinedChatMessagesFlow(),
                getVipUpgradedChatMessagesFlow()
            ),
            Function { chatFlowArray: Array<Any> ->
                getChatListFlowInternal(chatFlowArray)
            },
            Flowable.bufferSize()
        )
            .distinctUntilChanged()
            .buffer(FINAL_LIST_BUFFER_TIME, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            // Из накопленных за интервал списков берём последний
            .map { listOfList -> listOfList.last() }
    }

    override val scrollFlow: Flowable<Pair<Int, Boolean>> get() {
        return scrollProcessor
    }

    /**
     * Subscribes to the view state processor and exposes it as Compose state, starting from the
     * default state.
     */
    @Composable
    override fun getStreamChatViewState(): State<StreamChatViewState> {
        return viewStateProcessor.subscribeOnIO().observeOnUI()
            .subscribeAsState(StreamChatViewState.default())
    }

    override fun hasMessageTint(vipLevel: UserVipLevel): Boolean {
        return vipBenefitsUseCase.isBenefitAvailable(vipLevel, VipBenefit.STREAM_COMMENTS_HIGHLIGHT)
    }

    override fun hasSubscriptionNotification(vipLevel: UserVipLevel): Boolean {
        return vipBenefitsUseCase.isBenefitAvailable(vipLevel, VipBenefit.STREAM_JOIN_MESSAGE)
    }

    /**
     * True when the user given by userId is the current user.
     */
    override fun isForStreamer(): Boolean {
        return userUseCases.isCurrentUser(userId)
    }

    /**
     * Stops all subscriptions and the auto-scroll timer, and completes the goal milestone
     * processor.
     */
    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
        autoScrollDisposable.dispose()
        goalMessagesMilestoneProcessor.onComplete()
    }

    /**
     * New items at position 0 are the newest ones given the descending sort; the top is followed
     * only while auto-scroll is on.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0 && itemCount > 0 && autoScrollToBottom) {
            scrollProcessor.onNext(Pair(0, false))
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (toPosition == 0 && itemCount > 0 && autoScrollToBottom) {
            scrollProcessor.onNext(Pair(0, false))
        }
    }

    /**
     * Scrolling with the first visible item past the top turns auto-scroll off and restarts the
     * timer; being back at position 0 turns it on again.
     */
    override fun onScroll(isScrolling: Boolean, firstVisiblePosition: Int) {
        if (isScrolling && firstVisiblePosition > 0) {
            autoScrollToBottom = false
            startAutoScrollTimer()
        } else if (firstVisiblePosition == 0) {
            autoScrollToBottom = true
        }
    }

    override fun showShareMenu(): Flowable<Long> = showShareMenuProcessor

    override fun showUserInfo(): Flowable<ShowUserInfo> {
        return showUserInfoProcessor
    }

    override fun showUsers(): Flowable<ShowUsersInfo> {
        return showUsersProcessor
    }

    /**
     * Wraps the given items in an immutable list together with the auto-scroll delay and publishes
     * them as the new view state.
     */
    override fun updateViewStateProcessor(chatItems: List<ChatItem>) {
        viewStateProcessor.onNext(
            StreamChatViewState(
                chatItems.toImmutableList(),
                chatAutoScrollDelaySec
            )
        )
    }
}
