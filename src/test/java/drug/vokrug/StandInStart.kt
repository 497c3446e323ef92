package drug.vokrug

import android.os.Looper
import com.ralvilin.stubserver.StubServer
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.server.data.ClientStorage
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
        val server = StubServer(0).apply { start() }
        server.backend.setGeoRegion("RU", "7", 11)
        val app = RuntimeEnvironment.getApplication() as DVApplication
        ClientStorage(app).set("system", "srvConfig", """{"address":[{"host":"127.0.0.1","port":${server.port}}]}""")
        Components.setNetworkComponent(null)
        Components.setUserComponent(null)
        Components::class.java.getDeclaredField("uiComponent").apply { isAccessible = true }.set(null, null)
        ComponentsCreator.instance.createDaggerCoreComponent(app)
        return server
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
