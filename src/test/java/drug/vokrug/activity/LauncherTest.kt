/*
 * Checks that the package's launch intent names Launcher, that Launcher is a CorePlayerActivity,
 * and that it runs through setup and can be printed.
 */
package drug.vokrug.activity

import core.activity.CorePlayerActivity
import drug.vokrug.ScreenPrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: Android finds the launcher activity, the shell over the player, and shows it. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherIntentStartsTheShell() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(Launcher::class.java.name, launch.component!!.className)
        // Loads the class named in the intent to check the subclass relation at run time.
        assertTrue(CorePlayerActivity::class.java.isAssignableFrom(Class.forName(launch.component!!.className)))
        val launcher = Robolectric.buildActivity(Launcher::class.java, launch).setup().get()
        ScreenPrinter.print("launcher", launcher)
    }
}
