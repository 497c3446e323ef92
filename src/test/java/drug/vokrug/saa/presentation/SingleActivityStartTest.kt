package drug.vokrug.saa.presentation

import android.content.Intent
import android.os.Looper
import com.ralvilin.stubserver.StubServer
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.auth.AuthFragmentLogin
import drug.vokrug.R
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.server.data.ClientStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Android UI's start: the application builds its graph, SingleActivity connects to the server and opens the log-in. */
@RunWith(RobolectricTestRunner::class)
class SingleActivityStartTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer(0).apply { start() }
        val app = RuntimeEnvironment.getApplication() as DVApplication
        ClientStorage(app).set("system", "srvConfig", """{"address":[{"host":"127.0.0.1","port":${server.port}}]}""")
        // The graph is static and outlives the test before: build it afresh, as a new process does.
        Components.setNetworkComponent(null)
        ComponentsCreator.instance.createDaggerCoreComponent(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun connectsAndOpensTheLogIn() {
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(AuthActivity::class.java.name, started?.component?.className)

        // The log-in screen opens on its landing page; its log-in button shows the log-in form.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<android.view.View>(R.id.login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(auth.supportFragmentManager.fragments.single() is AuthFragmentLogin)
    }
}
