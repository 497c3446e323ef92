package drug.vokrug.stories

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvilin.stubserver.StubServer
import com.ralvilin.util.CollectionWrapper
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.StandInStart.logInAgain
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.material.main.exit.menu.DialogChoice
import drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment
import drug.vokrug.dagger.Components
import drug.vokrug.stories.data.server.SlideState
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.StoryState
import drug.vokrug.stories.presentation.StoriesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stories: the server shows the user a story (342); the stories screen, started as its navigator starts it, plays it and reports the slides watched (343). */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The screen plays the story's slides in turn and closes after the last; going away, it tells the server both were watched. */
    @Test
    fun playsAStoryAndReportsItWatched() {
        logIn(server)
        server.showStory(StandInStart.PHONE, "news", "first slide", "second slide")
        val (screen, shown) = playStory("story played")
        assertEquals(listOf("first slide", "second slide"), shown.distinct())

        screen.pause().stop().destroy()
        idleUntil { server.backend.getSlidesLeft(StandInStart.PHONE).size == 2 }
        // both slides, watched (1)
        assertEquals(listOf(1L, 1L), server.backend.getSlidesLeft(StandInStart.PHONE).values.toList())
    }

    /** The user logs out through the exit menu and logs in again; a story the server then shows still plays. */
    @Test
    fun playsAStoryAfterLoggingOutAndInAgain() {
        val (first, _) = logIn(server)
        Components.getUserComponent().getMainScreenNavigator().openExitMenu(first)
        val exit = { first.supportFragmentManager.findFragmentByTag(ExitDialogFragment::class.java.name) as ExitDialogFragment? }
        idleUntil { exit()?.isResumed == true }
        exit()!!.onDialogChoice(DialogChoice.LOG_OUT)
        idleUntil { Components.getUserComponent() == null }
        logInAgain(server)

        server.showStory(StandInStart.PHONE, "news", "first slide", "second slide")
        val (_, shown) = playStory("story played after logging in again")
        assertEquals(listOf("first slide", "second slide"), shown.distinct())
    }

    /**
     * The server's onboarding stories of a tag other than the stream's (378), two of them, are merged
     * into one of the app's own: its watched slides go to no server, and the next story may show.
     */
    @Test
    fun aMergedOnboardingStoryIsNotReportedToTheServer() {
        logIn(server)
        val onboarding = Components.getOnboardingStoriesUseCase()
        fun story(id: Long, slide: Long) = CollectionWrapper().apply {
            add(arrayOf(id, 0L)); add(arrayOf("news", "title $id")); add(true)
            add(arrayOf(CollectionWrapper().apply { add(slide); add(0L); add("slide $slide"); add("") }))
        }
        server.pushToUser(server.backend.getUserId(StandInStart.PHONE), 378L, arrayOf<Any>(arrayOf(story(501L, 601L), story(502L, 602L))))
        // the merged story takes the id one below the stream's (10000 by default)
        idleUntil { onboarding.isOnboardingStory(9_999L) }
        val states = Components.getStoriesUseCases().storiesStateFlow.test()
        val before = states.values().size
        Components.getStoriesUseCases().handleStoriesProgress(9_999L, listOf(SlideStory(601L, SlideState.WATCHED), SlideStory(602L, SlideState.WATCHED)))
        idleUntil { states.values().size > before }
        assertEquals(StoryState.READY_SHOW_NEXT, states.values().drop(before).firstOrNull())
    }

    /** Without a user session the screen goes back to the launcher. */
    @Test
    fun withoutSessionReturnsToTheLauncher() {
        val stories = Robolectric.buildActivity(StoriesActivity::class.java, intent()).setup().get()
        assertTrue(stories.isFinishing)
        assertEquals(Launcher::class.java.name, shadowOf(stories).nextStartedActivity.component!!.className)
    }

    /** Starts the stories screen as its navigator starts it and runs it until it closes; returns it and each text its slides showed, in turn. */
    private fun playStory(title: String): Pair<ActivityController<StoriesActivity>, List<String>> {
        val screen = Robolectric.buildActivity(StoriesActivity::class.java, intent())
        val stories = screen.get()
        val shown = ArrayList<String>()
        stories.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                v.findViewById<TextView>(R.id.description_text).doAfterTextChanged { shown += it.toString() }
            }
        }, false)
        screen.setup()
        idleUntil { stories.isFinishing }
        ScreenPrinter.print(title, stories)
        return screen to shown
    }

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), StoriesActivity::class.java)
}
