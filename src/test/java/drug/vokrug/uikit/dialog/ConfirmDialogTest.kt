package drug.vokrug.uikit.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message dialog whose dismissal closes its screen (`showTextWithFinishButton`, as `DialogBuilder.showMessageDialog` shows it). */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    /** Rotated while the dialog shows, the screen stays, and the dialog's button then closes it. */
    @Test
    fun theFinishButtonClosesTheScreenAfterARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ConfirmDialog.showTextWithFinishButton(controller.get(), "ok", "done")
        shadowOf(Looper.getMainLooper()).idle()
        val before = controller.get()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        // the rotation itself finishes neither the screen it ends nor the one it starts
        assertFalse(before.isFinishing)
        assertFalse(screen.isFinishing)
        screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single().positiveBtn!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
