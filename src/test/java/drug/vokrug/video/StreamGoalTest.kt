/*
 * Robolectric tests of the streamer's goal against a fresh stub server, with two fake cameras and
 * granted camera and audio permissions. The screens mix view dialogs and compose: views are found
 * by id in a dialog's window, compose nodes by their semantics, and clicks and text go in by
 * calling the nodes' semantics actions. The server's state is read back from the backend's goal
 * list, where elements 1, 2 and 3 are the title, the target and the amount earned, and element 0
 * turns 0 once the goal is removed. Waits step 16 ms frames with idleFramesUntil until a screen or
 * the server reaches the expected state.
 */
package drug.vokrug.video

import android.Manifest
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.dagger.Components
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import drug.vokrug.video.presentation.goals.manage.dialog.ConfirmRemoveGoalDialog
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/**
 * The streamer's goal: added from the goal widget of a running stream (after the sheet that tells what a goal is), kept
 * by the server and shown in the widget; a viewer's gift fills it, and its sheet shows that and removes it.
 */
@RunWith(RobolectricTestRunner::class)
class StreamGoalTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // Camera 0 keeps the default back facing and camera 1 faces front, so the streaming screen
        // finds both a back and a front camera.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        // Granted up front, so no permission request stands between the test and a running stream.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun addsAGoalThatAGiftFills() {
        val streaming = startStream(server)
        // Rebuilt on every call, because compose replaces its semantics nodes as it recomposes;
        // the widget's first clickable node is its tap target.
        val widget = { composeNodes(fragments(streaming).filterIsInstance<StreamGoalWidgetFragment>().first().requireView())
            .firstOrNull { SemanticsActions.OnClick in it.config } }
        idleFramesUntil { widget() != null }
        // Calling the node's OnClick action taps it without any touch events.
        widget()!!.config[SemanticsActions.OnClick].action!!()
        // The first time, a sheet tells what a goal is; its button goes on to the goal's sheet.
        idleFramesUntil { dialogView(streaming, "FirstGoalInfoBottomSheetFragment") != null }
        dialogView(streaming, "FirstGoalInfoBottomSheetFragment")!!.findViewById<View>(R.id.add_goal_btn).performClick()
        idleFramesUntil { dialogView(streaming, "AddStreamGoalBsFragment") != null }
        val sheet = { composeNodes(dialogView(streaming, "AddStreamGoalBsFragment")!!) }
        idleFramesUntil { sheet().any { SemanticsActions.SetText in it.config } }
        // SetText replaces the field's whole text with the title.
        sheet().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("New camera"))
        val add = { sheet().firstOrNull { "add_stream_goal_bs_button" in nodeTexts(it) && SemanticsActions.OnClick in it.config } }
        // The add button is found by its text key, and the wait runs until it no longer carries
        // the Disabled property.
        idleFramesUntil { add() != null && SemanticsProperties.Disabled !in add()!!.config }
        add()!!.config[SemanticsActions.OnClick].action!!()
        // Element 1 of the server's goal is its title, so this wait ends once the server has
        // stored it.
        idleFramesUntil { server.backend.getGoal(StandInStart.PHONE)?.get(1) == "New camera" }
        idleFramesUntil { "New camera" in texts(streaming.window.decorView) }
        ScreenPrinter.print("goal added", streaming)
        // The new goal is 1 at element 0, then the title, a 500 target and nothing earned yet.
        assertEquals(listOf(1L, "New camera", 500L, 0L), server.backend.getGoal(StandInStart.PHONE)!!.toList())
        assertTrue("New camera" in texts(streaming.window.decorView))

        // A viewer's gift fills the goal: the widget shows what it added, and the goal's sheet (the widget tapped) what it has.
        StandInStart.register(server, OLGA)
        server.backend.addCoins(OLGA, 25)
        server.backend.addStreamGift(11, 10)
        val goalWidget = fragments(streaming).filterIsInstance<StreamGoalWidgetFragment>().first()
        val streamId = goalWidget.requireArguments().getLong(StreamGoalWidgetFragment.BUNDLE_STREAM_ID)
        // The gift request names the stream, the streamer's user id and gift 11, and it is sent as
        // OLGA, not as the logged-in user.
        server.requestAs(OLGA, StubBackend.STREAM_GIFT, arrayOf(arrayOf(streamId, server.backend.getUserId(StandInStart.PHONE), 11L), null))
        idleFramesUntil { "+ 10" in texts(goalWidget.requireView()) }
        // With a goal set, this tap on the widget opens the managing sheet rather than the
        // first-goal sheet.
        widget()!!.config[SemanticsActions.OnClick].action!!()
        val manage = { dialogView(streaming, "ManageStreamingGoalBottomSheet") }
        val amounts = { listOf(R.id.earned_diamonds_amount, R.id.remains_diamonds_amount).map { manage()!!.findViewById<TextView>(it).text.toString() } }
        // 10 earned out of the 500 target leaves 500 − 10 = 490, and both numbers must show before
        // the test goes on.
        idleFramesUntil { manage() != null && amounts() == listOf("10", "490") }
        ScreenPrinter.print("goal filled", streaming)
        // Element 3 is the amount earned on the server.
        assertEquals(10L, server.backend.getGoal(StandInStart.PHONE)!![3])
        assertEquals(listOf("10", "490"), amounts())

        // The sheet removes the goal once its confirmation says so.
        manage()!!.findViewById<View>(R.id.btn_remove_goal).performClick()
        // Only a confirmation dialog that is showing counts, so the wait ends once it is on
        // screen.
        val confirm = { fragments(streaming).filterIsInstance<ConfirmRemoveGoalDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        idleFramesUntil { confirm() != null }
        confirm()!!.findViewById<View>(R.id.primary_button).performClick()
        // Element 0 turning 0 is how the server's goal shows that it was removed.
        idleFramesUntil { server.backend.getGoal(StandInStart.PHONE)!![0] == 0L }
        assertEquals(0L, server.backend.getGoal(StandInStart.PHONE)!![0])
    }

    /** A goal's title typed key by key keeps the space between its words. */
    @Test
    fun aGoalTitleTypedKeyByKeyKeepsItsSpaces() {
        val streaming = startStream(server)
        val widget = { composeNodes(fragments(streaming).filterIsInstance<StreamGoalWidgetFragment>().first().requireView())
            .firstOrNull { SemanticsActions.OnClick in it.config } }
        idleFramesUntil { widget() != null }
        widget()!!.config[SemanticsActions.OnClick].action!!()
        idleFramesUntil { dialogView(streaming, "FirstGoalInfoBottomSheetFragment") != null }
        dialogView(streaming, "FirstGoalInfoBottomSheetFragment")!!.findViewById<View>(R.id.add_goal_btn).performClick()
        idleFramesUntil { dialogView(streaming, "AddStreamGoalBsFragment") != null }
        // The title field is the sheet's first node that accepts SetText.
        val field = { composeNodes(dialogView(streaming, "AddStreamGoalBsFragment")!!).firstOrNull { SemanticsActions.SetText in it.config } }
        // Reads what the field holds now from its EditableText, and gives an empty string while it
        // has no text.
        val typed = { field()!!.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() }
        idleFramesUntil { field() != null }
        "New camera".forEach { key ->
            field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(typed() + key))
            var frames = 0
            // Three 16 ms frames per key let the field recompose between keys; ++frames reaches 3
            // on the third check.
            idleFramesUntil { ++frames == 3 }
        }
        ScreenPrinter.print("goal title typed", streaming)
        assertEquals("New camera", typed())
    }

    /**
     * A gift from the goal of a streamer's profile (her goal known from her stream) goes to her, and a sheet encourages
     * more: the profile shows goals where the server's main screen config has a streams tab.
     */
    @Test
    fun aGiftToAProfilesGoalEncouragesMore() {
        // A streams tab in the main screen config is what makes the profile show goals.
        server.backend.setConfig("material.main.screen.order.v541", """[{"tabs":["Chats","Search","Streams"]}]""")
        server.backend.addStreamGift(11, 10)
        var streamId = 0L
        // The block sets up OLGA's goal, her live stream and the user's funds on the server as
        // part of logging in.
        val (activity, _) = StandInStart.logIn(server) {
            StandInStart.register(server, OLGA)
            // The goal is [1, "New camera", 500, 0], with the same title and target as the added
            // goal and nothing earned.
            server.requestAs(OLGA, StubBackend.CHANGE_STREAMING_GOAL, arrayOf(arrayOf<Any>(1L, "New camera", 500L, 0L), "stream"))
            // The stream id sits three arrays deep in the MANAGE_STREAMING reply: element 0 of
            // element 0 of element 0.
            streamId = ((server.requestAs(OLGA, StubBackend.MANAGE_STREAMING, arrayOf(0L, 1L))!![0] as Array<*>)[0] as Array<*>)[0] as Long
            // the gift costs 10 diamonds to the app, and the server's gift service 10 coins
            server.backend.addCurrency(StandInStart.PHONE, 2, 25)
            server.backend.setPaidService(StubBackend.SERVICE_PRESENT, 10)
            server.backend.addCoins(StandInStart.PHONE, 25)
        }
        ShadowChoreographer.setPaused(true)
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "olga" in texts(watching.window.decorView) }
        val olga = server.backend.getUserId(OLGA)!!
        // showProfile starts ProfileActivity from the viewer, and the next line builds the
        // activity from that started intent.
        Components.getUserComponent().getUserNavigator().showProfile(watching, olga, "stream")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(watching).nextStartedActivity).setup().get()
        val donate = { composeNodes(profile.window.decorView).firstOrNull { "stream_goal_info_widget_button_donate" in nodeTexts(it) && SemanticsActions.OnClick in it.config } }
        idleFramesUntil { donate() != null }
        ScreenPrinter.print("profile goal", profile)
        donate()!!.config[SemanticsActions.OnClick].action!!()
        // The gift sheet is the showing dialog fragment that is not the encouragement sheet, which
        // has not opened yet.
        val sheet = { (fragments(profile).firstOrNull { it is DialogFragment && it.tag != "StreamingGoalDonationEncouragementBS" } as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        idleFramesUntil { sheet() != null }
        // The gift is the clickable node that has a text of exactly 10, its price.
        val gift = { composeNodes(sheet()!!.window!!.decorView).firstOrNull { SemanticsActions.OnClick in it.config && "10" in nodeTexts(it) } }
        idleFramesUntil { gift() != null }
        gift()!!.config[SemanticsActions.OnClick].action!!()
        idleFramesUntil { dialogView(profile, "StreamingGoalDonationEncouragementBS") != null }
        val shown = textViews(dialogView(profile, "StreamingGoalDonationEncouragementBS")!!)
        ScreenPrinter.print("encouragement", profile)
        // Exactly one gift, gift 11, reached OLGA.
        assertEquals(listOf(11L), server.backend.getGiftsTo(olga))
        // The shown texts go into the failure message, so a missing title can be traced.
        assertTrue(shown.toString(), "donation_encouragement_bs_title" in shown)
    }

    /** A viewer of a stream sees its streamer's goal once, in the stream's goal widget. */
    @Test
    fun aViewerSeesTheStreamersGoalOnce() {
        var streamId = 0L
        val (activity, _) = StandInStart.logIn(server) {
            StandInStart.register(server, OLGA)
            server.requestAs(OLGA, StubBackend.CHANGE_STREAMING_GOAL, arrayOf(arrayOf<Any>(1L, "New camera", 500L, 0L), "stream"))
            streamId = ((server.requestAs(OLGA, StubBackend.MANAGE_STREAMING, arrayOf(0L, 1L))!![0] as Array<*>)[0] as Array<*>)[0] as Long
        }
        ShadowChoreographer.setPaused(true)
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "New camera" in texts(watching.window.decorView) }
        var frames = 0
        // Thirty more 16 ms frames give a second copy of the goal time to appear before the count.
        idleFramesUntil { ++frames == 30 }
        ScreenPrinter.print("viewer goal", watching)
        // Exactly one copy; a second widget or a repeated row would make the count 2.
        assertEquals(1, texts(watching.window.decorView).count { it == "New camera" })
    }

    /**
     * Gives an empty list for nodes without text, and one string per text part for nodes that
     * carry several.
     */
    private fun nodeTexts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The window of the dialog fragment of that tag, once it shows. */
    private fun dialogView(activity: androidx.fragment.app.FragmentActivity, tag: String): View? =
        (fragments(activity).firstOrNull { it.tag == tag } as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView
}
