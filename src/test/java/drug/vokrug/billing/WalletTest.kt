package drug.vokrug.billing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannetia.uikit.balance.presentation.BalanceViewFragment
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment
import drug.vokrug.activity.profile.MyProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView

/** The wallet: the own profile's balance opens it with the server's balance. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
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
    fun theBalanceOpensTheWalletWithTheServersBalance() {
        val profile = openOwnProfile { server.backend.addCoins(PHONE, 120) }
        val balance = { fragments(profile).filterIsInstance<BalanceViewFragment>().firstOrNull()?.view }
        idleUntil { balance()?.findViewById<TextView>(R.id.drugle_amount_text)?.text?.contains("120") == true }
        ScreenPrinter.print("profile", profile)
        balance()!!.findViewById<View>(R.id.drugle_btn).performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, started.component!!.className)
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, started).setup().get()
        idleUntil { false }
        ScreenPrinter.print("wallet", wallet)
    }

    @Test
    fun exchangesWithdrawalForDiamondsInTheWallet() {
        server.backend.setConfig("currency", """{"diamondsRegions":{"enabled":true,"except":[]},"currencies":{}}""")
        server.backend.setConfig("exchange.currency", """{"enable":true,"coinsLimits":[1],"diamondsLimits":[2],"minWithdrawal":1,"rewardEnabled":false}""")
        server.backend.setConfig("show.exchange.login.count", "0")
        server.backend.setExchangeRate(3, 2, 2_000_000)
        val profile = openOwnProfile { server.backend.addCurrency(PHONE, 3, 5_000_000) }
        val balance = { fragments(profile).filterIsInstance<BalanceViewFragment>().firstOrNull()?.view }
        idleUntil { balance()?.findViewById<View>(R.id.diamonds_btn)?.isShown == true }
        balance()!!.findViewById<View>(R.id.diamonds_btn).performClick()
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val option = { wallet.findViewById<RecyclerView>(R.id.exchange_list)?.getChildAt(0) }
        idleUntil { option() != null }
        ScreenPrinter.print("wallet", wallet)
        assertEquals("2", option()!!.findViewById<TextView>(R.id.cost_btn_text).text.toString())
        option()!!.findViewById<View>(R.id.cost_btn).performClick()
        val diamonds = { balance()!!.findViewById<TextView>(R.id.diamond_amount_text).text.toString() }
        idleUntil { diamonds() == "4" }
        ScreenPrinter.print("profile after the exchange", profile)
        assertEquals("4", diamonds())
        assertEquals("exchange_success", ShadowToast.getTextOfLatestToast())
    }

    private fun openOwnProfile(beforeLogIn: () -> Unit): MyProfileActivity {
        logIn(server, beforeLogIn)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val header = { fragments(main).filterIsInstance<DrawerHeaderFragment>().firstOrNull() }
        idleUntil { header()?.isViewModelInitialized == true }
        header()!!.viewModel.showUserProfile(main)
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { texts(profile.window.decorView).contains("nick") }
        return profile
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
