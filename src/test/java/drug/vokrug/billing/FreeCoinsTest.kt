/*
 * Robolectric tests that drive the wallet's free-coins tab against a StubServer that is started
 * before each test and stopped after it. openWallet logs in, builds the main activity, asks the
 * billing navigator for the wallet, catches the started BillingActivity intent and builds it, then
 * selects the last tab. openWalletWithBonusCoins first sets the server config and, after the
 * log-in, adds the rewarded action and waits until the use cases report it available. Each test
 * finds its fragment through fragments, which flattens nested child fragment managers, and polls
 * views with idleUntil before asserting on the shown string keys.
 */
package drug.vokrug.billing

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.lannetia.ads.presentation.RewardedActionLoadingFragment
import com.lannetia.billing.free.presentation.FreePaymentBillingFragment
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallet's free coins: rewarded ads, which no ad network fills, and the offerwall, which has no offers. */
@RunWith(RobolectricTestRunner::class)
class FreeCoinsTest {
    /**
     * Assigned anew in setUp for every test, so no server state carries from one test to the next.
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
    fun aRewardedAdThatNoNetworkFillsShowsItsError() {
        // With 3 ads available the free tab offers an ad to watch, so the header shows the
        // watch-for-a-gift title and the ads button.
        val wallet = openWalletWithBonusCoins(availableAds = 3)
        val free = fragments(wallet).filterIsInstance<FreePaymentBillingFragment>().single().requireView()
        // The header text fills in asynchronously, so waiting for it to be non-empty keeps the
        // assertion off the initial empty text.
        idleUntil { free.findViewById<TextView>(R.id.header_text).text.isNotEmpty() }
        assertEquals("gift_for_watching_ad_title", free.findViewById<TextView>(R.id.header_text).text.toString())
        free.findViewById<View>(R.id.ads_button).performClick()
        // The loading fragment is looked up by tag on every call because it only exists after the
        // click and goes away after the close, so the lambda returns null before and after.
        val loading = { wallet.supportFragmentManager.findFragmentByTag(RewardedActionLoadingFragment.TAG)?.view }
        // No ad network fills the ad, so the loading fragment ends in its error state rather than
        // showing an ad.
        idleUntil { loading()?.findViewById<View>(R.id.error_wrapper)?.visibility == View.VISIBLE }
        assertEquals("rewarded_action_loading_error_title", loading()!!.findViewById<TextView>(R.id.title).text.toString())
        loading()!!.findViewById<View>(R.id.close_button).performClick()
        // The close removes the fragment asynchronously; waiting for the lookup to return null
        // covers that.
        idleUntil { loading() == null }
        assertEquals(null, loading())
    }

    /** A load that starts after the error shows the loader without the error. */
    @Test
    fun aLoadAfterTheErrorHidesTheError() {
        val wallet = openWalletWithBonusCoins(availableAds = 3)
        val free = fragments(wallet).filterIsInstance<FreePaymentBillingFragment>().single().requireView()
        idleUntil { free.findViewById<TextView>(R.id.header_text).text.isNotEmpty() }
        free.findViewById<View>(R.id.ads_button).performClick()
        val loading = { wallet.supportFragmentManager.findFragmentByTag(RewardedActionLoadingFragment.TAG)?.view }
        idleUntil { loading()?.findViewById<View>(R.id.error_wrapper)?.visibility == View.VISIBLE }
        // The status is set directly through the use cases, so the loading fragment that is
        // already open moves from its error state back to loading without another click.
        Components.getRewardedActionUseCases()!!.setRewardedActionStatus(RewardedActionStatus.LOADING)
        idleUntil { loading()!!.findViewById<View>(R.id.loader_wrapper).visibility == View.VISIBLE }
        // The error must be GONE rather than just covered by the loader.
        assertEquals(View.GONE, loading()!!.findViewById<View>(R.id.error_wrapper).visibility)
    }

    @Test
    fun withNoAdsLeftTheFreeTabSaysTheCoinsAreCredited() {
        // With 0 ads left the tab shows the credited text in title_stub instead of the ad offer.
        val wallet = openWalletWithBonusCoins(availableAds = 0)
        val free = fragments(wallet).filterIsInstance<FreePaymentBillingFragment>().single().requireView()
        idleUntil { free.findViewById<TextView>(R.id.title_stub).text.isNotEmpty() }
        assertEquals("bonus_coins_successfully_credited_title", free.findViewById<TextView>(R.id.title_stub).text.toString())
        // isShown is also false when a parent is hidden, so this passes whether the button or its
        // container is hidden.
        assertFalse(free.findViewById<View>(R.id.ads_button).isShown)
    }

    @Test
    fun theOfferwallHasNoOffers() {
        // The A/B test is added for PHONE in beforeLogIn, so it is already in place when the
        // log-in runs.
        val wallet = openWallet(beforeLogIn = { server.backend.addAbTest(PHONE, 32) })
        assertNoOffers(wallet)
    }

    @Test
    fun withoutCasinoQuestsTheWalletOpensTheOfferwall() {
        // Only the A/B test number differs from the test above; the assertions are the same.
        val wallet = openWallet(beforeLogIn = { server.backend.addAbTest(PHONE, 242) })
        assertNoOffers(wallet)
    }

    private fun assertNoOffers(wallet: BillingActivity) {
        // firstOrNull returns null while the offerwall fragment is not yet attached, and the
        // lambda looks the fragment up again on each poll.
        val offerwall = { fragments(wallet).filterIsInstance<IronSourceOfferwallFragment>().firstOrNull()?.view }
        // The wait is on the exact text, because the stub can hold other text before the offerwall
        // settles.
        idleUntil { offerwall()?.findViewById<TextView>(R.id.description_stub)?.text?.toString() == "offerwall_not_ready" }
        ScreenPrinter.print("offerwall", wallet)
        assertEquals("offerwall_not_ready", offerwall()!!.findViewById<TextView>(R.id.description_stub).text.toString())
        assertFalse(offerwall()!!.findViewById<View>(R.id.button).isEnabled)
    }

    /** The server's config turns bonus coins on, and after the log-in the server gives 10 coins for 3 rewarded ads. */
    private fun openWalletWithBonusCoins(availableAds: Long): BillingActivity {
        // The config is set before openWallet, so the client already has it when it logs in.
        server.backend.setConfig("rewarded.action.ab.test", """{"enabled":false,"default":{"bonusCoinsEnabled":true}}""")
        // The rewarded action is added in afterLogIn, which openWallet runs after the main
        // activity is set up and before the wallet opens. The wait on
        // checkRewardedActionAvailability lets the wallet find the ads once it is built.
        return openWallet(afterLogIn = {
            val rewarded = Components.getRewardedActionUseCases()!!
            server.addRewardedAction(PHONE, PaidServiceTypes.BONUS_COINS.code, availableAds, 10, 3)
            idleUntil { rewarded.checkRewardedActionAvailability(PaidServiceTypes.BONUS_COINS) }
        })
    }

    /** The main screen opens the wallet through the billing navigator; its last tab, the free coins', is chosen. */
    private fun openWallet(beforeLogIn: () -> Unit = {}, afterLogIn: () -> Unit = {}): BillingActivity {
        logIn(server, beforeLogIn)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        afterLogIn()
        Components.getBillingNavigator()!!.showWallet(main, "menu", DvCurrency.COIN_PURCHASED)
        // Started intents are pulled from the main activity's shadow until one targets
        // BillingActivity, and any others are skipped. When nextStartedActivity returns null the
        // sequence ends, and first throws if no wallet intent was found.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == BillingActivity::class.java.name }
        // Building the activity from the captured intent passes it whatever extras the navigator
        // put in.
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, started).setup().get()
        val tabs = wallet.findViewById<TabLayout>(R.id.tabs_layout)
        // The tabs are added asynchronously, and tabCount - 1 is only a valid index once at least
        // one tab exists.
        idleUntil { tabs.tabCount > 0 }
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        idleUntil { true }
        ScreenPrinter.print("wallet", wallet)
        return wallet
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        // The walk is depth-first and puts each fragment before its children. For example,
        // fragment A with child B, next to fragment C, gives [A, B, C].
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }
}
