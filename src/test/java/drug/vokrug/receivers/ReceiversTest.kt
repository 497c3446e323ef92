package drug.vokrug.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.backup.BackupAgent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageManager
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import drug.vokrug.StandInStart
import drug.vokrug.config.Config
import drug.vokrug.saa.presentation.SingleActivity
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.component.PreferencesComponent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory

/** The receivers and the backup agent that the manifest declares, started as Android starts them. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Android starts the receiver that the manifest declares for the broadcast. */
    private fun deliver(intent: Intent) {
        // single() fails if the manifest declares no receiver, or more than one, for the intent.
        // The receiver is built through its no-arg constructor, as Android builds it.
        val declared = app.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
        (Class.forName(declared).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
    }

    /** The Play Store's install referrer keeps its campaign, the inviter's id that sign-up sends; a referrer without it keeps none. */
    @Test
    fun installReferrerKeepsTheInviter() {
        // setPackage limits the query to this app's receivers.
        val referrer = Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
        // The extra is URL-encoded: it decodes to utm_source=friend, which has no campaign, so -1
        // is kept.
        deliver(Intent(referrer).putExtra("referrer", "utm_source%3Dfriend"))
        assertEquals(-1L, MarketReferralReceiver.getFromId(app))
        // This decodes to utm_campaign=42&utm_source=friend, so the campaign 42 is kept.
        deliver(Intent(referrer).putExtra("referrer", "utm_campaign%3D42%26utm_source%3Dfriend"))
        assertEquals(42L, MarketReferralReceiver.getFromId(app))
    }

    /**
     * After a reboot the reminders are set again from the server's config (a registration reminder
     * 45 minutes on, for an app started without a log-in); its alarm, with the app in the background,
     * shows the reminder's notification.
     */
    @Test
    fun bootSetsTheRemindersAgainAndOneShowsItsNotification() {
        val server = StandInStart.start()
        try {
            server.backend.setConfig("registration.retention.time", "45")
            // The started activity makes the app fetch the config; the wait holds until the 45
            // arrives.
            val start = Robolectric.buildActivity(SingleActivity::class.java).setup()
            StandInStart.idleUntil { Config.REGISTRATION_RETENTION_TIME.string == "45" }
            // Pause and stop put the app in the background, as the alarm's notification needs.
            start.pause().stop()
            deliver(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
            assertTrue(PreferencesComponent(app).getRetentionLastTimeEvent(RetentionAction.BOOT) > 0)
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
            // Exactly one alarm must be set, the registration reminder.
            val reminder = alarms.scheduledAlarms.single()
            assertEquals("relative.45", shadowOf(reminder.operation).savedIntent.getStringExtra(RetentionReceiver.EXTRA_STAT_KEY))
            alarms.fireAlarm(reminder)
            val shown = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications }
            StandInStart.idleUntil { shown().isNotEmpty() }
            assertEquals("retention_reg_notification", shown().single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        } finally {
            server.stop()
        }
    }

    /** The home screen widget shows the layout its provider XML names. */
    @Test
    fun widgetShowsItsLayout() {
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val info = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA).single().activityInfo
        val xml = app.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        // The parser starts before the document, so it is moved to the appwidget-provider tag,
        // whose attributes are read next.
        while (xml.name != "appwidget-provider") xml.next()
        // Gives 0 when the attribute is absent.
        val layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        @Suppress("UNCHECKED_CAST")
        val id = widgets.createWidget(Class.forName(info.name) as Class<AppWidgetProvider>, layout)
        assertTrue(widgets.getViewFor(id) is ImageView)
    }

    /** The backup agent the manifest names backs up the log-in and restores it on a device without one. */
    @Test
    fun backupRestoresTheLogIn() {
        val server = StandInStart.start()
        try {
            // The server is stopped before the backup. Only the stored log-in has to outlive it.
            StandInStart.logIn(server)
        } finally {
            server.stop()
        }
        val saved = AuthStorage(app).lastAuth.serialize().toString()
        @Suppress("UNCHECKED_CAST")
        val agent = Robolectric.buildBackupAgent(Class.forName(app.applicationInfo.backupAgentName) as Class<BackupAgent>).create().get()
        // The same state file serves as the new state for onBackup and onRestore; onBackup gets no
        // old state.
        val state = ParcelFileDescriptor.open(File(app.filesDir, "backup-state"), ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE)
        val data = BackupDataOutputFactory.newInstance()
        agent.onBackup(null, data, state)
        // The log-in is cleared so that only the restore can bring it back.
        AuthStorage(app).clear()
        // The single entity the backup wrote is fed back, with app version 1.
        agent.onRestore(BackupDataInputBuilder.newBuilder().addEntity(shadowOf(data).entities.single()).build(), 1, state)
        assertEquals(saved, AuthStorage(app).lastAuth.serialize().toString())
    }
}
