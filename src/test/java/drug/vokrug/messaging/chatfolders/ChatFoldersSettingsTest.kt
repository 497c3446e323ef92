/*
 * Robolectric tests of the chats page's folders against a StubServer whose config turns the
 * settings button on before every test. Each test logs in, asks PageFactory for the CHATS page,
 * takes the started FragmentViewerActivity, and reaches the folder fragments through the page's
 * fragment manager while polling with idleUntil. The tests check the settings list, that the index
 * of the folder opened last is kept in preferences, and how many view states a folder's state flow
 * gives after a reorder.
 */
package drug.vokrug.messaging.chatfolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragment
import io.reactivex.observers.BaseTestConsumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chats page's folder settings button (shown when the server's chat folders config enables it) opens the
 * folders' settings, which list the user's folders (the stand-in's users have the folder of all chats only).
 */
@RunWith(RobolectricTestRunner::class)
class ChatFoldersSettingsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // Set in setUp, before any log-in, so every test's session has the settings button turned
        // on.
        server.backend.setConfig("chat.folders", """{"foldersSettingsButtonEnabled":true}""")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun opensTheFoldersSettings() {
        val (activity, _) = StandInStart.logIn(server)
        PageFactory.showPage(PageFactory.CHATS, activity)
        val page = ChatSteps.startedNext(activity, FragmentViewerActivity::class.java)
        // takeIf returns null while the button exists but is not shown, so the wait only ends once
        // it is visible.
        val button = { page.findViewById<View?>(R.id.folder_settings)?.takeIf { it.isShown } }
        idleUntil { button() != null }
        button()!!.performClick()
        val settings = { page.supportFragmentManager.fragments.filterIsInstance<ChatFoldersSettingsFragment>().firstOrNull()?.view }
        // The ?: 0 keeps the condition false while the fragment, its view or its adapter is still
        // missing.
        idleUntil { (settings()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        ScreenPrinter.print("folders settings", page)
        assertEquals(1, settings()!!.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** A folder opened again after another one is the folder the next start opens. */
    @Test
    fun keepsTheFolderOpenedLast() {
        val (activity, _) = StandInStart.logIn(server)
        PageFactory.showPage(PageFactory.CHATS, activity)
        val page = ChatSteps.startedNext(activity, FragmentViewerActivity::class.java)
        // The fragment counts only once its view exists, because its viewModel is used right
        // after.
        val folders = { page.supportFragmentManager.fragments.filterIsInstance<ChatFoldersFragment>().firstOrNull()?.takeIf { it.view != null } }
        idleUntil { folders() != null }
        // Returns -1 when no folder has been stored yet.
        val stored = { Components.getPrefUseCases().get("LAST_OPENED_CHAT_FOLDER", -1) }
        // coerceAtLeast turns -1 into 0, so start is an index that can be used. For example, with
        // a stored value of 2, folder 3 is opened and then folder 2.
        val start = stored().coerceAtLeast(0)
        // Opening start + 1 first forces a stored change, so the final wait sees a write back to
        // start rather than the untouched first value.
        folders()!!.viewModel.setOpenedFolder(start + 1)
        idleUntil { stored() == start + 1 }
        folders()!!.viewModel.setOpenedFolder(start)
        idleUntil { stored() == start }
        assertEquals(start, stored())
    }

    /** After the folders are reordered, opening another folder gives the folder of all chats one new state, not one per list it had. */
    @Test
    fun aReorderedFolderGetsOneStatePerChange() {
        val (activity, _) = StandInStart.logIn(server)
        PageFactory.showPage(PageFactory.CHATS, activity)
        val page = ChatSteps.startedNext(activity, FragmentViewerActivity::class.java)
        val folders = { page.supportFragmentManager.fragments.filterIsInstance<ChatFoldersFragment>().firstOrNull()?.takeIf { it.view != null } }
        idleUntil { folders() != null }
        val viewModel = folders()!!.viewModel
        Components.getChatFoldersUseCases().changeChatFoldersOrder(listOf())
        // test() subscribes to the first folder's state flow and records every state it emits from
        // then on.
        val states = viewModel.getChatsFoldersViewStateFlow(Components.getChatFoldersUseCases().getChatFoldersList().first().id).test()
        // Waits until the latest state has folderIndex -1, and the count taken next is the base
        // for the comparison.
        idleUntil { states.values().lastOrNull()?.folderIndex == -1 }
        val before = states.valueCount()
        viewModel.setOpenedFolder(1)
        // awaitCount waits for two more states, sleeping 10 ms between checks, for up to 1000 ms,
        // so a second extra state would be caught. The assertion then requires exactly one.
        states.awaitCount(before + 2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 1000)
        assertEquals(before + 1, states.valueCount())
    }
}
