package com.lannetia.onboarding

import android.view.ViewGroup
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server's onboarding trigger at the first log-in after a sign-up: the main screen opens the avatar step. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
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
    fun opensTheAvatarStep() {
        // the new user is due the profile photo step (2)
        logIn(server) { server.backend.setOnboarding(PHONE, 2L) }
        // Built after logIn has returned, so the main screen starts as the logged-in user whose
        // onboarding step the backend now holds.
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // the user opens another tab
        main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(1).performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity hands each started intent out once, so the first non-null one is
        // kept in started rather than read again.
        idleUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(AuthActivity::class.java.name, started!!.component!!.className)
        // The extra defaults to false, so a missing extra fails this check just as a false one
        // does.
        assertTrue(started!!.getBooleanExtra("showAvaSelection", false))
    }
}
