package drug.vokrug.activity.profile

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The own profile's steps: its opening from the drawer header, its menu, and what it shows. */
object ProfileSteps {
    /** The drawer header's avatar opens the own profile through its view model, as its tap does. */
    fun openOwnProfile(server: StubServer, beforeLogIn: () -> Unit = {}): MyProfileActivity {
        logIn(server, beforeLogIn)
        return openOwnProfile()
    }

    /** The same for the user logged in. */
    fun openOwnProfile(): MyProfileActivity {
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // Searched through child fragments too, and again on each call, because the header is
        // attached after setup.
        val header = { fragments(main).filterIsInstance<DrawerHeaderFragment>().firstOrNull() }
        // Reaching viewModel before it is initialized would fail, so this waits for it.
        idleUntil { header()?.isViewModelInitialized == true }
        header()!!.viewModel.showUserProfile(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MyProfileActivity::class.java.name, started.component!!.className)
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, started).setup().get()
        // Waits until the nick shows, so the profile returned has its user loaded.
        idleUntil { texts(profile.window.decorView).contains("nick") }
        ScreenPrinter.print("own profile", profile)
        return profile
    }

    /** Selects an item of the options menu that the screen builds (an item it leaves out fails). */
    fun select(screen: android.app.Activity, item: Int) {
        // The menu is built as the framework does: create, then prepare (which may hide items),
        // then select; findItem fails for an item left out.
        val menu = MenuBuilder(screen)
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item)!!)
    }

    fun fragments(activity: FragmentActivity): List<Fragment> {
        // Each fragment comes before its children, depth-first.
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    /**
     * Only leaf TextViews give text; a ViewGroup adds only its children's texts.
     */
    fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
