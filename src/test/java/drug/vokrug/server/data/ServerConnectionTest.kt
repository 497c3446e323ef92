/*
 * Builds the client's network stack by hand against a StubServer and drives it through
 * ServerDataSource. setUp has to keep its order: start the server, install the config providers,
 * store srvConfig with the server's port, create ClientComponent, add a connection listener,
 * reconnect and wait, and only then wrap the client in a CommandQueueComponent. The tests then
 * check request answers, a remote error code, and a server push reaching listen. tearDown destroys
 * the client before it stops the server.
 */
package drug.vokrug.server.data

import com.ralvilin.stubserver.StubServer
import drug.vokrug.DgvgRemoteException
import drug.vokrug.config.ConfigProvider
import drug.vokrug.config.IConfigProvider
import drug.vokrug.config.LocalConfig
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The connection as the app makes it: ClientComponent finds the stand-in server through the
 * srvConfig setting, and commands go through the command queue and ServerDataSource.
 */
@RunWith(RobolectricTestRunner::class)
class ServerConnectionTest {
    private val phone = "+79990001122"
    private val device = arrayOf("name", "agent", "model", "os", "25001")
    private lateinit var server: StubServer
    private lateinit var clientComponent: ClientComponent
    private lateinit var serverDataSource: ServerDataSource

    @Before
    fun setUp() {
        // Port 0 leaves the choice of port to the system; the chosen one is read back through
        // server.port in srvConfig.
        server = StubServer(0).apply { start() }
        val context = RuntimeEnvironment.getApplication()
        // Both global providers are set before ClientComponent is created.
        IConfigProvider.instance = ConfigProvider(context)
        IConfigProvider.localConf = LocalConfig(context)
        // The stored address list names only the local host and the port the server actually got.
        ClientStorage(context).set("system", "srvConfig", """{"address":[{"host":"127.0.0.1","port":${server.port}}]}""")
        val state = ClientState(context).apply { supportConnection = true }
        clientComponent = ClientComponent(context, state, object : ILoginStateProvider {
            override fun loggedIn() = false
        }, byteArrayOf(4, 4, 3), 550)
        val connected = CountDownLatch(1)
        // The listener is added before reconnect so the first connected event is not missed; it
        // counts down only when the event is true.
        clientComponent.addConnectionListener { if (it) connected.countDown() }
        clientComponent.setDefaultAddressList(arrayOf())
        clientComponent.reconnect(true)
        // await returns false after 10 seconds without a connection, which fails setUp.
        assertTrue(connected.await(10, TimeUnit.SECONDS))
        serverDataSource = ServerDataSource(CommandQueueComponent(clientComponent), clientComponent)
    }

    @After
    fun tearDown() {
        clientComponent.destroy()
        server.stop()
    }

    @Test
    fun registrationThenWrongPasswordIsRefused() {
        val registration = serverDataSource.request(1, arrayOf(arrayOf(phone, "tester", "1", "ru", "RU", "25001", "device-1"),
            arrayOf(1990L, 4L, 12L), true, device, arrayOf("device-1")), true).blockingGet()
        // blockingGet waits for the answer; registration answers with a single-element array.
        assertArrayEquals(arrayOf<Any>(7L), registration)

        val login = serverDataSource.request(2, arrayOf(5L, arrayOf(phone, "wrong", "RU"), device, arrayOf("device-1"),
            arrayOf("", "", "", "", "", "+03:00", "ru", "ru"), arrayOf(false, true, false, false), null, arrayOf(1L, 0L), arrayOf<Long>()), true).blockingGet()
        // The login request uses the wrong password and expects false.
        assertArrayEquals(arrayOf<Any>(false), login)
    }

    @Test
    fun unknownCommandIsARemoteError() {
        // test() with awaitDone collects the error in the observer instead of throwing it, so
        // errors() can be inspected.
        val error = serverDataSource.request(999, arrayOf(1L), true).test().awaitDone(10, TimeUnit.SECONDS).errors()
        // single() also fails the test if there is no error or more than one.
        assertEquals(6L, (error.single() as DgvgRemoteException).errorCode)
    }

    @Test
    fun serverPushReachesTheListeningDataSource() {
        // The subscription to command 9 is made before the push, so the value is not missed.
        val pushes = serverDataSource.listen(9).test()
        assertEquals(1, server.push(9L, arrayOf<Any>(42L, "hello")))
        pushes.awaitCount(1)
        assertArrayEquals(arrayOf<Any>(42L, "hello"), pushes.values()[0])
    }
}
