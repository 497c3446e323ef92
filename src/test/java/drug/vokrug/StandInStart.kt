package drug.vokrug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.android.material.textfield.TextInputLayout
import com.ralvilin.stubserver.StubServer
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.saa.presentation.MainTabsFragment
import drug.vokrug.saa.presentation.SingleActivity
import drug.vokrug.server.data.ClientStorage
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start against a stand-in server on a loopback port, as the Robolectric tests run it. */
object StandInStart {
    /**
     * Starts a stand-in server that reports RU (phone prefix 7, 11 digits) as the client's region,
     * points the app at it and builds the graph afresh: the graph is static and outlives the test
     * before, and a new process starts without one.
     */
    fun start(): StubServer {
        // The graph of the test before is torn down first, as a disconnect does: its client closes
        // and its log-in listeners go before the new server's address is set, so that its
        // reconnects can't log in there and reach the graph built here.
        runCatching { ComponentsCreator.instance.dropCurrentNetworkComponent() }
        // Port 0 lets the server take a free port, which server.port reads back for the address
        // stored below.
        val server = StubServer(0).apply { start() }
        server.backend.setGeoRegion("RU", "7", 11)
        // diamonds (2) to withdrawal (3), which the streaming goals ask for at log-in
        server.backend.setExchangeRate(2, 3, 1_000_000)
        val app = RuntimeEnvironment.getApplication() as DVApplication
        // Stored before the graph is built, so that the new network component connects to this
        // address.
        ClientStorage(app).set("system", "srvConfig", """{"address":[{"host":"127.0.0.1","port":${server.port}}]}""")
        Components.setNetworkComponent(null)
        Components.setUserComponent(null)
        // The UI component is cleared through reflection on its static field, so the new graph
        // builds its own.
        Components::class.java.getDeclaredField("uiComponent").apply { isAccessible = true }.set(null, null)
        Components.dropAuthComponent()
        ComponentsCreator.instance.createDaggerCoreComponent(app)
        dropComposeFrames()
        return server
    }

    /**
     * Robolectric drops the main Choreographer's frame callbacks and the main looper's messages between
     * tests, while compose's dispatcher, static as in a process, still holds the frames and tasks that
     * the test before asked for (a screen that animates without end leaves a frame) and waits for
     * them: no screen would recompose again. It drops them too.
     */
    private fun dropComposeFrames() {
        // The dispatcher of the Main context is the AndroidUiDispatcher instance itself, so its
        // fields can be reset.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("toRunOnFrame").get(compose) as MutableList<*>).clear()
        // The flags are cleared together with the queues, so the next request schedules a new
        // dispatch instead of taking one as already pending.
        field("scheduledFrameDispatch").setBoolean(compose, false)
        (field("toRunTrampolined").get(compose) as MutableCollection<*>).clear()
        field("scheduledTrampolineDispatch").setBoolean(compose, false)
    }

    /**
     * Runs the main looper until the condition holds, for 10 seconds at most. The app's clock moves
     * on with the time waited, as a device's does: without a frame to draw it stands still, and a
     * message delayed past an answer that came late would never run.
     */
    fun idleUntil(condition: () -> Boolean) {
        // A wall-clock deadline; each round advances the looper's clock by 20 ms and sleeps 20 ms,
        // giving the server's threads real time to answer, for about 500 rounds at most.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // A last idle runs whatever has become due, even when the loop stopped at the deadline.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Registers and confirms another user, "olga", through the app's server data source; returns their password. */
    fun register(server: StubServer, phone: String): String {
        val data = Components.getNetworkComponent().getIServerDataSource()
        // Each request blocks the test thread for up to 10 seconds, then fails with a timeout.
        data.request(1, arrayOf(arrayOf(phone, "olga", "", "ru", "RU", "", ""), arrayOf(1995L, 1L, 1L), false), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // Element 1 of the answer holds the password, which the caller gets back.
        return data.request(236, arrayOf(arrayOf(0L, 0L), arrayOf(server.backend.getSmsCode(phone), phone, "")), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()[1] as String
    }

    /**
     * Registers and confirms a user through the app's server data source, runs beforeLogIn (the
     * server state the log-in loads), then logs in through the form.
     */
    fun logIn(server: StubServer, beforeLogIn: () -> Unit = {}): Pair<SingleActivity, AuthActivity> {
        val (activity, started, auth) = openLogIn()
        val data = Components.getNetworkComponent().getIServerDataSource()
        data.request(1, arrayOf(arrayOf(PHONE, "nick", "", "ru", "RU", "", ""), arrayOf(1990L, 1L, 1L), true), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // Element 1 of this answer is the password that submitLogIn types into the form.
        val confirmed = data.request(236, arrayOf(arrayOf(0L, 0L), arrayOf(server.backend.getSmsCode(PHONE), PHONE, "")), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // Runs after registration and before the form is submitted, so that its server state is
        // there when the log-in loads.
        beforeLogIn()
        submitLogIn(activity, started, auth, confirmed[1] as String)
        return activity to auth
    }

    /** Logs in again, through the form, the user that logIn registered and who has logged out. */
    fun logInAgain(server: StubServer): SingleActivity {
        val (activity, started, auth) = openLogIn()
        submitLogIn(activity, started, auth, server.backend.getPassword(PHONE)!!)
        return activity
    }

    /** Types the user's phone and password into the form and logs in; the main tabs open. */
    private fun submitLogIn(activity: SingleActivity, started: Intent, auth: AuthActivity, password: String) {
        // The phone field takes the number without its leading 7.
        auth.findViewById<TextInputLayout>(R.id.phone).editText!!.setText(PHONE.removePrefix("7"))
        auth.findViewById<TextInputLayout>(R.id.pass).editText!!.setText(password)
        // The button is pressed only once it is enabled, after both fields have been filled.
        idleUntil { auth.findViewById<View>(R.id.login_button).isEnabled }
        auth.findViewById<View>(R.id.login_button).performClick()
        idleUntil { auth.isFinishing }
        // SingleActivity started AuthActivity for a result, and Robolectric doesn't deliver that
        // result, so it is handed back here with the intent that started it.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        idleUntil { activity.supportFragmentManager.fragments.any { it is MainTabsFragment } }
    }

    /** SingleActivity connects and starts the log-in screen; its landing page's log-in button opens the form. */
    fun openLogIn(): Triple<SingleActivity, Intent, AuthActivity> {
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        // Fails at once when SingleActivity started anything other than the log-in screen.
        assertEquals(AuthActivity::class.java.name, started?.component?.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenPrinter.print("log-in screen", auth)
        auth.findViewById<View>(R.id.login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenPrinter.print("log-in form", auth)
        return Triple(activity, started!!, auth)
    }

    /**
     * 11 digits starting with 7, matching the RU region set in start.
     */
    const val PHONE = "79001234567"
}
