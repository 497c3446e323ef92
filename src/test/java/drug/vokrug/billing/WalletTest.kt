/*
 * Exercises the wallet, diamond exchange, withdrawal, paid account and profile ad purchases
 * against a StubServer by driving the real screens. openOwnProfile is the shared entry point: it
 * logs in with a backend setup lambda, opens the main screen and then the own profile through the
 * drawer header's view model. The other helpers first set the server's currency, exchange or
 * subscription options, then follow each started intent to the screen under test. Amounts are read
 * from the BalanceViewFragment found anywhere in the profile's fragment tree. Results are checked
 * on screen, in the latest toast, in the client's balance repository and in the backend.
 */
package drug.vokrug.billing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import org.junit.Assert.assertNull
import android.content.Intent
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.presentation.PaidAccountActivity
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import org.junit.Assert.assertFalse
import drug.vokrug.activity.exchange.presentation.ExchangeActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView

/** The wallet: the own profile's balance opens it with the server's balance. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * Replaced before every test, so no coins, config or subscriptions carry over between tests.
     */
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
    fun theBalanceOpensTheWalletAndShowsTheServersBalance() {
        // 120 coins are added before the log-in, and the amount text must show the same number.
        val profile = openOwnProfile { server.backend.addCoins(PHONE, 120) }
        val coins = { balance(profile)?.findViewById<TextView>(R.id.drugle_amount_text)?.text?.toString() }
        idleUntil { coins() == "120" }
        assertEquals("120", coins())
        balance(profile)!!.findViewById<View>(R.id.drugle_btn).performClick()
        // Read right after the click, with no idling, and it must be the wallet.
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, started.component!!.className)
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, started).setup().get()
        idleUntil { false }
        ScreenPrinter.print("wallet", wallet)
        // no store answers: the Play store is not there, the card and Qiwi services are not configured
        assertEquals(0, wallet.findViewById<TabLayout>(R.id.tabs_layout).tabCount)
        // a payment that the server confirms shows in the balance
        server.creditCoins(PHONE, 30)
        // 120 plus the 30 credited gives 150, so the text matches only after the credit has
        // reached the client.
        idleUntil { coins() == "150" }
        assertEquals("150", coins())
    }

    @Test
    fun exchangesWithdrawalForDiamondsInTheWallet() {
        // Holds 5,000,000, which shows as 5 units. One exchange spends 2 units at 2 diamonds a
        // unit, so diamonds show 4 and the withdrawal shows 5 − 2 = 3.
        val (profile, option) = openDiamondsExchange(5_000_000)
        option.findViewById<View>(R.id.cost_btn).performClick()
        idleUntil { amount(profile, R.id.diamond_amount_text) == "4" }
        ScreenPrinter.print("profile after the exchange", profile)
        assertEquals("exchange_success", ShadowToast.getTextOfLatestToast())
        assertEquals("4", amount(profile, R.id.diamond_amount_text))
        assertEquals("3", amount(profile, R.id.withdrawal_amount_text))
    }

    @Test
    fun theServerRefusesToExchangeTheSameWithdrawalTwice() {
        // 2,000,000 is exactly the two units one exchange spends, so the first click succeeds and
        // the second finds too little.
        val (profile, option) = openDiamondsExchange(2_000_000)
        option.findViewById<View>(R.id.cost_btn).performClick()
        option.findViewById<View>(R.id.cost_btn).performClick()
        // Two toasts, one per click, and the latest is the refusal of the second.
        idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("exchange_fail_not_enough_money", ShadowToast.getTextOfLatestToast())
        // 4 diamonds, so only the first exchange was credited.
        assertEquals("4", amount(profile, R.id.diamond_amount_text))
    }

    @Test
    fun requestsTheWithdrawalFromTheExchangeScreen() {
        val (profile, exchange) = openWithdrawal(5_000_000)
        // A lambda, so the button is looked up again after the screen changes.
        val button = { exchange.findViewById<View>(R.id.continue_button) }
        button().performClick()
        idleUntil { exchange.findViewById<TextView>(R.id.reward_info).text == "withdrawal_exchange_cash_ok" }
        ScreenPrinter.print("withdrawal requested", exchange)
        assertEquals("withdrawal_exchange_cash_ok", exchange.findViewById<TextView>(R.id.reward_info).text.toString())
        // the server holds the withdrawal until it is paid: the button is off and says so
        idleUntil { exchange.findViewById<View>(R.id.reward_in_progress_info).isShown }
        assertFalse(button().isEnabled)
        // The request holds the whole amount, so the shown withdrawal drops to 0.
        assertEquals("0", amount(profile, R.id.withdrawal_amount_text))
    }

    @Test
    fun theServerRefusesAWithdrawalOfNothing() {
        // With nothing held, openWithdrawal has still waited for the button to turn on, so the
        // click reaches the server, and its refusal shows as the error text.
        val (_, exchange) = openWithdrawal(0)
        exchange.findViewById<View>(R.id.continue_button).performClick()
        idleUntil { exchange.findViewById<TextView>(R.id.reward_info).text == "withdrawal_exchange_cash_error" }
        assertEquals("withdrawal_exchange_cash_error", exchange.findViewById<TextView>(R.id.reward_info).text.toString())
    }

    @Test
    fun buysThePaidAccountTheServerAsksFor() {
        // 100 coins against the 60-coin offer that openPaidAccount requests.
        val paidAccount = openPaidAccount(coins = 100)
        paidAccount.findViewById<View>(R.id.btn_subscribe).performClick()
        idleUntil { paidAccount.isFinishing }
        assertTrue(paidAccount.isFinishing)
        assertEquals("bl_success_purchase", ShadowToast.getTextOfLatestToast())
        assertEquals(30L, server.backend.getSubscription(PHONE, 1))
        // 100 − 60 leaves 40 coins in the client's balance repository.
        assertEquals(40L, Components.getBalanceRepository()!!.getBalance().coins)
    }

    @Test
    fun aPaidAccountBeyondTheCoinsOpensTheWallet() {
        // 50 coins fall short of the 60 asked, so subscribing starts BillingActivity instead of
        // buying.
        val paidAccount = openPaidAccount(coins = 50)
        paidAccount.findViewById<View>(R.id.btn_subscribe).performClick()
        val started = shadowOf(paidAccount).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, started.component!!.className)
        // null means no subscription of type 1 was recorded.
        assertNull(server.backend.getSubscription(PHONE, 1))
    }

    @Test
    fun buysTheProfileAdWrittenOnTheOwnProfile() {
        val ad = openProfileAd(coins = 100)
        // The first click leaves the ad's text for its price list. The second click, once an
        // option shows, buys.
        ad.findViewById<View>(R.id.btn_ok).performClick()
        // the ad's price list comes from the server (263): a day for 40 coins
        val option = { ad.findViewById<RecyclerView>(R.id.recycler)?.getChildAt(0) }
        idleUntil { option() != null }
        ScreenPrinter.print("profile ad purchase", ad)
        ad.findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "profile_ad_success_purchase" }
        assertTrue(ad.isFinishing)
        assertEquals("profile_ad_success_purchase", ShadowToast.getTextOfLatestToast())
        assertEquals("my ad", server.backend.getProfileAd(PHONE))
        // adTtl is compared with the wall clock, so the bought ad must end in the future.
        assertTrue(Components.getCurrentUser()!!.adTtl > System.currentTimeMillis())
        // 100 − 40 leaves 60 coins.
        assertEquals(60L, Components.getBalanceRepository()!!.getBalance().coins)
    }

    /** The phone written on the profile ad screen, not the account's, becomes the ad's phone once the ad is bought. */
    @Test
    fun theProfileAdKeepsThePhoneWrittenOnItsScreen() {
        val ad = openProfileAd(coins = 100)
        // Row 1 of area_fields is the phone field. Row 0, used in openProfileAd, holds the text.
        ad.findViewById<ViewGroup>(R.id.area_fields).getChildAt(1).findViewById<View>(R.id.layout_root).performClick()
        // A lambda over the fragment found by its tag, so it resolves only once the dialog and its
        // window exist.
        val sheet = { (ad.supportFragmentManager.findFragmentByTag("editAdPhoneDialog") as? DialogFragment)?.dialog?.window?.decorView }
        idleUntil { sheet()?.findViewById<View>(R.id.input) != null }
        sheet()!!.findViewById<TextView>(R.id.input).text = "79005554433"
        sheet()!!.findViewById<View>(R.id.btn_main_action).performClick()
        ad.findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { ad.findViewById<RecyclerView>(R.id.recycler)?.getChildAt(0) != null }
        ad.findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { ad.isFinishing }
        // The typed number, not the account's PHONE, is stored as the current user's ad phone.
        assertEquals("79005554433", Components.getCurrentUser()!!.adPhone)
    }

    @Test
    fun aProfileAdBeyondTheCoinsOpensTheWallet() {
        // 10 coins is below the 40-coin option.
        val ad = openProfileAd(coins = 10)
        ad.findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { ad.findViewById<RecyclerView>(R.id.recycler)?.getChildAt(0) != null }
        ad.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(BillingActivity::class.java.name, shadowOf(ad).nextStartedActivity.component!!.className)
        // Type 4 matches the options set in openProfileAd, and null means nothing was bought.
        assertNull(server.backend.getSubscription(PHONE, 4))
    }

    /**
     * The own profile's ad opens the profile ad screen on its text, written in its sheet; returns
     * that screen, whose button now goes to the purchase.
     */
    private fun openProfileAd(coins: Long): ProfileAdActivity {
        // Options for type 4, the 40-coin price the balance checks subtract.
        server.backend.setSubscriptionOptions(4, 1L, 40L)
        // adTextMaxLength leaves room for the five characters of "my ad".
        server.backend.setConfig("profile", """{"adTextMaxLength":100}""")
        val profile = openOwnProfile { server.backend.addCoins(PHONE, coins) }
        // The ad block shows only after the profile has loaded it.
        idleUntil { profile.findViewById<View>(R.id.ad)?.isShown == true }
        profile.findViewById<View>(R.id.ad).findViewById<View>(R.id.root).performClick()
        // peek leaves the intent queued for nextStartedActivity on the next line.
        idleUntil { shadowOf(profile).peekNextStartedActivity() != null }
        val ad = Robolectric.buildActivity(ProfileAdActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // One idle pass, so the screen's fields are laid out before row 0 is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ad.findViewById<ViewGroup>(R.id.area_fields).getChildAt(0).findViewById<View>(R.id.layout_root).performClick()
        val sheet = { (ad.supportFragmentManager.findFragmentByTag("editAdTextDialog") as? DialogFragment)?.dialog?.window?.decorView }
        idleUntil { sheet()?.findViewById<View>(R.id.input) != null }
        sheet()!!.findViewById<TextView>(R.id.input).text = "my ad"
        sheet()!!.findViewById<View>(R.id.btn_main_action).performClick()
        // Waits until the written text appears anywhere on the screen, that is, until the sheet's
        // action has applied it.
        idleUntil { "my ad" in texts(ad.window.decorView) }
        ScreenPrinter.print("profile ad", ad)
        return ad
    }

    /**
     * After the log-in the server asks for a paid account (263: 30 days for 60 coins), which the
     * main screen opens; returns the paid account screen with its offer.
     */
    private fun openPaidAccount(coins: Long): PaidAccountActivity {
        // Coins are added within the log-in's lambda, so the balance is in place before the offer
        // arrives.
        logIn(server) { server.backend.addCoins(PHONE, coins) }
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // Requested from the server's side once the main screen is up, and the screen answers by
        // starting PaidAccountActivity.
        server.requestSubscription(PHONE, 1, 30L, 60L)
        var started: Intent? = null
        // Each poll takes the next started intent, and takeIf drops any that is not the paid
        // account screen.
        idleUntil { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PaidAccountActivity::class.java.name }?.also { started = it } != null }
        assertEquals(PaidAccountActivity::class.java.name, started?.component?.className)
        val paidAccount = Robolectric.buildActivity(PaidAccountActivity::class.java, started).setup().get()
        // Waits for the offer list to fill before the subscribe button is used.
        idleUntil { (paidAccount.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        ScreenPrinter.print("paid account", paidAccount)
        return paidAccount
    }

    /**
     * With the withdrawal on (the server's currency for the user's country, its reward on, the
     * account's capability), the profile's withdrawal opens the exchange screen on its withdrawal
     * page, whose button is on. Returns the profile and that screen.
     */
    private fun openWithdrawal(withdrawal: Long): Pair<MyProfileActivity, ExchangeActivity> {
        server.backend.setConfig("currency", """{"diamondsRegions":{},"currencies":{"RU":{"name":"ruble","code":"RUB","iso":643,"rate":1.0}}}""")
        server.backend.setConfig("exchange.currency", """{"enable":true,"coinsLimits":[],"diamondsLimits":[],"minWithdrawal":1,"rewardEnabled":true}""")
        // Both backend calls run in the lambda that openOwnProfile hands to logIn, so the account
        // holds the amount and the capability when the profile loads.
        val profile = openOwnProfile {
            server.backend.addCurrency(PHONE, 3, withdrawal)
            server.backend.addCapability(PHONE, 15)
        }
        idleUntil { balance(profile)?.findViewById<View>(R.id.withdrawal_btn)?.isShown == true }
        balance(profile)!!.findViewById<View>(R.id.withdrawal_btn).performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(ExchangeActivity::class.java.name, started.component!!.className)
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, started).setup().get()
        // The continue button is on before returning, which the zero-withdrawal test relies on.
        idleUntil { exchange.findViewById<View>(R.id.continue_button)?.isEnabled == true }
        ScreenPrinter.print("withdrawal", exchange)
        return profile to exchange
    }

    /**
     * With diamonds and the exchange on in the server's config, the profile's diamonds open the
     * diamonds wallet, whose exchange tab offers 2 units of the user's withdrawal for diamonds at
     * the server's rate (2 a unit). Returns the profile and the offer's row.
     */
    private fun openDiamondsExchange(withdrawal: Long): Pair<MyProfileActivity, View> {
        server.backend.setConfig("currency", """{"diamondsRegions":{"enabled":true,"except":[]},"currencies":{}}""")
        server.backend.setConfig("exchange.currency", """{"enable":true,"coinsLimits":[1],"diamondsLimits":[2],"minWithdrawal":1,"rewardEnabled":false}""")
        server.backend.setConfig("show.exchange.login.count", "0")
        server.backend.setExchangeRate(3, 2, 2_000_000)
        val profile = openOwnProfile { server.backend.addCurrency(PHONE, 3, withdrawal) }
        idleUntil { balance(profile)?.findViewById<View>(R.id.diamonds_btn)?.isShown == true }
        balance(profile)!!.findViewById<View>(R.id.diamonds_btn).performClick()
        // Built from the intent the diamonds button started, with no wait in between.
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val option = { wallet.findViewById<RecyclerView>(R.id.exchange_list)?.getChildAt(0) }
        idleUntil { option() != null }
        ScreenPrinter.print("diamonds wallet", wallet)
        // The cost shows 2, the units one exchange spends.
        assertEquals("2", option()!!.findViewById<TextView>(R.id.cost_btn_text).text.toString())
        return profile to option()!!
    }

    /**
     * The !! throws when no BalanceViewFragment view is found.
     */
    private fun amount(profile: MyProfileActivity, id: Int) = balance(profile)!!.findViewById<TextView>(id).text.toString()

    /**
     * Opens the own profile the way the drawer header does: it waits for the header's view model,
     * asks it to show the user's profile, builds MyProfileActivity from the started intent and
     * waits until "nick" appears among its texts.
     */
    private fun openOwnProfile(beforeLogIn: () -> Unit): MyProfileActivity {
        logIn(server, beforeLogIn)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // A lambda, so each poll searches the fragment tree again until the header is added.
        val header = { fragments(main).filterIsInstance<DrawerHeaderFragment>().firstOrNull() }
        idleUntil { header()?.isViewModelInitialized == true }
        header()!!.viewModel.showUserProfile(main)
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { texts(profile.window.decorView).contains("nick") }
        return profile
    }

    /**
     * Searches the whole fragment tree, so a balance nested in a child fragment is found. It gives
     * null until the fragment is added.
     */
    private fun balance(profile: MyProfileActivity) = fragments(profile).filterIsInstance<BalanceViewFragment>().firstOrNull()?.view

    /**
     * Depth-first with each parent before its children: for fragments A, with child B, and C, the
     * list is A, B, C.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    /**
     * Collects the text of every TextView under the view, depth-first. Groups contribute only
     * their children's texts, and leaves that are not text views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
