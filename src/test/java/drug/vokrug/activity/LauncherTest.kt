package drug.vokrug.activity

import core.activity.CorePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: Android finds the launcher activity, and it is the shell over the player. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherIntentStartsTheShell() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(Launcher::class.java.name, launch.component!!.className)
        assertTrue(CorePlayerActivity::class.java.isAssignableFrom(Class.forName(launch.component!!.className)))
    }
}
