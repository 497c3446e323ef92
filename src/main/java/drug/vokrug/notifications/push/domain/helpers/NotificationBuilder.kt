/*
 * Turns a NotificationData and a NotificationStrategy into an Android Notification. The public
 * build method picks a group-summary path or a single-notification path. Both paths read the
 * strategy's per-type preferences from SharedPreferences, pass titles and texts through the
 * rich-text interactor, choose an expanded style from the images and expanded texts, and attach
 * content and dismiss PendingIntents made by PendingIntentHelper. The single path also adds
 * actions, a counter and, when asked, heads-up extras such as ticker, vibration, lights, sound and
 * raised priority. Any exception while building is logged and returns null instead of a
 * notification.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.text.SpannableString

import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import drug.vokrug.IRichTextInteractor
import drug.vokrug.crash.CrashCollector
import drug.vokrug.notifications.R
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.SettingTypes
import drug.vokrug.notifications.push.domain.isGroupNotification

/**
 * One instance serves many notifications: channelId is only a prefix that each strategy's type
 * completes, and the two classes decide whether taps go to an activity or to a receiver.
 */
class NotificationBuilder(
    private val context: Context,
    private val preference: SharedPreferences,
    private val channelId: String,
    private val localisationProvider: ILocalisationProvider,
    @param:ColorInt private val ledColor: Int,
    private val richTextInteractor: IRichTextInteractor,
    private val broadcastReceiverClazz: Class<*>,
    private val activityClazz: Class<*>
) {

    companion object {
        /**
         * ON_MS and OFF_MS are the LED on and off durations, in milliseconds, passed to setLights
         * in the heads-up path.
         */
        @ColorInt
        private val ON_MS = 1500
        private val OFF_MS = 700
    }

    /**
     * Built once and shared by every notification; the dismiss intents, and the content intents
     * below S, target broadcastReceiverClazz.
     */
    private val pendingIntentHelper = PendingIntentHelper(context, broadcastReceiverClazz)

    /**
     * True from Android N (API 24) on; below it, group data falls back to the single-notification
     * path in build.
     */
    private fun isCanBundledNotifications() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            true
        } else {
            false
        }

    private fun buildNotification(
        nd: NotificationData,
        builder: NotificationCompat.Builder,
        headsUp: Boolean,
        images: Pair<Bitmap?, Bitmap?>,
        strategy: NotificationStrategy,
        needUpdateLast: Boolean
    ): Notification {
        // With no PUBLIC_SETTING key the content counts as public; the flag goes to every strategy
        // text call so the strategy can vary its wording.
        val isPublic = getPreference(strategy, SettingTypes.PUBLIC_SETTING, true)
        val title = parseSmiles(strategy.title(nd))
        val text = parseSmiles(strategy.text(nd, isPublic, needUpdateLast))
        val pendingIntent = createContentPendingIntent(nd)

        builder.run {
            setSmallIcon(strategy.smallIcon)
                .setContentTitle(title)
                .setContentText(text)
        }

        // Runs after the collapsed title and text are set and may add a big picture, big text or
        // inbox style for the expanded view.
        setStyleContent(
            nd = nd,
            strategy = strategy,
            builder = builder,
            images = images,
            isPublic = isPublic,
            needUpdateLast = needUpdateLast
        )

        builder.setContentIntent(pendingIntent)
        images.first?.let(builder::setLargeIcon)

        if (isNAndAbove()) {
            builder.setColor(ContextCompat.getColor(context, R.color.text_green))
        }

        // The group key is the strategy type, the same key that buildGroupNotification gives the
        // summary, so children and summary bundle together.
        builder.setGroup(strategy.type)
            .apply {
                setWhen(nd.time)
            }
        // Base priority only; setUpHeadsUpNotification may raise it to PRIORITY_HIGH, so that call
        // must come after this line.
        builder.setPriority(strategy.priority)

        // Shows the larger of the counter and the number of texts, and only when it is above one:
        // counter 0 with 3 texts sets 3, while counter 1 with 1 text sets no number.
        val count = nd.counter.coerceAtLeast(nd.texts.size)
        if (count > 1) {
            builder.setNumber(count)
        }
        if (strategy.autoCancel) {
            builder.setAutoCancel(true)
        }

        // Each declared action is built on its own, and actions for which the builder returns null
        // are skipped.
        strategy.actions.forEach { notificationAction ->
            NotificationActionBuilder.build(
                context,
                broadcastReceiverClazz,
                localisationProvider,
                notificationAction,
                nd
            )?.let(builder::addAction)
        }

        if (headsUp) {
            setUpHeadsUpNotification(
                nd = nd,
                strategy = strategy,
                builder = builder,
                isPublic = isPublic
            )
        }

        // Gives the receiver a broadcast with the dismiss action when the user removes the
        // notification.
        builder.setDeleteIntent(pendingIntentHelper.buildOnDismissedIntent(nd))

        // setSilent is called only when the data holds an explicit value; null keeps the builder
        // default.
        nd.silent?.also(builder::setSilent)

        return builder.build()
    }

    /**
     * From Android S the tap opens activityClazz directly, because S and later block activity
     * starts from a receiver started by a notification tap; earlier versions go through the
     * broadcast receiver.
     */
    private fun createContentPendingIntent(nd: NotificationData) =
        if (isSAndAbove()) {
            pendingIntentHelper.buildOpenThroughActivityPendingIntent(
                nd = nd,
                activityClazz = activityClazz
            )
        } else {
            pendingIntentHelper.buildOpenThroughBroadcastReceiverPendingIntent(nd = nd)
        }

    private fun getPreference(
        strategy: NotificationStrategy,
        type: SettingTypes,
        default: Boolean
    ): Boolean {
        // preferenceKeys maps a setting type to a key object that reads its own Boolean from the
        // shared preferences; a missing mapping falls back to the caller's default.
        val key = strategy.systemSettings.preferenceKeys[type]

        return if (key != null) {
            key.get(preference)
        } else {
            default
        }
    }

    private fun isNAndAbove() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    private fun isSAndAbove() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * Every title and text passes through here before display, so the interactor's smile
     * replacement applies everywhere.
     */
    private fun parseSmiles(text: CharSequence) =
        richTextInteractor.replaceLegacySmiles(text)

    private fun setBigPictureStyle(
        builder: NotificationCompat.Builder,
        nd: NotificationData,
        strategy: NotificationStrategy,
        images: Pair<Bitmap?, Bitmap?>,
        isPublic: Boolean,
        needUpdateLast: Boolean
    ) {
        // Does nothing when there is no second image; the summary under the picture repeats the
        // collapsed content text.
        images.second?.let { image ->
            val style = NotificationCompat.BigPictureStyle(builder)
                .bigPicture(image)
                .setSummaryText(parseSmiles(strategy.text(nd, isPublic, needUpdateLast)))

            builder.setStyle(style)
        }
    }

    private fun setBigTextStyle(
        builder: NotificationCompat.Builder,
        nd: NotificationData,
        strategy: NotificationStrategy,
        text: SpannableString
    ) {
        val style = NotificationCompat.BigTextStyle()

        // The title is fetched again from the strategy, and the single expanded text is parsed
        // before it becomes the big text.
        val title = parseSmiles(strategy.title(nd))

        val texts = parseSmiles(text)

        style.run {
            setBigContentTitle(title)
            bigText(texts)
        }
        builder.setStyle(style)
    }

    private fun setInboxStyle(
        builder: NotificationCompat.Builder,
        nd: NotificationData,
        strategy: NotificationStrategy,
        textsForExpandedState: List<SpannableString>
    ) {
        // With no expanded texts no style is set, which leaves only the collapsed title and text.
        if (textsForExpandedState.isEmpty()) return
        val title = parseSmiles(strategy.title(nd))
        val summary = strategy.summaryText(nd)

        val style = NotificationCompat.InboxStyle()
        style.setBigContentTitle(title)

        // An empty summary is left out rather than shown as a blank line.
        if (summary.isNotEmpty()) {
            style.setSummaryText(parseSmiles(summary))
        }

        textsForExpandedState.forEach { line ->
            style.addLine(line)
        }

        builder.setStyle(style)
    }

    private fun setStyleContent(
        nd: NotificationData,
        strategy: NotificationStrategy,
        builder: NotificationCompat.Builder,
        images: Pair<Bitmap?, Bitmap?>,
        isPublic: Boolean,
        needUpdateLast: Boolean
    ) {
        // A second image wins. Otherwise one expanded text gives big text, and zero or several
        // give inbox; for example, three texts become three inbox lines, and zero texts leave no
        // style.
        if (images.second != null) {
            setBigPictureStyle(builder, nd, strategy, images, isPublic, needUpdateLast)
        } else {
            val textsForExpandedState = strategy.textsForExpandedState(nd, isPublic, needUpdateLast)
            if (textsForExpandedState.size == 1) {
                setBigTextStyle(builder, nd, strategy, textsForExpandedState.first())
            } else {
                setInboxStyle(builder, nd, strategy, textsForExpandedState)
            }
        }
    }

    private fun setUpHeadsUpNotification(
        nd: NotificationData,
        strategy: NotificationStrategy,
        builder: NotificationCompat.Builder,
        isPublic: Boolean
    ) {
        // The ticker is set only for non-empty text.
        val tickerText = strategy.tickerText(nd, isPublic)
        if (!tickerText.isNullOrEmpty()) {
            builder.setTicker(tickerText)
        }

        // Vibration, sound and heads-up default to off when the strategy has no key for them,
        // unlike the public flag, which defaults to on.
        val vibration = getPreference(strategy, SettingTypes.VIBRATION_SETTING, false)
        if (vibration) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE)
        }

        // The lights use the constructor's ledColor with the ON_MS and OFF_MS timing.
        if (strategy.led) {
            builder.setLights(ledColor, ON_MS, OFF_MS)
        }

        val sound = getPreference(strategy, SettingTypes.SOUND_SETTING, false)
        if (sound) {
            // A sound is set only when the setting is on and the strategy has a URI.
            strategy.soundUri?.also(builder::setSound)
        }

        val isHeadsUpNotiification = getPreference(strategy, SettingTypes.HEADS_UP_SETTING, false)
        // High priority needs both the user's heads-up setting and the strategy's per-user check.
        if (isHeadsUpNotiification && strategy.headsUp(nd.user)) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
    }

    /**
     * Builds the bundle summary; unlike buildNotification, it adds no actions, number or heads-up
     * extras.
     */
    private fun buildGroupNotification(
        nd: NotificationData,
        builder: NotificationCompat.Builder,
        images: Pair<Bitmap?, Bitmap?>,
        strategy: NotificationStrategy,
        needUpdateLast: Boolean
    ): Notification {
        val isPublic = getPreference(strategy, SettingTypes.PUBLIC_SETTING, true)
        val title = parseSmiles(strategy.title(nd))
        // The collapsed summary text always asks the strategy with needUpdateLast false, while
        // setStyleContent below still gets the caller's value.
        val text = parseSmiles(strategy.text(nd, isPublic, false))
        val pendingIntent = createContentPendingIntent(nd)
        val onDismissedPendingIntent = pendingIntentHelper.buildOnDismissedIntent(nd)

        setStyleContent(
            nd = nd,
            strategy = strategy,
            builder = builder,
            images = images,
            isPublic = isPublic,
            needUpdateLast = needUpdateLast
        )
        // From O on, the summary stays quiet and only the child notifications alert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        }

        images.first?.let(builder::setLargeIcon)

        builder.run {
            setSmallIcon(strategy.smallIcon)
            setContentTitle(title)
            setGroup(strategy.type)
            setGroupSummary(true)
            setContentText(text)
            setContentIntent(pendingIntent)
            setDeleteIntent(onDismissedPendingIntent)
            // The color is set without a version check here because this path only runs on N and
            // above.
            setColor(ContextCompat.getColor(context, R.color.text_green))

            nd.silent?.also(builder::setSilent)
        }

        return builder.build()
    }

    fun build(
        nd: NotificationData,
        images: Pair<Bitmap?, Bitmap?>,
        headsUp: Boolean,
        strategy: NotificationStrategy,
        needUpdateLast: Boolean
    ): Notification? {
        // The channel id is the prefix plus the strategy type, the same id
        // NotificationChannelsHelper creates, so both classes must keep that format in step.
        val builder = NotificationCompat.Builder(context, channelId + strategy.type)
        // Any exception from either path goes to CrashCollector and becomes a null result.
        val notification = runCatching {
            if (isCanBundledNotifications() && nd.isGroupNotification()) {
                buildGroupNotification(nd, builder, images, strategy, needUpdateLast)
            } else {
                buildNotification(
                    nd = nd,
                    builder = builder,
                    headsUp = headsUp,
                    images = images,
                    strategy = strategy,
                    needUpdateLast = needUpdateLast
                )
            }
        }.onFailure {
            CrashCollector.logException(it)
        }.getOrNull()

        return notification
    }
}
