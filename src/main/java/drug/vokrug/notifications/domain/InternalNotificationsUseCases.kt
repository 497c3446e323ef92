/*
 * Coordinates notifications from their arrival to their display, using Rx pipelines that are
 * subscribed at construction. An addition is checked against its strategy's settings and given an
 * id. It is either shown at once or sent through onAddNotificationProcessor, where the first image
 * state is awaited briefly, a later image refresh is handed to ImageLoadHandler, and an Add update
 * goes to the repository. Each NotificationsState the repository emits is grouped and joined per
 * strategy, and its old and new lists are diffed into ids to cancel. It is then rendered through
 * NotificationBuilder into NotificationManager, together with an optional summary app notification
 * and badge updates. Cancel requests are checked against the latest repository state before they
 * delete entries.
 */
package drug.vokrug.notifications.domain

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import drug.vokrug.config.Config
import drug.vokrug.notifications.data.NotificationsDataRepositoryImpl
import drug.vokrug.notifications.domain.helpers.NotificationBuilder
import drug.vokrug.notifications.domain.helpers.NotificationChannelsHelper
import drug.vokrug.notifications.domain.helpers.get
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A notification counts as a group when it has childData.
 */
val NotificationData.isGroupNotification
    get() = childData != null

/**
 * Prefers a non-empty title, then the user's nick, and finally an empty string when there is no
 * user.
 */
val NotificationData.nickOrTitle
    get(): String =
        if (title.isNotEmpty())
            title
        else
            user?.nick?: ""

/**
 * Example: counter 2 with 5 texts gives 5.
 */
val NotificationData.counterOrListCount
    get(): Int =
        maxOf(counter, texts.size)

val NotificationDataWithImages.notificationId
    get() = notificationData.notificationId

internal class InternalNotificationsUseCases(
        private val preference: SharedPreferences,
        private val channelId: String,
        private val crashConsumer: ICrashConsumer,
        private val defaultStrategyType: String,
        localisationProvider: ILocalisationProvider,
        private val context: Context,
        actionReceiverClazz: Class<*>,
        private val ledColor: Int) {

    /**
     * A single-thread executor, so work on this scheduler runs one task at a time in order.
     */
    private val notificationsScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    private val repository: INotificationsDataRepository = NotificationsDataRepositoryImpl(crashConsumer, notificationsScheduler)
    private val imageLoadHandler: ImageLoadHandler = ImageLoadHandler(crashConsumer)
    private val notificationBuilder: NotificationBuilder = NotificationBuilder(context, preference, channelId, actionReceiverClazz, localisationProvider, ledColor)
    private val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val onAddNotificationProcessor = PublishProcessor.create<NotificationDataWithImageFlows>()
    private val cancelProcessor = PublishProcessor.create<Int>()
    /**
     * When true, handleUpdateState shows no individual notifications, and addNotification stores
     * every addition instead of showing it directly.
     */
    private var enableOnlyAppNotification = false
    val shortcutStateProcessor: PublishProcessor<ShortcutState> = PublishProcessor.create()
    /**
     * As a BehaviorProcessor, it replays the last app notification to new subscribers; the app
     * notification is built only while it has subscribers.
     */
    val appNotificationProcessor: BehaviorProcessor<Pair<Int, Notification>> = BehaviorProcessor.create()

    /**
     * The template for the summary app notification; each app strategy that is added replaces it.
     */
    private var appNotification: NotificationData? = null

    val strategies: Map<String, NotificationStrategy> get() = repository.getStrategies()
    val currentNotifications get() = repository.getCurrentNotifications()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The pipelines are subscribed here, before any public method can push events into the
     * processors.
     */
    init {
        parseNotificationsUpdates()
        handelAddNotifications()
        handleCancelEvents()
        handleLoadImages()
    }

    fun setEnableOnlyAppNotification(enable: Boolean) {
        enableOnlyAppNotification = enable
    }

    fun addStrategy(strategy: NotificationStrategy, localisationProvider: ILocalisationProvider) {
        repository.addStrategy(strategy.type, strategy)
        if (strategy.isAppNotification) {
            // The id is computed with uniqueId 0 from the strategy's own id function.
            appNotification = NotificationData(strategy.type, "", 0, strategy.notificationIdFunction(strategy.index, 0).toInt())
        }
        NotificationChannelsHelper.createNotificationChannel(notificationManager, localisationProvider, strategy, channelId, ledColor)
    }

    fun isNotificationEnabled(strategy: NotificationStrategy): Boolean {
        // From Android O on, the state of the notification channel decides; below O, the stored
        // push preference decides, with false when it is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelsHelper.isNotificationChannelIsEnabled(notificationManager, channelId, strategy)
        } else {
            strategy.systemSettings.preferenceKeys[SettingTypes.PUSH_SETTING]?.get(preference) ?: false
        }
    }

    fun getStrategy(type: String): NotificationStrategy? {
        return repository.getStrategy(type)
    }

    fun destroy() {
        // The badge REMOVE is sent before the shortcut processor completes; subscriptions are
        // disposed before the repository is destroyed.
        notificationManager.cancelAll()
        shortcutStateProcessor.onNext(ShortcutState(ShortcutState.Type.REMOVE))
        shortcutStateProcessor.onComplete()
        onAddNotificationProcessor.onComplete()
        cancelProcessor.onComplete()
        compositeDisposable.dispose()
        repository.destroy()
    }

    fun update(type: String) {
        update(InternalNotificationsUpdate.SimpleUpdate(type))
    }

    fun deleteNotification(type: String, uniqueId: Long) {
        update(InternalNotificationsUpdate.Delete(type, uniqueId))
    }

    /**
     * Goes through a processor so that handleCancelEvents can resolve the id against the latest
     * repository state.
     */
    fun cancelNotification(notificationId: Int) {
        cancelProcessor.onNext(notificationId)
    }

    fun deleteAllForType(type: String) {
        update(InternalNotificationsUpdate.DeleteAllForType(type))
    }

    fun cancelPushNotifications() {
        update(InternalNotificationsUpdate.DeletePushNotifications())
    }

    /**
     * Clears both what the system shows and what the repository holds.
     */
    fun cancelAllNotifications() {
        notificationManager.cancelAll()
        repository.cancelAll()
    }

    fun addNotification(notificationDataWithImage: NotificationDataWithImageFlows) {
        // Dropped when the type has no strategy or its settings disable it.
        if (!validate(notificationDataWithImage.notificationData.type, notificationDataWithImage.notificationData.fromPush)) {
            return
        }
        // An end-of-stream event is never shown; it deletes each current notification whose bundle
        // has the same videoStreamId. The comparison uses ==, so two absent values count as equal.
        if (notificationDataWithImage.notificationData.type == PushNames.VIDEO_STREAM_END.name) {
            currentNotifications
                    .filter {
                        it.notificationData.bundle?.get("videoStreamId") == notificationDataWithImage.notificationData.bundle?.get("videoStreamId")
                    }
                    .forEach {
                        deleteNotification(it.notificationData.type, it.notificationData.uniqueId)
                    }
            return
        }
        val strategy = getStrategy(notificationDataWithImage.notificationData.type)
        // Only an existing strategy with needSaveInStorage false, outside app-only mode, is shown
        // at once without being stored and raises the badge; a missing strategy makes the
        // comparison false, so the addition is stored.
        if (strategy?.needSaveInStorage == false && !enableOnlyAppNotification) {
            showNotification(applyId(notificationDataWithImage))
            shortcutStateProcessor.onNext(ShortcutState(ShortcutState.Type.INCREASE))
        } else {
            onAddNotificationProcessor.onNext(applyId(notificationDataWithImage))
        }
    }

    private fun handelAddNotifications() {
        // The buffer is unbounded, and flatMapMaybe runs image waits concurrently on io, so Add
        // updates can reach the repository in a different order than the calls.
        val disposable = onAddNotificationProcessor
                .onBackpressureBuffer()
                .observeOn(Schedulers.io())
                .flatMapMaybe { ndWithImage ->
                    Maybe.zip(
                            ndWithImage.imageFlows.imageFlow.takeOneOrDefault(),
                            ndWithImage.imageFlows.bigImageFlow.takeOneOrDefault(),
                            BiFunction<NotificationImageState, NotificationImageState, Pair<NotificationImageState, NotificationImageState>> { image, bigImage ->
                                if (!isGroupNotification(ndWithImage.notificationData)) {
                                    // When the first state is a stub, its flow is handed over for
                                    // a later refresh; group notifications never get one.
                                    imageLoadHandler.updateWhenImagesAreLoaded(
                                            ndWithImage,
                                            if (image.isStub) ndWithImage.imageFlows.imageFlow else null,
                                            if (bigImage.isStub) ndWithImage.imageFlows.bigImageFlow else null,
                                            image.image,
                                            bigImage.image
                                    )
                                }
                                image to bigImage
                            })
                            .map { images ->
                                NotificationDataWithImages(ndWithImage.notificationData, images)
                            }
                }
                .subscribe({
                    // takeOneOrDefault never completes empty, so every addition that gets this far
                    // yields exactly one Add.
                    update(InternalNotificationsUpdate.Add(it))
                }, {
                    crashConsumer.logThrowable(it)
                })
        disposable.storeToComposite(compositeDisposable)
    }

    private fun parseNotificationsUpdates() {
        // Each repository state is joined, diffed into a builder state and rendered.
        val disposable = repository.getNotifications()
                .onBackpressureBuffer()
                .map {
                    toCurrentNotificationState(it)
                }
                .let {
                    toNotificationsBuilderState(it)
                }
                .subscribeOn(notificationsScheduler)
                .subscribe({
                    handleUpdateState(it)
                }, {
                    crashConsumer.logThrowable(it)
                })
        disposable.storeToComposite(compositeDisposable)
    }

    private fun handleCancelEvents() {
        // withLatestFrom ignores cancel ids that arrive before the repository's first emission.
        val disposable = cancelProcessor
                .withLatestFrom(repository.getNotifications(), BiFunction<Int, NotificationsState, Pair<Int, NotificationsState>> { i, notificationState ->
                    i to toCurrentNotificationState(notificationState)
                })
                .subscribeOn(notificationsScheduler)
                .subscribe({ (i, state) ->
                    val index = state.new.indexOfFirst { it.getNotificationId() == i }
                    // The id is looked up in the joined list, so an id shown for a joined entry
                    // resolves to that entry.
                    if (index != -1) {
                        val notificationData = state.new[index].notificationData
                        val strategy = getStrategy(notificationData.type)
                        // App notifications are never deleted this way; a group clears its whole
                        // type, while other notifications are deleted one by one.
                        if (strategy?.isAppNotification != true) {
                            if (isGroupNotification(notificationData)) {
                                deleteAllForType(notificationData.type)
                            } else {
                                deleteNotification(notificationData.type, notificationData.uniqueId)
                            }
                        }
                    }
                }, {
                    crashConsumer.logThrowable(it)
                })
        disposable.storeToComposite(compositeDisposable)
    }

    private fun handleLoadImages() {
        // Images that arrive late come back as UpdateWithImages updates through the repository.
        val disposable = imageLoadHandler.onLoadFlow
                .map {
                    InternalNotificationsUpdate.UpdateWithImages(it)
                }
                .subscribe({
                    update(it)
                }, {
                    crashConsumer.logThrowable(it)
                })
        disposable.storeToComposite(compositeDisposable)
    }

    private fun update(update: InternalNotificationsUpdate) {
        repository.update(update)
    }

    private fun toCurrentNotificationState(state: NotificationsState): NotificationsState {
        // Both lists are joined, so the diff compares what was displayed with what will be
        // displayed.
        return NotificationsState(
                old = state.old.joinNotificationList(),
                new = state.new.joinNotificationList(),
                typeToUpdate = state.typeToUpdate,
                headsUp = state.headsUp
        )
    }

    private fun toNotificationsBuilderState(flowable: Flowable<NotificationsState>): Flowable<NotificationsBuilderState> {
        return flowable
                .map { state ->
                    val oldIds = state.old.map { it.getNotificationId() }
                    val newIds = state.new.map { it.getNotificationId() }

                    NotificationsBuilderState(
                            toCancel = (oldIds - newIds),
                            new = state.new,
                            typeToUpdate = state.typeToUpdate,
                            headsUp = state.headsUp
                    )
                }
    }

    /**
     * The strategy of the last element decides, which is the latest by time when it is called from
     * joinNotificationList.
     */
    private fun List<NotificationDataWithImages>.join(): List<NotificationDataWithImages> {
        if (isEmpty()) return this
        // With no strategy, the whole group becomes empty and so disappears from display.
        return getStrategy(last().notificationData.type)?.join?.invoke(this, strategies) ?: emptyList()
    }

    private fun handleUpdateState(builderState: NotificationsBuilderState) {
        // Cancellations happen before anything is posted.
        for (id in builderState.toCancel) {
            notificationManager.cancel(id)
        }
        // Фильтруем и отображаем уведомления, которые подходят под тип обновления
        var offset = 0
        // Heads-up goes only to the entry that is last in builderState.new, and only if that entry
        // passes the filter.
        val notificationInfos = builderState.new
                .asSequence()
                .filter {
                    val isMatchTypeToUpdate = !it.notificationData.invisible &&
                            !enableOnlyAppNotification &&
                            (it.notificationData.type == builderState.typeToUpdate || builderState.typeToUpdate.isEmpty())
                    // The sequence is lazy, so when an element is mapped, offset counts only the
                    // entries skipped before it. Its position in new is therefore index + offset.
                    // Example: with 4 entries where entry 1 is invisible, the last one has index 2
                    // and offset 1, and 2 == 4 - 1 - 1.
                    if (!isMatchTypeToUpdate) offset++
                    isMatchTypeToUpdate
                }
                .mapIndexedNotNull { index, notificationData ->
                    createNotification(
                            notificationData = notificationData.notificationData,
                            images = notificationData.images.first.image to notificationData.images.second.image,
                            headsUp = builderState.headsUp && index == builderState.new.size - 1 - offset
                    )?.let { notification ->
                        NotificationInfo(
                                notificationId = notificationData.getNotificationId(),
                                notification = notification,
                                isAppNotification = false
                        )
                    }
                }.toMutableList()

        // The config flag gates both the summary app notification and the badge.
        if (Config.SHOW_SYSTEM_NOTIFICATION.getBoolean()) {
            // Вычисляем оболочку уведомления(без объектов)
            val notificationData = prepareAppNotification(builderState.new)?.notificationData
            // Обновляем иконку бейджика и уведомляем слушателей
            notificationData?.let {
                // Example: counter 3 sets the badge to 3, and counter 0 removes the badge.
                val type = if (it.counter > 0) ShortcutState.Type.SET else ShortcutState.Type.REMOVE
                val state = ShortcutState(type = type, counter = it.counter)
                shortcutStateProcessor.onNext(state)
            }

            // Проверяем необходимо ли показывать уведомление(enabled)
            if (notificationData != null && notificationData.isNeedShowAppNotification()) {
                // The summary is posted last, after the individual notifications, and has no
                // images and no heads-up.
                createNotification(
                        notificationData = notificationData,
                        images = null to null,
                        headsUp = false
                )?.let { notification ->
                    notificationInfos.add(
                            NotificationInfo(
                                    notificationId = notificationData.notificationId,
                                    notification = notification,
                                    isAppNotification = true
                            )
                    )
                }

            }
        }
        // A notification that is posted again with an existing id replaces the one shown.
        for (notification in notificationInfos) {
            showNotification(notification.notificationId, notification.notification, notification.isAppNotification)
        }
    }

    /**
     * Waits with no timeout for the first real image from each flow; a flow that completes without
     * one gives a null image. Errors are logged and swallowed, and then nothing is shown.
     */
    private fun showNotification(notificationData: NotificationDataWithImageFlows) {
        // necessary images are loaded before show
        val cleaner = DisposableCleaner()
        // The holder is filled only after subscribe returns, because the disposable does not exist
        // before then.
        val disposable = Maybe.zip(
                notificationData.imageFlows.imageFlow.takeRealImageOrNull(),
                notificationData.imageFlows.bigImageFlow.takeRealImageOrNull(),
                BiFunction<NotificationImageState, NotificationImageState, NotificationDataWithImages> { image, bigImage ->
                    NotificationDataWithImages(notificationData.notificationData, image to bigImage)
                })
                .doOnError { crashConsumer.logThrowable(it) }
                .onErrorComplete()
                // drop the finished subscription from the composite
                .doFinally { cleaner.disposable?.let { compositeDisposable.remove(it) } }
                .subscribe {
                    showNotification(it)
                }
        cleaner.disposable = disposable
        disposable.storeToComposite(compositeDisposable)
    }

    private fun showNotification(notificationData: NotificationDataWithImages) {
        // Direct display always uses heads-up and is never treated as the app notification.
        createNotification(
                notificationData = notificationData.notificationData,
                images = notificationData.images.first.image to notificationData.images.second.image,
                headsUp = true
        )?.let {
            showNotification(notificationData.notificationData.notificationId, it, false)
        }
    }

    private fun showNotification(notificationId: Int, notification: Notification, appNotification: Boolean) {
        try {
            // Any failure in notify is swallowed, and then appNotificationProcessor is not
            // updated.
            notificationManager.notify(notificationId, notification)
            if (appNotification) {
                appNotificationProcessor.onNext(notificationId to notification)
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun createNotification(notificationData: NotificationData, images: Pair<Bitmap?, Bitmap?>, headsUp: Boolean): Notification? {
        // Returns null when the type has no strategy, so such notifications are not shown.
        return getStrategy(notificationData.type)?.let { type ->
            notificationBuilder.build(notificationData, images, headsUp, type)
        }
    }

    private fun prepareAppNotification(list: List<NotificationDataWithImages>): NotificationDataWithImages? {
        // Returns null when no app strategy has been added.
        val notificationData = appNotification ?: return null
        val payloadWithLastImage = NotificationDataWithImages(notificationData,
                NotificationImageState(null, false) to NotificationImageState(null, false)
        )
        // The app template is the last element, so its strategy's join builds the summary, and the
        // last joined entry is taken as the result.
        return (list + payloadWithLastImage).join().lastOrNull()
    }

    private fun NotificationData.isNeedShowAppNotification(): Boolean {
        // Requires a non-empty type and at least one subscriber to appNotificationProcessor.
        return type.isNotEmpty() && appNotificationProcessor.hasSubscribers()
    }

    /**
     * Returns false when there is no strategy.
     */
    private fun validate(type: String, fromPush: Boolean) = getStrategy(type)?.let { strategy ->
        val setting = strategy.systemSettings
        // The cases are checked in order: from Android O on, the result is true even if
        // validationHook would refuse. Example below O with needValidate and a passing hook: a
        // push reads the push preference, which defaults to true when the key is missing.
        val flag: Boolean = when {
            // Для андроида >= O настройка проверяется оболочкой[NotificationChannelsHelper]
            isAndroidOAndAbove() -> true

            // Если настройка не обязательна
            !strategy.needValidate -> true

            // Стратегии можно скипать в зависимости от бизнес логики
            !strategy.validationHook() -> false

            // Выбираем соответствующую настройку
            fromPush -> setting.preferenceKeys[SettingTypes.PUSH_SETTING]?.get(preference) ?: true

            else -> setting.preferenceKeys[SettingTypes.ONLINE_SETTING]?.get(preference) ?: true
        }
        flag
    } ?: false

    private fun isAndroidOAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    private fun applyId(notificationDataWithImageFlows: NotificationDataWithImageFlows): NotificationDataWithImageFlows {
        // Falls back to the default strategy for computing the id; if both are missing, the data
        // is kept unchanged.
        val strategy = getStrategy(notificationDataWithImageFlows.notificationData.type)
               ?: getStrategy(defaultStrategyType)
        val notificationData = notificationDataWithImageFlows.notificationData
        val newData = strategy?.let {
            // Example: uniqueId 0 with user id 42 gives 42; with no user it gives 0.
            val uniqueId = notificationData.uniqueId.takeIf { it > 0L } ?: notificationData.user?.userId ?: 0L
            notificationData.copy(
                    uniqueId = uniqueId,
                    notificationId = strategy.notificationIdFunction(strategy.index, uniqueId).toInt()
            ).let {
                // Invisible notifications are still stored but are filtered out in
                // handleUpdateState.
                if (strategy.invisibleNotification) it.copy(invisible = true) else it
            }
        } ?: notificationData
        val newDataWithImages = notificationDataWithImageFlows.copy(notificationData = newData)
        return newDataWithImages
    }

    /**
     * Waits at most 100 ms for the first state; a timeout or an empty flow gives a null, non-stub
     * state.
     */
    private fun Flowable<NotificationImageState>.takeOneOrDefault() =
            this.firstElement()
                    .timeout(100, TimeUnit.MILLISECONDS, Maybe.just(NotificationImageState(null, false)))
                    .defaultIfEmpty(NotificationImageState(null, false))

    /**
     * Unlike takeOneOrDefault, this waits as long as needed for the first non-stub state.
     */
    private fun Flowable<NotificationImageState>.takeRealImageOrNull() =
            this.filter { !it.isStub }
                    .firstElement()
                    .defaultIfEmpty(NotificationImageState(null, false))

    /**
     * The list is sorted by time and grouped by type, in order of first appearance, and each group
     * is joined by its strategy; the groups are then concatenated and sorted by time again.
     * Example: x@3, y@1, x@2 gives groups y=[y@1] and x=[x@2, x@3]. An empty input gives an empty
     * list.
     */
    private fun List<NotificationDataWithImages>.joinNotificationList(): List<NotificationDataWithImages> {
        return this
            .asSequence()
            .sortedBy { it.notificationData.time }
            .groupBy { it.notificationData.type }
            .values
            .filter { it.isNotEmpty() }
            .map { it.join() }
            .reduceOrNull { acc, next -> acc + next }
            ?.sortedBy { it.notificationData.time }
            .orEmpty()
    }

    /**
     * Subscribes with crash logging; the caller must keep and dispose the returned Disposable.
     */
    fun <T> Flowable<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable = subscribe(
            { consumer(it) },
            { crashConsumer.logThrowable(it) }
    )
}
