package drug.vokrug.system

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.share.BranchEntryPoint
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.system.push.FcmIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's service, its notifications' buttons, FCM pushes and deep links, after log-in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppServiceTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val other = "79001234568"

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Every text the shown notifications carry. */
    private fun shown(): String = notifications().joinToString(" ") { n ->
        n.extras.keySet().joinToString(" ") { key -> n.extras.get(key).let { (it as? Array<*>)?.joinToString() ?: "$it" } }
    }

    /** Logs in, registers olga; returns the user's and olga's ids. */
    private fun logInWithOlga(): Pair<Long, Long> {
        logIn(server)
        StandInStart.register(server, other)
        return server.backend.getUserId(PHONE)!! to server.backend.getUserId(other)!!
    }

    /** Android starts the receiver that the manifest declares for a notification button's intent. */
    private fun deliver(intent: Intent) {
        val declared = app.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
        (Class.forName(declared).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
    }

    /** The server's notification push (110, a friendship request) shows, and the first app notification starts the app's service. */
    @Test
    fun appNotificationStartsTheService() {
        server.backend.setConfig("start.service.api.26", "true")
        val (me, _) = logInWithOlga()
        server.askFriendship(other, me)
        idleUntil { notifications().isNotEmpty() }
        assertTrue("olga" in shown())
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == DrugVokrugService::class.java.name }
        val service = Robolectric.buildService(DrugVokrugService::class.java, started).create().startCommand(0, 1).get()
        idleUntil { shadowOf(service).lastForegroundNotification != null }
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    /** A chat notification's reply button sends the typed text to the chat. */
    @Test
    fun replyButtonAnswersInTheChat() {
        val (me, olga) = logInWithOlga()
        server.sendMessage(other, me, "hi")
        val reply = { notifications().flatMap { it.actions?.toList().orEmpty() }.firstOrNull { it.remoteInputs != null } }
        idleUntil { reply() != null }
        val action = reply()!!
        fun replyWith(text: String) = deliver(Intent(shadowOf(action.actionIntent).savedIntent).also {
            android.app.RemoteInput.addResultsToIntent(action.remoteInputs, it, Bundle().apply { putCharSequence(action.remoteInputs[0].resultKey, text) })
        })
        replyWith(" ") // a blank reply sends nothing
        replyWith("hello")
        idleUntil { "hello" in server.backend.getMessagesTo(olga) }
        assertEquals(listOf("hello"), server.backend.getMessagesTo(olga))
    }

    /** A present from olga shows a notification, which goes once the chat with her is opened. */
    @Test
    fun openingTheChatRemovesThePresentNotification() {
        server.backend.setPaidService(StubBackend.SERVICE_PRESENT, 10)
        server.backend.addGift(1, 7, 10)
        val (activity, _) = logIn(server)
        StandInStart.register(server, other)
        server.backend.addCoins(other, 10)
        server.requestAs(other, StubBackend.SEND_PRESENT, arrayOf(arrayOf(server.backend.getUserId(PHONE), 7L), "for you", null))
        idleUntil { notifications().isNotEmpty() }
        assertTrue("olga" in shown())
        ChatSteps.openChatFromTab(activity, "olga")
        idleUntil { notifications().isEmpty() }
        assertTrue(notifications().isEmpty())
    }

    /** A friendship request's notification button asks back, so the two are friends, and the notification goes. */
    @Test
    fun addButtonAnswersTheFriendshipRequest() {
        val (me, olga) = logInWithOlga()
        server.askFriendship(other, me)
        val add = { notifications().flatMap { it.actions?.toList().orEmpty() }.firstOrNull() }
        idleUntil { add() != null }
        deliver(shadowOf(add()!!.actionIntent).savedIntent)
        idleUntil { olga in server.backend.getFriends(me) && notifications().isEmpty() }
        assertTrue(olga in server.backend.getFriends(me))
        assertTrue(notifications().isEmpty())
    }

    /** A message that FCM delivers to the service the manifest names becomes the app's notification; one for another user is dropped. */
    @Test
    fun fcmPushBecomesANotification() {
        val (me, olga) = logInWithOlga()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        assertEquals(FcmIntentService::class.java.name, app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name)
        val service = Robolectric.buildService(FcmIntentService::class.java, event).create().get()
        fun push(recipient: Long, text: String) = service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(
            mapOf("type" to "MESSAGE", "recipientId" to "$recipient", "userId" to "$olga", "nick" to "olga", "text" to text, "chatId" to "1")).build())
        push(olga, "not mine")
        push(me, "see you")
        idleUntil { "see you" in shown() }
        assertTrue("see you" in shown())
        assertFalse("not mine" in shown())
    }

    /** A chat notification's ticker reads the message, as its text does while the settings show messages (the default). */
    @Test
    fun tickerReadsTheShownMessage() {
        val (me, _) = logInWithOlga()
        server.sendMessage(other, me, "see you at noon")
        idleUntil { notifications().any { "see you at noon" in it.tickerText?.toString().orEmpty() } }
        assertTrue(notifications().any { "see you at noon" in it.tickerText?.toString().orEmpty() })
    }

    /** Likes of the user's photos show one at a time: a new like's notification takes the place of the one before. */
    @Test
    fun aNewLikeTakesThePlaceOfTheLastOne() {
        val (me, olga) = logInWithOlga()
        val service = Robolectric.buildService(FcmIntentService::class.java, Intent("com.google.firebase.MESSAGING_EVENT")).create().get()
        fun like(newsId: Long, text: String) = service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(
            mapOf("type" to "NEWS_LIKE", "recipientId" to "$me", "userId" to "$olga", "nick" to "olga", "text" to text, "newsId" to "$newsId", "group" to "type")).build())
        like(1, "likes the beach photo")
        idleUntil { "likes the beach photo" in shown() }
        like(2, "likes the forest photo")
        idleUntil { "likes the forest photo" in shown() }
        assertTrue("likes the forest photo" in shown())
        assertFalse("likes the beach photo" in shown())
    }

    /** A link to a profile (what a Branch link of a shared profile resolves to) opens that profile; Branch's own links reach BranchEntryPoint. */
    @Test
    fun deepLinkOpensTheProfileItNames() {
        val (_, olga) = logInWithOlga()
        val link = Components.getCoreComponent().deepLinkUseCases.getProfileDeepLink(olga)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val opened = { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == ProfileActivity::class.java.name } }
        var profile: Intent? = null
        idleUntil { opened()?.also { profile = it } != null }
        assertNotNull(profile)

        val branchLink = Intent(Intent.ACTION_VIEW, Uri.parse("dgvg://open"))
        assertEquals(BranchEntryPoint::class.java.name, app.packageManager.resolveActivity(branchLink, 0)!!.activityInfo.name)
        val entry = Robolectric.buildActivity(BranchEntryPoint::class.java, branchLink.setClass(app, BranchEntryPoint::class.java)).setup().get()
        assertNotNull(entry.deepLinkUseCases)
        // the app ships no Branch key: Branch's session answers with its error, and the screen closes
        idleUntil { entry.isFinishing }
        assertTrue(entry.isFinishing)
        // started with no link at all, it closes at once (it threw IllegalStateException "kotlin.Unit")
        assertTrue(Robolectric.buildActivity(BranchEntryPoint::class.java, Intent(app, BranchEntryPoint::class.java)).setup().get().isFinishing)
    }

    /** A device that the server reports as met over the network (21) is looked up on the server and listed as visible. */
    @Test
    fun btMeetingFromTheServerListsTheDevice() {
        logIn(server)
        server.pushToUser(server.backend.getUserId(PHONE)!!, 21, arrayOf<Any>("AA:BB:CC:DD:EE:FF"))
        idleUntil { BluetoothService.isVisibleMac("AABBCCDDEEFF") }
        assertTrue(BluetoothService.isVisibleMac("AABBCCDDEEFF"))
    }
}
