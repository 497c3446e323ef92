/*
 * Turns a NotificationData and a NotificationStrategy into an Android Notification, either as a
 * group summary or as a single notification. build chooses the path, and both paths share
 * setStyleContent to pick a big-picture, big-text or inbox style. Both paths also attach a tap
 * intent from PendingIntentHelper and a dismiss broadcast to actionReceiverClazz. User settings
 * (public text, vibration, sound, heads-up) are read through the strategy's preference keys
 * against the injected SharedPreferences. Any Throwable raised while building is swallowed and
 * reported as a null result.
 */
package drug.vokrug.notifications.domain.helpers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.text.SpannableString

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import drug.vokrug.notifications.R
import drug.vokrug.notifications.domain.ILocalisationProvider
import drug.vokrug.notifications.domain.NotificationData
import drug.vokrug.notifications.domain.NotificationStrategy
import drug.vokrug.notifications.domain.SettingTypes
import drug.vokrug.notifications.domain.isGroupNotification

import kotlin.math.max

class NotificationBuilder(
    private val context: Context,
    private val preference: SharedPreferences,
    private val channelId: String,
    private val actionReceiverClazz: Class<*>,
    private val localisationProvider: ILocalisationProvider,
    private val ledColor: Int
) {

    /**
     * Built with the same receiver class as the dismiss and action intents, so taps, dismisses and
     * action buttons all arrive at one broadcast receiver.
     */
    private val pendingIntentHelper: PendingIntentHelper = PendingIntentHelper(context, actionReceiverClazz)

    private val isNAndAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * Group summaries are only built on API 24 (N) and above; on older devices every notification
     * takes the single-notification path.
     */
    private val isCanBundledNotifications: Boolean
        get() = isNAndAbove

    fun build(
        nd: NotificationData,
        images: Pair<Bitmap?, Bitmap?>,
        headsUp: Boolean,
        strategy: NotificationStrategy
    ): Notification? {
        // Stays null if either builder path throws, which is what build reports as failure.
        var n: Notification? = null
        // The channel id is the base id with the strategy type appended, the same concatenation
        // NotificationChannelsHelper uses when creating the channel, so both places must stay in
        // step.
        val builder = NotificationCompat.Builder(context, channelId + strategy.type)
        try {
            // The group path needs API N+, a group NotificationData and a strategy that is not an
            // app notification. The headsUp flag only affects the single path; a group summary
            // never gets ticker, sound, lights or high priority.
            n = if (isCanBundledNotifications && nd.isGroupNotification && !strategy.isAppNotification)
                buildGroupNotification(nd, builder, images, strategy)
            else
                buildNotification(nd, builder, headsUp, images, strategy)

        } catch (ignored: Throwable) {
        }

        // Callers must handle null, which means some step of building threw.
        return n
    }

    private fun buildGroupNotification(
        nd: NotificationData,
        builder: NotificationCompat.Builder,
        images: Pair<Bitmap?, Bitmap?>,
        strategy: NotificationStrategy
    ): Notification {

        // When the strategy declares no key for the public setting, this defaults to true; the
        // flag is passed on to the strategy's text functions.
        val isPublic = strategy.getPreference(SettingTypes.PUBLIC_SETTING, true)
        setStyleContent(nd, strategy, builder, images, isPublic)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the summary stays silent and only the child notifications alert.
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        }

        if (images.first != null) builder.setLargeIcon(images.first)
        // setGroup uses strategy.type, the same key buildNotification sets, so single
        // notifications of that type gather under this summary.
        return builder
            .setSmallIcon(strategy.smallIcon)
            .setContentTitle(strategy.title(nd))
            .setGroup(strategy.type)
            .setGroupSummary(true)
            .setContentText(strategy.text(nd, isPublic))
            .setContentIntent(pendingIntentHelper.buildPendingIntent(nd))
            .setColor(ContextCompat.getColor(context, R.color.text_green))
            .setDeleteIntent(createOnDismissedIntent(nd.notificationId))
            .build()
    }

    /**
     * The steps are ordered so that priority is set from the strategy before the heads-up step,
     * which may raise it to HIGH. Moving the heads-up call earlier would let the strategy priority
     * overwrite it.
     */
    private fun buildNotification(nd: NotificationData, builder: NotificationCompat.Builder, headsUp: Boolean, images: Pair<Bitmap?, Bitmap?>, strategy: NotificationStrategy): Notification {
        val isPublic = strategy.getPreference(SettingTypes.PUBLIC_SETTING, true)
        builder.setSmallIcon(strategy.smallIcon)
            .setContentTitle(strategy.title(nd))
            .setContentText(strategy.text(nd, isPublic))

        setStyleContent(nd, strategy, builder, images, isPublic)

        builder.setContentIntent(pendingIntentHelper.buildPendingIntent(nd))
        if (images.first != null) builder.setLargeIcon(images.first)

        // Colour is only applied on N+; the group path is only reached on N+, so it sets colour
        // unconditionally.
        if (isNAndAbove) builder.setColor(ContextCompat.getColor(context, R.color.text_green))
        builder.setGroup(strategy.type)
        builder.setWhen(nd.time)
        builder.setPriority(strategy.priority)

        // The badge is the larger of the explicit counter and the number of texts: counter 0 with
        // 3 texts gives 3, and a result of 1 or less shows no number.
        val counter = max(nd.counter, nd.texts.size)
        if (counter > 1) builder.setNumber(counter)

        if (strategy.autoCancel) builder.setAutoCancel(true)
        // Without heads-up, updates to an already shown notification do not alert again.
        builder.setOnlyAlertOnce(!headsUp)

        val actions = strategy.actions
        // An action for which NotificationActionBuilder returns null is skipped, not added empty.
        for (a in actions) {
            NotificationActionBuilder
                .build(context, actionReceiverClazz, localisationProvider, a, nd)
                ?.let { builder.addAction(it) }
        }

        // Ticker, vibration, lights, sound and high priority are only applied when heads-up is
        // requested.
        if (headsUp) {
            setUpHeadsUpNotification(nd, strategy, builder, isPublic)
        }

        builder.setDeleteIntent(createOnDismissedIntent(nd.notificationId))
        return builder.build()
    }


    /**
     * The request code is the notification id, giving each notification its own dismiss
     * PendingIntent. The dismiss action differs from the tap intent's, so the two do not collide
     * even with the same id.
     */
    private fun createOnDismissedIntent(notificationId: Int): PendingIntent {
        val intent = Intent(context, actionReceiverClazz)
        intent.putExtra("drug.vokrug.notifications.domain.NOTIFICATION_ID_EXTRA", notificationId)
        intent.action = "drug.vokrug.notifications.domain.DISMISS_NOTIFICATION_ACTION"
        return PendingIntent.getBroadcast(context.applicationContext, notificationId, intent, 0)
    }

    private fun setUpHeadsUpNotification(
        nd: NotificationData, strategy: NotificationStrategy,
        builder: NotificationCompat.Builder,
        isPublic: Boolean
    ) {
        val ticker = strategy.tickerText(nd, isPublic)
        // An empty ticker is left unset instead of showing blank text.
        if (ticker.isNotEmpty()) builder.setTicker(ticker)

        // Vibration and sound default to off when the strategy has no key for them, unlike the
        // public setting, which defaults to on.
        if (strategy.getPreference(SettingTypes.VIBRATION_SETTING, false))
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)

        if (strategy.led)
            // The LED blinks 1500 ms on and 700 ms off in ledColor.
            builder.setLights(ledColor, ON_MS, OFF_MS)

        if (strategy.getPreference(SettingTypes.SOUND_SETTING, false)) {
            val sound = strategy.soundUri
            // Sound needs both the user setting and a URI from the strategy; with a null URI the
            // notification stays silent.
            if (sound != null)
                builder.setSound(sound)
        }

        // High priority needs both the user's heads-up setting and the strategy's per-user headsUp
        // check.
        if (strategy.getPreference(SettingTypes.HEADS_UP_SETTING, false) && strategy.headsUp(nd.user))
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    private fun setStyleContent(
        nd: NotificationData,
        strategy: NotificationStrategy,
        builder: NotificationCompat.Builder,
        images: Pair<Bitmap?, Bitmap?>,
        isPublic: Boolean
    ) {
        // A second image (the big picture) takes precedence over text styles; the first image is
        // only ever used as the large icon.
        if (images.second != null) {
            setBigPictureStyle(builder, nd, strategy, images, isPublic)
        } else {
            val local = strategy.textsForExpandedState(nd, isPublic)
            // Exactly one expanded text gives big-text style. Zero or several go to inbox style,
            // which sets nothing when the list is empty.
            if (local.size == 1) {
                setBigTextStyle(builder, nd, strategy, local.last())
            } else {
                setInboxStyle(builder, nd, strategy, local)
            }
        }

    }

    private fun setInboxStyle(
        builder: NotificationCompat.Builder,
        nd: NotificationData,
        strategy: NotificationStrategy,
        textsForExpandedState: List<SpannableString>
    ) {
        // With no lines the builder keeps no expanded style and shows only the collapsed text.
        if (textsForExpandedState.isEmpty()) return
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setBigContentTitle(strategy.title(nd))
        val summaryText = strategy.summaryText(nd)
        // An empty summary is not set, so no blank summary line appears.
        if (summaryText.isNotEmpty()) {
            inboxStyle.setSummaryText(summaryText)
        }
        for (ss in textsForExpandedState) {
            inboxStyle.addLine(ss)
        }
        builder.setStyle(inboxStyle)
    }

    private fun setBigTextStyle(
        builder: NotificationCompat.Builder,
        nd: NotificationData,
        strategy: NotificationStrategy,
        text: SpannableString
    ) {
        builder.setStyle(
            NotificationCompat.BigTextStyle()
                .setBigContentTitle(strategy.title(nd))
                .bigText(text)
        )
    }

    private fun setBigPictureStyle(
        builder: NotificationCompat.Builder,
        nd: NotificationData,
        strategy: NotificationStrategy,
        images: Pair<Bitmap?, Bitmap?>,
        isPublic: Boolean
    ) {
        // Checks for a null picture on its own, independent of the check in setStyleContent.
        if (images.second != null) {
            val notificationStyle = NotificationCompat.BigPictureStyle(builder)
            notificationStyle.bigPicture(images.second)
            // The summary repeats the collapsed text so the message stays visible beside the
            // picture.
            notificationStyle.setSummaryText(strategy.text(nd, isPublic))
            builder.setStyle(notificationStyle)
        }
    }

    /**
     * Looks up the key the strategy declares for this setting type and reads it from the shared
     * preferences. If the strategy has no key for the type, the given default is returned, e.g.
     * VIBRATION_SETTING with no key gives false.
     */
    private fun NotificationStrategy.getPreference(type: SettingTypes, default: Boolean): Boolean {
        return systemSettings.preferenceKeys[type]?.run {
            get(preference)
        } ?: default
    }

    companion object {
        /**
         * LED blink timings in milliseconds, used by setLights.
         */
        private const val OFF_MS = 700
        private const val ON_MS = 1500
    }

}
