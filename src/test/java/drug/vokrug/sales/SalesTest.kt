/*
 * Sets the sales config, logs in, builds the main screen, and then has the server add a sale for
 * PHONE. One test waits for the fragment tagged popup, checks its multiplier and caption, and
 * checks that its button starts BillingActivity. The other adds a sale that carries a product id
 * and checks that it becomes the single active sale.
 */
package drug.vokrug.sales

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sales: a sale the server pushes (289) shows on the main screen as its popup type says. */
@RunWith(RobolectricTestRunner::class)
class SalesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // the popup is on for the sales of the default appearance
        server.backend.setConfig("sales", """{"appearances":{"default":{"zoneAndStyles":{"popup":"default"},"prompt":"default"}},"popup":{"afterLoginPeriod":600000}}""")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aTimerSaleShowsItsPopupWhoseButtonOpensTheWallet() {
        val main = openMain()
        // The sale is added after the main screen is running, so its popup shows on that screen's
        // fragment manager.
        server.addSale(PHONE, "s1", 60, 2, 1)
        idleUntil { popup(main)?.view != null }
        ScreenPrinter.print("sale popup", main)
        val view = popup(main)!!.view!!
        assertEquals("×2", view.findViewById<TextView>(R.id.coins_multiplier).text.toString())
        assertEquals("sales_banner_title", view.findViewById<TextView>(R.id.caption).text.toString())
        view.findViewById<TextView>(R.id.button).performClick()
        // nextStartedActivity takes the intent off the queue, so the first intent started after
        // the click is the one checked.
        assertEquals(BillingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSaleWithTiersShowsNoPopupWithoutTheStoresProducts() {
        val main = openMain()
        server.addSale(PHONE, "s2", 60, 2, 2, "coins_100")
        // The test polls the use cases rather than the UI, since this sale's popup depends on
        // store products.
        idleUntil { Components.getISalesUseCases()?.getSingleActiveSale()?.id == "s2" }
        assertEquals("s2", Components.getISalesUseCases()?.getSingleActiveSale()?.id)
        // the tiers are Google Play products, which no store lists here
        idleUntil { main.supportFragmentManager.fragments.any { it is SaleTiersDialogFragment } }
        assertNull(main.supportFragmentManager.fragments.firstOrNull { it is SaleTiersDialogFragment })
    }

    /**
     * The safe cast gives null both when no fragment has the tag and when the fragment is not a
     * DialogFragment, which lets idleUntil poll it.
     */
    private fun popup(main: MaterialMainActivity) = main.supportFragmentManager.findFragmentByTag("popup") as? DialogFragment

    /**
     * The pair that logIn returns is dropped; a new MaterialMainActivity is built, and its
     * fragment manager is the one the tests inspect.
     */
    private fun openMain(): MaterialMainActivity {
        logIn(server)
        return Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
    }
}
