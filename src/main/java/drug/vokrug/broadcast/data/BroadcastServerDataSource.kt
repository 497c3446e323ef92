/*
 * Connects the broadcast and notice features to the server. It sends numbered commands through
 * IServerDataSource, turns raw array answers into domain objects with IServerDataParser, and
 * republishes server pushes through BehaviorProcessors, so each new subscriber first gets the
 * latest value. Broadcast pushes are listened to from construction, while notice and deletion
 * pushes start only after initBroadcastListening. Request methods return a Maybe that maps
 * DgvgRemoteException to ERROR and any other failure to TIMEOUT instead of passing the error on.
 */
package drug.vokrug.broadcast.data

import drug.vokrug.DgvgRemoteException
import drug.vokrug.IOScheduler
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.broadcast.domain.CreateNoticeAnswer
import drug.vokrug.broadcast.domain.CreateNoticeTemplateAnswer
import drug.vokrug.broadcast.domain.DeleteNoticePush
import drug.vokrug.broadcast.domain.NewBroadcastsPush
import drug.vokrug.broadcast.domain.NewNoticePush
import drug.vokrug.broadcast.domain.RequestNoticesAnswer
import drug.vokrug.broadcast.domain.SubscribeToBroadcastAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.subscribeWithLogError

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

@NetworkScope
class BroadcastServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser,
) : IBroadcastDataSource {

    // Guards against parallel notice requests for the same place
    private var noticesRequestInProgress = HashMap<String, Boolean>()

    /**
     * Holds only the broadcast listener started in init, kept apart from updatesDisposable so
     * initBroadcastListening can check its own group.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Each push processor is a BehaviorProcessor, so a late subscriber immediately receives the
     * most recent push.
     */
    private val newBroadcastsPushProcessor: BehaviorProcessor<NewBroadcastsPush> = BehaviorProcessor.create()
    override fun getNewBroadcastsPushFlow(): Flowable<NewBroadcastsPush> = newBroadcastsPushProcessor
    private val newNoticePushProcessor: BehaviorProcessor<NewNoticePush> = BehaviorProcessor.create()
    override fun getNewNoticePushFlow(): Flowable<NewNoticePush> = newNoticePushProcessor
    /**
     * Emits the whole accumulated list of deletions on each push rather than only the newest one.
     */
    private val deleteNoticePushProcessor: BehaviorProcessor<List<DeleteNoticePush>> = BehaviorProcessor.create()
    override fun getDeleteNoticePushFlow(): Flowable<List<DeleteNoticePush>> = deleteNoticePushProcessor
    /**
     * Reads the processor's current list, and is empty before any deletion push. For example,
     * after pushes for ids 5 and 7 it returns [5, 7].
     */
    override fun getDeletedNoticeIds(): List<Long> =
        deleteNoticePushProcessor.value?.map { it.noticeId
        } ?: emptyList()

    init {
        // For command 200 pushes, element 1 holds the broadcast array handed to the parser, and
        // element 0 is not read here.
        IOScheduler.subscribeOnIO(serverDataSource.listen(200))
            .subscribeWithLogError { array ->
                serverDataParser.parseBroadcasts(array[1] as Array<*>).apply {
                    newBroadcastsPushProcessor.onNext(NewBroadcastsPush(this))
                }
            }.also {
                subscriptions.add(it)
            }
    }

    /**
     * Disposes both subscription groups, which stops every push listener this class started.
     */
    override fun destroy() {
        subscriptions.dispose()
        updatesDisposable.dispose()
    }

    private val updatesDisposable = CompositeDisposable()

    override fun initBroadcastListening() {
        // Skips setup while listeners are already held, so repeated calls do not register
        // duplicate push handlers.
        if (updatesDisposable.size() > 0) return
        // For command 29 pushes, element 0 is wrapped in a one-element array for the parser,
        // element 1 is the region, and the optional element 2 is the theme, which defaults to an
        // empty string.
        IOScheduler.subscribeOnIO(serverDataSource.listen(29))
            .subscribeWithLogError { answerData ->
                val (notices, users) = serverDataParser.parseNotices(arrayOf(answerData[0]))
                newNoticePushProcessor.onNext(NewNoticePush(
                    regionCode = answerData[1] as String,
                    themeCode = if (answerData.size > 2) answerData[2] as String else "",
                    notices = notices,
                    noticeReplies = notices.filter { it.repliedNotice != null },
                    users = users
                ))
            }.also {
                updatesDisposable.add(it)
            }

        IOScheduler.subscribeOnIO(serverDataSource.listen(43))
            .subscribeWithLogError {
                val noticeId = it[0] as Long
                // Appends to the previous list without checking for duplicates, so a repeated push
                // for the same id appears twice.
                deleteNoticePushProcessor.onNext((deleteNoticePushProcessor.value ?: emptyList()) + DeleteNoticePush(noticeId))
            }.also {
                updatesDisposable.add(it)
            }
    }

    /**
     * When unique is given, the request is sent with its result ignored and the outcome is read
     * from the next command 55 push. Otherwise a normal request is awaited. The first argument is
     * [region, text], or [region, text, theme] when themeCode is not empty.
     */
    override fun purchaseNotice(regionCode: String, themeCode: String, repliedNoticeId: Long, text: String, unique: Long?, isFreeAction: Boolean): Maybe<CreateNoticeAnswer> {
        val request = if (unique != null) {
            val command = 55
            if (isFreeAction) {
                // isFreeAction is sent as a fourth element only when it is true.
                serverDataSource.requestWithIgnoreResult(command,
                    arrayOf(if (themeCode.isEmpty()) arrayOf(regionCode, text) else arrayOf(regionCode, text, themeCode), unique, repliedNoticeId, isFreeAction))
            } else {
                serverDataSource.requestWithIgnoreResult(command,
                    arrayOf(if (themeCode.isEmpty()) arrayOf(regionCode, text) else arrayOf(regionCode, text, themeCode), unique, repliedNoticeId))
            }

            val command2 = 55
            // The answer comes as a push; answers with code 1 are skipped
            IOScheduler.subscribeOnIO(serverDataSource.listen(command2))
                    .filter { rawData -> (rawData[0] as Long) != 1L }
                    .firstElement()
        } else {
            val command = 55
            // unique is null on this branch, so null is sent in the second slot.
            serverDataSource.request(command,
                        arrayOf(if (themeCode.isEmpty()) arrayOf(regionCode, text) else arrayOf(regionCode, text, themeCode), unique, repliedNoticeId))
        }
        // Any emitted value becomes SUCCESS, and a source that completes without a value gives an
        // empty Maybe.
        return IOScheduler.subscribeOnIO(request)
            .map { CreateNoticeAnswer(RequestResult.SUCCESS) }
            .onErrorReturn { error ->
                if (error is DgvgRemoteException) CreateNoticeAnswer(RequestResult.ERROR) else CreateNoticeAnswer(RequestResult.TIMEOUT)
            }
    }

    override fun purchaseNoticeTemplate(regionCode: String, themeCode: String, repliedNoticeId: Long, templateId: Long, unique: Long?, isFreeAction: Boolean): Maybe<CreateNoticeTemplateAnswer> {
        // The template layout differs by branch. A free action sends themeCode as a separate third
        // element even when it is empty. Without unique, 0L fills the unique slot and the theme is
        // added only when it is not empty.
        return (if (unique != null) {
            val command = 163
            if (isFreeAction) {
                serverDataSource.requestWithIgnoreResult(command,
                    arrayOf(regionCode, arrayOf(templateId, unique, repliedNoticeId), themeCode, isFreeAction))
            } else {
                serverDataSource.requestWithIgnoreResult(command,
                        arrayOf(regionCode, if (themeCode.isEmpty()) arrayOf(templateId, unique, repliedNoticeId)
                                else arrayOf<Any>(templateId, unique, repliedNoticeId, themeCode)))
            }

            val command2 = 163
            // The answer comes as a push; answers with code 1 are skipped
            serverDataSource.listen(command2)
                    .filter { rawData -> (rawData[0] as Long) != 1L }
                    .firstElement()
        } else if (themeCode.isEmpty())
            serverDataSource.request(163, arrayOf(regionCode, arrayOf(templateId, 0L, repliedNoticeId)))
        else
            serverDataSource.request(163, arrayOf(regionCode, arrayOf(templateId, 0L, repliedNoticeId), themeCode))
            )
            .map { CreateNoticeTemplateAnswer(RequestResult.SUCCESS) }
            .onErrorReturn { error ->
                CreateNoticeTemplateAnswer(if (error is DgvgRemoteException) RequestResult.ERROR else RequestResult.TIMEOUT)
            }
    }

    /**
     * Sent without waiting for or reading any answer.
     */
    override fun reportNotice(noticeId: Long) {
        serverDataSource.requestWithIgnoreResult(84, arrayOf(noticeId))
    }

    override fun requestNotices(placeCode: String, limit: Long, noticeDate: Long?, regionCode: String, themeCode: String): Maybe<RequestNoticesAnswer> {
        // Returns IN_PROGRESS for a place whose earlier request is still running. The flag is set
        // only when a request is subscribed, so two Maybes created before either subscribes are
        // both sent.
        if (noticesRequestInProgress[placeCode] == true) {
            return Maybe.just(RequestNoticesAnswer(result = RequestResult.IN_PROGRESS))
        }
        val command = 27
        // Request layout: [limit], or [limit, noticeDate] when a date is given, followed by
        // [region] or [region, theme].
        return IOScheduler.subscribeOnIO(serverDataSource
                .request(command, arrayOf(if (noticeDate == null) arrayOf(limit) else arrayOf(limit, noticeDate),
                        if (themeCode.isEmpty()) arrayOf(regionCode) else arrayOf(regionCode, themeCode))))
                .doOnSubscribe { noticesRequestInProgress[placeCode] = true }
                .map { answerData ->
                    noticesRequestInProgress[placeCode] = false
                    // The answer's first element is an array whose second item is the has-more
                    // flag, and its second element is the notice data passed to the parser.
                    val hasMore = (answerData[0] as Array<*>)[1] as Boolean
                    val (notices, users) = serverDataParser.parseNotices(answerData[1] as Array<*>)
                    RequestNoticesAnswer(RequestResult.SUCCESS, notices, users, hasMore)
                }
                .onErrorReturn { error ->
                    noticesRequestInProgress[placeCode] = false
                    if (error is DgvgRemoteException) RequestNoticesAnswer(result = RequestResult.ERROR)
                    else RequestNoticesAnswer(result = RequestResult.TIMEOUT)
                }
                .doFinally { noticesRequestInProgress[placeCode] = false }
    }

    /**
     * Sends [[subscribe, themed], placeCode]. The server's result code is passed through unchanged
     * together with the parsed broadcasts.
     */
    override fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer> {
        val command = 200
        return IOScheduler.subscribeOnIO(serverDataSource.request(command, arrayOf(arrayOf(subscribe, themed), placeCode)))
                .map<SubscribeToBroadcastAnswer> { answerData ->
                    SubscribeToBroadcastAnswer(
                        result = RequestResult.SUCCESS,
                        resultCode = answerData[0] as Long,
                        broadcasts = serverDataParser.parseBroadcasts(answerData[1] as Array<*>)
                    )
                }
                .onErrorReturn { error ->
                    SubscribeToBroadcastAnswer(if (error is DgvgRemoteException) RequestResult.ERROR else RequestResult.TIMEOUT)
                }
    }
}
