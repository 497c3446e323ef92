/*
 * Takes incoming notifications and turns the repository's stored list into posted system
 * notifications and badge events. addNotification validates and assigns ids, then either posts at
 * once or, after briefly waiting for images, sends an Add update to the repository. Each
 * repository state is joined per type, diffed against the previous one by notification id, and
 * then cancelled and posted. Cancel requests and late image loads also go back in as updates. All
 * subscriptions start in the constructor and end in destroy.
 */
package drug.vokrug.notifications.push.domain

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import drug.vokrug.IRichTextInteractor
import drug.vokrug.notifications.INotificationStatsUseCase
import drug.vokrug.notifications.push.data.NotificationsDataRepositoryImpl
import drug.vokrug.notifications.push.domain.helpers.NotificationBuilder
import drug.vokrug.notifications.push.domain.helpers.NotificationChannelsHelper
import drug.vokrug.notifications.push.domain.helpers.get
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
import kotlin.math.max

/**
 * Shorthand for the wrapped data's notificationId, used when diffing and looking up posted
 * notifications.
 */
internal val NotificationDataWithImages.notificationId: Int get() = notificationData.notificationId

/**
 * A notification with childData counts as a group; compareNotifications and the cancel and image
 * paths treat groups differently.
 */
internal fun NotificationData.isGroupNotification(): Boolean = childData != null

/**
 * Uses the title when it is not empty, otherwise the user's nick, and "" when there is no user.
 */
internal fun NotificationData.getNickOrTitle(): String {
    var result = title
    if (result.isEmpty()) {
        result = user?.nick ?: ""
    }
    return result
}

/**
 * Takes the larger of counter and the number of texts; counter 1 with 3 texts gives 3.
 */
internal fun NotificationData.getCounterOrListCount(): Int = max(counter, texts.size)

/**
 * The notification engine behind NotificationsUseCasesImpl: keeps the strategies and the current
 * notifications (in NotificationsDataRepositoryImpl), joins them per type with each strategy's
 * join, builds them with NotificationBuilder and posts or cancels them, and reports the badge
 * count through shortcutStateProcessor.
 */
internal class InternalNotificationsUseCases(
    private val preference: SharedPreferences,
    private val channelId: String,
    private val crashConsumer: ICrashConsumer,
    localisationProvider: ILocalisationProvider,
    private val context: Context,
    actionReceiverClazz: Class<*>,
    activityReceiverClazz: Class<*>,
    private val ledColor: Int,
    richTextInteractor: IRichTextInteractor,
    private val notificationStatsUseCase: INotificationStatsUseCase,
) {

    // A single thread is shared by the repository and the update and cancel subscriptions, so
    // these run one at a time.
    private val notificationsScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    private val repository: INotificationsDataRepository =
        NotificationsDataRepositoryImpl(context, crashConsumer, notificationsScheduler)
    private val imageLoadHandler: ImageLoadHandler = ImageLoadHandler(crashConsumer)
    private val notificationBuilder: NotificationBuilder = NotificationBuilder(
        context,
        preference,
        channelId,
        localisationProvider,
        ledColor,
        richTextInteractor,
        actionReceiverClazz,
        activityReceiverClazz
    )
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    private val onAddNotificationProcessor = PublishProcessor.create<NotificationDataWithImageFlows>()
    private val cancelProcessor = PublishProcessor.create<Int>()
    // When true, handleUpdateState posts nothing, and notifications of unstored strategies are
    // stored instead of posted.
    private var enableOnlyAppNotification = false
    val shortcutStateProcessor: PublishProcessor<ShortcutState> = PublishProcessor.create()
    // A BehaviorProcessor, so a new subscriber first receives the last posted id and notification.
    val appNotificationProcessor: BehaviorProcessor<Pair<Int, Notification>> = BehaviorProcessor.create()

    val strategies: Map<String, NotificationStrategy> get() = repository.strategies
    val currentNotifications: List<NotificationDataWithImages> get() = repository.getCurrentNotifications()

    private val compositeDisposable = CompositeDisposable()

    // Kotlin runs initializers in textual order, so every field these subscriptions use must be
    // declared above this block.
    init {
        parseNotificationsUpdates()
        handleAddNotifications()
        handleCancelEvents()
        handleLoadImages()
    }

    fun setEnableOnlyAppNotification(enable: Boolean) {
        enableOnlyAppNotification = enable
    }

    fun addStrategy(strategy: NotificationStrategy, localisationProvider: ILocalisationProvider) {
        repository.addStrategy(strategy.type, strategy)
        // The strategy is registered in the repository and also gets a notification channel built
        // from the same channelId and ledColor.
        NotificationChannelsHelper.createNotificationChannel(notificationManager, localisationProvider, strategy, channelId, ledColor)
    }

    fun isNotificationEnabled(strategy: NotificationStrategy): Boolean {
        return if (isAndroidOAndAbove()) {
            // On Android O and above, the state of the strategy's channel decides.
            NotificationChannelsHelper.isNotificationChannelIsEnabled(notificationManager, channelId, strategy)
        } else {
            // Below Android O the push preference decides; a missing key counts as disabled.
            strategy.systemSettings.preferenceKeys[SettingTypes.PUSH_SETTING]?.get(preference) ?: false
        }
    }

    fun getStrategy(type: String): NotificationStrategy? = repository.getStrategy(type)

    fun destroy() {
        // All posted notifications are removed, and REMOVE clears the badge before its processor
        // completes. Later onNext calls on the completed processors are ignored.
        notificationManager.cancelAll()
        shortcutStateProcessor.onNext(ShortcutState(ShortcutState.Type.REMOVE))
        shortcutStateProcessor.onComplete()
        onAddNotificationProcessor.onComplete()
        cancelProcessor.onComplete()
        compositeDisposable.dispose()
        repository.destroy()
    }

    fun deleteNotification(type: String, uniqueId: Long) {
        update(InternalNotificationsUpdate.Delete(type, uniqueId))
    }

    fun cancelNotification(notificationId: Int) {
        // The id is resolved against the latest joined state in handleCancelEvents, not against
        // the raw list.
        cancelProcessor.onNext(notificationId)
    }

    fun deleteAllForType(type: String) {
        update(InternalNotificationsUpdate.DeleteAllForType(type))
    }

    fun cancelPushNotifications() {
        update(InternalNotificationsUpdate.DeletePushNotifications())
    }

    fun cancelAllNotifications() {
        // Clears the system tray first, then the repository.
        notificationManager.cancelAll()
        repository.cancelAll()
    }

    fun addNotification(notificationDataWithImage: NotificationDataWithImageFlows) {
        val data = notificationDataWithImage.notificationData
        // Notifications that fail validate are dropped without trace.
        if (!validate(data.type, data.fromPush)) {
            return
        }
        // A stream-end notification is never shown: it removes the notifications of that stream.
        if (data.type == PushNames.VIDEO_STREAM_END.name) {
            // Entries match by the bundle value stored under videoStreamId. When neither bundle
            // has that value, both sides are null, so the entry matches as well.
            currentNotifications
                .filter { it.notificationData.bundle?.get("videoStreamId") == data.bundle?.get("videoStreamId") }
                .forEach { deleteNotification(it.notificationData.type, it.notificationData.uniqueId) }
            return
        }
        // An unknown type has already been rejected by validate above.
        val strategy = getStrategy(data.type)
        // Strategies that are not stored are shown at once and only raise the badge.
        if (strategy?.needSaveInStorage == false && !enableOnlyAppNotification) {
            showNotification(applyId(notificationDataWithImage))
            shortcutStateProcessor.onNext(ShortcutState(ShortcutState.Type.INCREASE))
        } else {
            onAddNotificationProcessor.onNext(applyId(notificationDataWithImage))
        }
    }

    private fun handleAddNotifications() {
        // Buffered, because adds can arrive faster than images resolve. flatMapMaybe runs the adds
        // concurrently, so their Add updates can reach the repository in a different order than
        // they came in.
        onAddNotificationProcessor
            .onBackpressureBuffer()
            .observeOn(Schedulers.io())
            .flatMapMaybe { ndWithImage ->
                Maybe.zip(
                    ndWithImage.imageFlows.imageFlow.takeOneOrDefault(),
                    ndWithImage.imageFlows.bigImageFlow.takeOneOrDefault(),
                    BiFunction<NotificationImageState, NotificationImageState, Pair<NotificationImageState, NotificationImageState>> { image, bigImage ->
                        if (!ndWithImage.notificationData.isGroupNotification()) {
                            // Stub images are reloaded later; the update then replaces them.
                            imageLoadHandler.updateWhenImagesAreLoaded(
                                ndWithImage,
                                if (image.isStub) ndWithImage.imageFlows.imageFlow else null,
                                if (bigImage.isStub) ndWithImage.imageFlows.bigImageFlow else null,
                                image.image,
                                bigImage.image
                            )
                        }
                        // A stub stays in the pair for now; for non-group notifications
                        // imageLoadHandler later swaps it for the real image through
                        // UpdateWithImages.
                        image to bigImage
                    })
                    .map { images -> NotificationDataWithImages(ndWithImage.notificationData, images) }
            }
            .subscribe({ update(InternalNotificationsUpdate.Add(it)) }, { crashConsumer.logThrowable(it) })
            .storeTo(compositeDisposable)
    }

    private fun parseNotificationsUpdates() {
        // Each repository state is joined per type and diffed, then posted through
        // handleUpdateState on notificationsScheduler.
        repository.getNotifications()
            .onBackpressureBuffer()
            .map { toCurrentNotificationState(it) }
            .map { toNotificationsBuilderState(it) }
            .subscribeOn(notificationsScheduler)
            .subscribe({ handleUpdateState(it) }, { crashConsumer.logThrowable(it) })
            .storeTo(compositeDisposable)
    }

    private fun handleCancelEvents() {
        // withLatestFrom drops cancel requests that arrive before the repository has emitted any
        // state. The joined state is used because the posted ids come from joined notifications.
        cancelProcessor
            .withLatestFrom(repository.getNotifications(), BiFunction<Int, NotificationsState, Pair<Int, NotificationsState>> { id, state ->
                id to toCurrentNotificationState(state)
            })
            .subscribeOn(notificationsScheduler)
            .subscribe({ (id, state) ->
                val notificationData = state.new.firstOrNull { it.notificationId == id }?.notificationData
                    ?: return@subscribe
                // A group notification removes every entry of its type.
                if (notificationData.isGroupNotification()) {
                    deleteAllForType(notificationData.type)
                } else {
                    deleteNotification(notificationData.type, notificationData.uniqueId)
                }
            }, { crashConsumer.logThrowable(it) })
            .storeTo(compositeDisposable)
    }

    private fun handleLoadImages() {
        // Loaded images reach the repository as UpdateWithImages, which only updates entries it
        // still holds.
        imageLoadHandler.onLoadFlow
            .map { InternalNotificationsUpdate.UpdateWithImages(it) }
            .subscribe({ update(it) }, { crashConsumer.logThrowable(it) })
            .storeTo(compositeDisposable)
    }

    private fun update(update: InternalNotificationsUpdate) {
        repository.update(update)
    }

    // Both lists are joined, so the diff compares the notifications as they were posted.
    private fun toCurrentNotificationState(state: NotificationsState): NotificationsState =
        NotificationsState(
            old = state.old.joinNotificationList(),
            new = state.new.joinNotificationList(),
            typeToUpdate = state.typeToUpdate,
            headsUp = state.headsUp
        )

    private fun toNotificationsBuilderState(state: NotificationsState): NotificationsBuilderState {
        // Ids that were posted before but are gone now get cancelled. Old [1, 2, 3] and new [2, 4]
        // give toCancel [1, 3].
        val oldIds = state.old.map { it.notificationId }
        val newIds = state.new.map { it.notificationId }
        return NotificationsBuilderState(
            toCancel = oldIds - newIds,
            new = state.new,
            typeToUpdate = state.typeToUpdate,
            headsUp = state.headsUp
        )
    }

    private fun handleUpdateState(builderState: NotificationsBuilderState) {
        // Removed notifications are cancelled first, so that a reused id is not cancelled after
        // being posted.
        for (id in builderState.toCancel) {
            notificationManager.cancel(id)
        }
        // Entries are posted only if they are visible and the app-only mode is off. Their type
        // must match typeToUpdate, unless typeToUpdate is empty, in which case all types are
        // posted.
        val shown = builderState.new.filter {
            !it.notificationData.invisible &&
                !enableOnlyAppNotification &&
                (it.notificationData.type == builderState.typeToUpdate || builderState.typeToUpdate.isEmpty())
        }
        // After the time sort, the last shown entry is the newest. Only it may be heads-up and
        // gets needUpdateLast; with 3 shown entries that is index 2. Entries without a strategy
        // build no notification and drop out.
        val notificationInfos = shown.mapIndexedNotNull { index, item ->
            val last = index == shown.size - 1
            createNotification(
                notificationData = item.notificationData,
                images = item.images.first.image to item.images.second.image,
                headsUp = builderState.headsUp && last,
                needUpdateLast = last
            )?.let { notification -> NotificationInfo(item.notificationId, notification) to item.notificationData }
        }

        // The badge counts every notification still held, shown or not.
        val count = builderState.new.sumOf { it.notificationData.getCounterOrListCount() }
        // The badge is set before the notifications are posted, and REMOVE is sent when the sum is
        // 0.
        shortcutStateProcessor.onNext(
            if (count > 0) ShortcutState(ShortcutState.Type.SET, count) else ShortcutState(ShortcutState.Type.REMOVE)
        )

        for ((info, data) in notificationInfos) {
            showNotification(info.notificationId, info.notification, data)
        }
    }

    private fun showNotification(notificationData: NotificationDataWithImageFlows) {
        // The images are waited for before showing; the finished subscription leaves the composite.
        val cleaner = DisposableCleaner()
        // takeRealImageOrNull has no timeout, so posting waits until each flow gives a non-stub
        // image or ends.
        val disposable = Maybe.zip(
            notificationData.imageFlows.imageFlow.takeRealImageOrNull(),
            notificationData.imageFlows.bigImageFlow.takeRealImageOrNull(),
            BiFunction<NotificationImageState, NotificationImageState, NotificationDataWithImages> { image, bigImage ->
                NotificationDataWithImages(notificationData.notificationData, image to bigImage)
            })
            .doOnError { crashConsumer.logThrowable(it) }
            .onErrorComplete()
            .doFinally { cleaner.clean(compositeDisposable) }
            .subscribe { showNotification(it) }
        cleaner.disposable = disposable
        disposable.storeTo(compositeDisposable)
    }

    private fun showNotification(notificationData: NotificationDataWithImages) {
        // A notification posted directly is always heads-up and always the last one.
        createNotification(
            notificationData = notificationData.notificationData,
            images = notificationData.images.first.image to notificationData.images.second.image,
            headsUp = true,
            needUpdateLast = true
        )?.let {
            showNotification(notificationData.notificationId, it, notificationData.notificationData)
        }
    }

    private fun showNotification(notificationId: Int, notification: Notification, data: NotificationData) {
        // A failing notify is logged, so one bad notification does not break the update stream.
        try {
            notificationManager.notify(notificationId, notification)
            appNotificationProcessor.onNext(notificationId to notification)
            // Notifications without a serverId are reported under their notificationId as a
            // string.
            notificationStatsUseCase.trackShowNotification(
                data.fromPush,
                data.serverId.ifEmpty { notificationId.toString() },
                data.type
            )
        } catch (throwable: Throwable) {
            crashConsumer.logThrowable(throwable)
        }
    }

    // Returns null for a type without a strategy, so nothing is posted for it.
    private fun createNotification(
        notificationData: NotificationData,
        images: Pair<Bitmap?, Bitmap?>,
        headsUp: Boolean,
        needUpdateLast: Boolean
    ): Notification? = getStrategy(notificationData.type)?.let { strategy ->
        notificationBuilder.build(notificationData, images, headsUp, strategy, needUpdateLast)
    }

    /**
     * An unknown type always fails. On Android O and above the channel settings decide, so every
     * known type passes here. A missing preference key counts as enabled.
     */
    private fun validate(type: String, fromPush: Boolean): Boolean = getStrategy(type)?.let { strategy ->
        val setting = strategy.systemSettings
        // The first matching branch wins. On Android below O, with needValidate set and
        // validationHook true, a push notification is decided by the push setting and any other by
        // the online setting.
        when {
            isAndroidOAndAbove() -> true
            !strategy.needValidate -> true
            !strategy.validationHook() -> false
            fromPush -> setting.preferenceKeys[SettingTypes.PUSH_SETTING]?.get(preference) ?: true
            else -> setting.preferenceKeys[SettingTypes.ONLINE_SETTING]?.get(preference) ?: true
        }
    } ?: false

    private fun applyId(data: NotificationDataWithImageFlows): NotificationDataWithImageFlows {
        val notificationData = data.notificationData
        // A type without a strategy is returned unchanged; validate has already rejected such
        // types in addNotification.
        val strategy = getStrategy(notificationData.type) ?: return data
        // A positive uniqueId is kept; otherwise the sender's id is used, or 0 without a sender.
        val uniqueId = notificationData.uniqueId.takeIf { it > 0L } ?: notificationData.user?.userId ?: 0L
        // The strategy computes notificationId from its index, the uniqueId chosen above and
        // pushGroupTypes. For example, uniqueId 0 with sender id 42 gives uniqueId 42 as input. A
        // strategy flagged invisibleNotification forces invisible, so handleUpdateState never
        // posts the notification.
        val withId = notificationData.copy(
            uniqueId = uniqueId,
            notificationId = strategy.notificationIdFunction(strategy.index, uniqueId, notificationData.pushGroupTypes)
        ).let { if (strategy.invisibleNotification) it.copy(invisible = true) else it }
        return data.copy(notificationData = withId)
    }

    private fun isAndroidOAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    // Night mode counts as dark only when the mode bits equal UI_MODE_NIGHT_YES, so an undefined
    // mode counts as light.
    private fun isDarkTheme(): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // Waits at most 100 ms for the first state, which may be a stub. On a timeout or an empty flow
    // it gives a non-stub state without a bitmap.
    private fun Flowable<NotificationImageState>.takeOneOrDefault(): Maybe<NotificationImageState> =
        firstElement()
            .timeout(100, TimeUnit.MILLISECONDS, Maybe.just(NotificationImageState(null, false)))
            .defaultIfEmpty(NotificationImageState(null, false))


    // Skips stubs. A flow that ends without a real image gives a non-stub state without a bitmap.
    private fun Flowable<NotificationImageState>.takeRealImageOrNull(): Maybe<NotificationImageState> =
        filter { !it.isStub }
            .firstElement()
            .defaultIfEmpty(NotificationImageState(null, false))


    /**
     * Sorts by time, joins each type's notifications with the strategy of its last entry (a type
     * without a strategy is dropped) and sorts the result by time again.
     */
    private fun List<NotificationDataWithImages>.joinNotificationList(): List<NotificationDataWithImages> {
        // The theme is read once per list, so all groups in one join see the same value.
        val dark = isDarkTheme()
        return sortedBy { it.notificationData.time }
            .groupBy { it.notificationData.type }
            .values
            .filter { it.isNotEmpty() }
            .flatMap { group -> getStrategy(group.last().notificationData.type)?.join?.invoke(group, strategies, dark) ?: emptyList() }
            .sortedBy { it.notificationData.time }
    }

    private fun Disposable.storeTo(composite: CompositeDisposable) {
        composite.add(this)
    }
}
