package drug.vokrug.system

import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The meetings rating that the client asks for while logged in (RatingCommand) fills the rating storage. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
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
    fun ratingListsTheUsers() {
        logIn(server)
        // The storage is reached through its static instance, and no screen is opened for the
        // rating.
        val rating = RatingStorage.getInstance()
        // ClientCore's timer asks for the rating every 10 seconds while it is empty.
        idleUntil { rating.rating.isNotEmpty() }
        val users = Components.getUserStorageComponent()
        assertEquals(listOf("nick"), rating.rating.values.map { users.getUser(it.first).nick })
        // As the only user, the logged-in user ranks first.
        assertEquals(1L, rating.currentUserRank)
    }
}
