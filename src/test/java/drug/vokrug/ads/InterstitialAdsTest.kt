/*
 * Drives a logged-in app from the main screen through a streamer's profile into the stream viewer
 * and back, then checks what the server's interstitial request left behind. The server's request
 * is pushed first, and the test waits until the ad use cases report the end-of-stream place as
 * needing an interstitial. Only then is the viewer launched and its result returned to the
 * profile. The test waits for the latest dialog to be dismissed, then checks that it held a
 * progress bar and that the profile is still open. Two helpers drain started intents and flatten
 * view trees.
 */
package drug.vokrug.ads

import android.app.Activity
import android.widget.ProgressBar
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialState
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.dagger.Components
import drug.vokrug.video.StreamViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The server's interstitial after a stream; no ad network fills it. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theServersInterstitialAfterAStreamFindsNoAd() {
        logIn(server)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val streamId = server.backend.addStream("anna", "RU")
        // the server asks for a Yandex interstitial at the end of a stream
        server.showInterstitial(PHONE, 1, 2)
        // The request reaches the app asynchronously, so this wait makes sure the state is set
        // before the viewer is launched and returns.
        idleUntil { Components.getInterstitialAdsUseCases().getShowAdState(InterstitialPlace.ON_END_STREAM) is InterstitialState.NeedShowInterstitial }
        // the streamer's profile opens the stream, and the viewer comes back to it
        Components.getUserNavigator().showProfile(main, server.backend.getStreamerId(streamId)!!, "search")
        // Any earlier started intents, such as those from logging in, are skipped until the
        // profile's intent.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started(main, ProfileActivity::class.java)).setup().get()
        Components.getOpenVideoStreamNavigator()!!.openVideoStream(profile, streamId, null, "profile")
        val viewer = shadowOf(profile).nextStartedActivity
        assertEquals(StreamViewerActivity::class.java.name, viewer.component!!.className)
        // Delivers RESULT_OK with no data to the profile, as if the viewer had finished.
        shadowOf(profile).receiveResult(viewer, Activity.RESULT_OK, null)
        // While no dialog exists yet, the safe call gives null, and null == false is false, so the
        // wait continues.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        // the interstitial's loader showed and went with the no-fill answer; the profile stays
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(views(loader.window!!.decorView).any { it is ProgressBar })
        assertFalse(loader.isShowing)
        assertFalse(profile.isFinishing)
    }

    /**
     * The sequence ends at the first null, so if no matching screen was started, first throws
     * NoSuchElementException.
     */
    private fun started(activity: Activity, screen: Class<*>) =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == screen.name }

    /**
     * Depth-first with each parent before its children: a decor holding a frame that holds a bar
     * gives [decor, frame, bar].
     */
    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
