/*
 * Runs the casino plug-in under Robolectric as its Unity host would, checking the Payment messages
 * it sends through UnityPlayer and the login-token content provider. Each test first builds
 * MainActivity, whose context the billing screen and the provider query then use.
 */
package com.valtavik

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.unity3d.player.UnityPlayer
import com.valtavik.activities.MainActivity
import com.valtavik.service.BillingActivity
import com.valtavik.service.BillingManager
import com.valtavik.utils.CasinoContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The casino plug-in as its Unity host drives it: the player activity, billing, the login-token providers. */
@RunWith(RobolectricTestRunner::class)
class CasinoHostTest {
    /**
     * Reads, under the list's own lock, the third field of each message sent to Payment with the
     * given method, oldest first.
     */
    private fun sent(method: String) = synchronized(UnityPlayer.sentMessages) {
        UnityPlayer.sentMessages.filter { it[0] == "Payment" && it[1] == method }.map { it[2] }
    }

    @Test
    fun billingWithoutTheStoreBuysNothing() {
        val player = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No store is present here, so once the main looper runs, initialising reports
        // OnBillingNotSupported and the purchase fails with the product id in its message.
        BillingManager().apply { initialize() }.purchaseProduct("chips_1000", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent("OnBillingNotSupported").isNotEmpty())
        assertTrue(sent("OnPurchaseProductFailed").single().contains("chips_1000"))

        // The purchase screen as BillingManager starts it, with the store's buy intent; cancelled there.
        val buy = PendingIntent.getActivity(player, 0, Intent("buy"), PendingIntent.FLAG_IMMUTABLE)
        val screen = Robolectric.buildActivity(BillingActivity::class.java,
            Intent(player, BillingActivity::class.java).putExtra("productID", "chips_5000").putExtra("pendingIntent", buy)).setup()
        // A cancelled result for the billing request code, followed by destroy, leaves a failed
        // purchase naming chips_5000 as the latest message.
        screen.get().onActivityResult(BillingManager.BILLING_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        screen.destroy()
        assertTrue(sent("OnPurchaseProductFailed").last().contains("chips_5000"))
    }

    @Test
    fun providersServeTheLoginToken() {
        val player = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CasinoContentProvider.fillInfo(player, "token-1", "vk", "m")
        // fillInfo stores the token and the two names; the logintoken path returns them as columns
        // 0 and 1 of the first row.
        player.contentResolver.query(Uri.parse("content://com.valtavik.providers.baccarat/logintoken"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("token-1", it.getString(0))
            assertEquals("vk", it.getString(1))
        }
        // Any other path under the provider gives no rows, or no cursor at all, and both count as
        // 0.
        assertEquals(0, player.contentResolver.query(Uri.parse("content://com.valtavik.providers.baccarat/other"), null, null, null, null)?.count ?: 0)
    }
}
