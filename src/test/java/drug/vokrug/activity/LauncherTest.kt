package drug.vokrug.activity

import android.content.Intent
import android.net.Uri
import core.activity.CorePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: Android finds the launcher activity, and it brings up the shell over the player. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherIntentStartsTheShell() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(Launcher::class.java.name, launch.component!!.className)

        val intent = Intent(launch).setData(Uri.parse("dv://chat/1"))
        val controller = Robolectric.buildActivity(Launcher::class.java, intent).setup()
        assertSame(controller.get(), CorePlayerActivity.Instance)
        controller.pause().stop().destroy()
    }
}
