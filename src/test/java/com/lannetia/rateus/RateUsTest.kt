package com.lannetia.rateus

import android.widget.RatingBar
import com.lannetia.rateus.presentation.RatingDialog
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.PageFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration

/**
 * Rate us: the server's request (352) for a trigger that the config shows on the streams page opens the app's own
 * rating dialog there (2: the internal dialog); a low rating closes it and reports the dialog shown, then DISLIKE.
 */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {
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
    fun ratesInTheAppsOwnDialog() {
        server.backend.setConfig("rate.us.triggers",
            """{"triggers":[{"triggerCode":7,"triggerStat":"streams","triggerPlaces":["streaming_tab"]}]}""")
        val (activity, _) = logIn(server)
        val userId = server.backend.getUserId(StandInStart.PHONE)!!
        // The streams page asks on each resume (the stream list's loader animates without end: frames come as the test
        // moves the clock on). SingleActivity's tabs have no streams page: it opens as the app's page factory opens it.
        ShadowChoreographer.setPaused(true)
        PageFactory.showPage(PageFactory.VIDEO_STREAMS, activity)
        // Robolectric records the intent showPage started without launching it, so that intent is
        // given to a real FragmentViewerActivity here.
        val page = Robolectric.buildActivity(FragmentViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Read afresh on each call because the dialog is added and later removed; null means no
        // rating dialog is showing.
        val dialog = { page.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().firstOrNull() }
        // the page's rate-us listener subscribes on the IO thread as the page opens
        val listening = System.currentTimeMillis() + 1000
        idleFramesUntil { System.currentTimeMillis() > listening }
        // Trigger code 7 matches the config set above; 2 asks for the internal dialog, as the
        // class comment says.
        server.pushToUser(userId, StubBackend.RATE_US, arrayOf(7L, 2L))
        val bar = { dialog()?.dialog?.findViewById<RatingBar>(R.id.rating_bar) }
        idleFramesUntil { bar() != null }
        // Set as a user would rate; two stars is the low rating that should close the dialog.
        bar()!!.rating = 2f
        // Waits for both reports, so that the order and count can be checked exactly below.
        idleFramesUntil { server.backend.getRateUsResults(userId).size == 2 }
        assertEquals(null, dialog())
        // RATE_US_SHOWN_UNKNOWN_RESULT, then DISLIKE
        assertEquals(listOf(1L, 4L), server.backend.getRateUsResults(userId))
    }
}

/**
 * Steps the main looper one 16 ms frame at a time before each check, so the endless loader
 * animation and posted work move on between checks.
 */
private fun idleFramesUntil(condition: () -> Boolean) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); condition() }
