/*
 * Shows the wallet screen by hosting a single BillingFragment, built from the Intent extras that
 * the companion's start() writes. In onCreate, dependencies are injected from the user UI
 * component before super.onCreate runs; with no such component the activity sends the user to the
 * launcher and stops. The currencyId read from the Intent drives three things: whether leaving the
 * wallet opens an offerwall or is tracked, which screenshot lock onStart applies, and what the
 * fragment shows. The back button and the toolbar home button both go through shouldCloseWallet,
 * which may keep the screen open.
 */
package drug.vokrug.activity.billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InternalCurrency
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.LeaveWalletAction
import drug.vokrug.billing.PaidService
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.screenshotlock.IScreenshotLocker
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.applyStatusBarIconsTint
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BillingActivity : UpdateableActivity() {

    /**
     * These lateinit fields are set only when onCreate finds a user UI component; in the
     * no-session path they stay unset.
     */
    @Inject
    lateinit var billingUseCase: IBillingUseCases
    @Inject
    lateinit var offerwallUseCases: IOfferwallUseCases
    @Inject
    lateinit var offerwallNavigator: IronSourceOfferwallNavigator
    @Inject
    lateinit var screenshotLocker: IScreenshotLocker

    /**
     * Holds a DvCurrency code and stays UNKNOWN until onCreate reads it; UNKNOWN makes
     * shouldCloseWallet close at once and makes onStart apply no lock.
     */
    private var currencyId: Long = DvCurrency.UNKNOWN.code
    /**
     * Comes from the Intent extra, which defaults to true; false makes freeChargeOptions empty
     * whatever the config says.
     */
    private var freeChargeEnable = true
    /**
     * Parsed from the BILLING_FREE_CHARGE config when the instance is built; a null value yields
     * no free-charge options.
     */
    private val billingFreeChargeConfig: BillingFreeChargeConfig? =
            Config.BILLING_FREE_CHARGE.objectFromJson(BillingFreeChargeConfig::class.java)

    /**
     * Recomputed on every read: empty with no current user, a null or disabled config, or
     * freeChargeEnable off; otherwise the options that isFreeChargeOption accepts.
     */
    private val freeChargeOptions: List<BillingFreeChargeConfig.Option>
        get() {
            val currentUser = Components.getCurrentUserNullable() ?: return emptyList()
            return billingFreeChargeConfig
                    ?.takeIf { it.enable && freeChargeEnable }
                    ?.options
                    ?.filter { isFreeChargeOption(it, currentUser) }
                    ?: emptyList()
        }

    /**
     * Read from the Intent on each access; null when start() was given no service.
     */
    private val paidService: PaidService?
        get() = intent.getSerializableExtra(SERVICE_EXTRA) as PaidService?

    private fun isFreeChargeOption(option: BillingFreeChargeConfig.Option, currentUser: CurrentUserInfo): Boolean {
        // All three checks must pass; for example an option with loginCount 5 accepts a user with
        // exactly 5 logins. With exactlyPoor set, only payerType 0 passes; with it unset, any
        // payer passes. menuUseCase is not consulted.
        val isLoginCountMoreThan = currentUser.loginCount >= option.loginCount
        val isExactlyPoor = !option.exactlyPoor || currentUser.payerType == 0L
        val isPaymentRejectUseCaseEnable = option.paymentRejectUseCase.enable
        return isLoginCountMoreThan && isExactlyPoor && isPaymentRejectUseCaseEnable
    }

    private fun setupActionBar() {
        findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            toolbar.setBackgroundColor(getAttrColor(R.attr.themeElevation04dp))
            toolbar.setTitleTextColor(getAttrColor(R.attr.themeLabelsPrimary))
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left_themed)
            window.statusBarColor = getAttrColor(R.attr.themeSeparatorNonOpaque)
            window.applyStatusBarIconsTint(true)

            // The toolbar must be set as the support action bar before supportActionBar is read,
            // or that read returns null and the title is never set.
            setSupportActionBar(toolbar)
            val title = L10n.localize("billing_caption")
            supportActionBar?.let { actionBar ->
                actionBar.title = title
                actionBar.setHomeButtonEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayUseLogoEnabled(false)
            }
        }
    }

    /**
     * Returns false only when an offerwall is shown in place of closing. If the currency code
     * cannot be parsed, the IllegalArgumentException is logged, no leave is tracked, and the
     * wallet still closes.
     */
    private fun shouldCloseWallet(): Boolean {
        try {
            if (currencyId == DvCurrency.UNKNOWN.code) {
                return true
            }

            val internalCurrency = InternalCurrency.parseLong(currencyId)
            // Only the COINS currency can divert the exit to the offerwall, and only while the
            // offerwall state asks for it; every other currency falls through to trackLeaveWallet.
            if (internalCurrency == InternalCurrency.COINS && offerwallUseCases.getCurrentState().showOfferwallOnExit) {
                offerwallNavigator.showOfferwallOnBillingExit(this)
                return false
            }

            val leaveAction = LeaveWalletAction(internalCurrency, paidService)
            billingUseCase.trackLeaveWallet(leaveAction)
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        }
        return true
    }

    override fun onBackPressed() {
        if (shouldCloseWallet()) {
            super.onBackPressed()
        }
    }

    /**
     * Injection has to run before super.onCreate so that restored fragments find their
     * dependencies. Without a session, super.onCreate gets null, so no saved state is restored,
     * and result stays null, which ends onCreate before any layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val result = Components.getUserUiComponent()?.let { component ->
            component.inject(this)
            super.onCreate(savedInstanceState)
            true
        } ?: kotlin.run {
            // No user session: leave the screen and go back to the launcher
            try {
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            null
        }
        result ?: return

        setContentView(R.layout.activity_billing)
        setupActionBar()
        // Read on every creation, whereas the remaining extras below are read only on first
        // creation.
        freeChargeEnable = intent.getBooleanExtra(FREE_CHARGE_ENABLE_EXTRA, true)
        // After a recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation, which avoids duplicates.
        if (savedInstanceState == null) {
            val preferredServiceName = intent.getStringExtra(PREFERRED_SERVICE_NAME)
            val checkLoginCount = intent.getBooleanExtra(CHECK_LOGIN_COUNT_EXTRA, true)
            val source = intent.getStringExtra(SOURCE_EXTRA)
            currencyId = intent.getLongExtra(CURRENCY_ID_EXTRA, DvCurrency.UNKNOWN.code)
            val startFragment = intent.getStringExtra(START_FRAGMENT_EXTRA) ?: ""
            // start() adds PREFERRED_SERVICE_NAME only when that name is non-null, so the extra's
            // presence selects between the two getFragment overloads.
            val fragment = if (!intent.hasExtra(PREFERRED_SERVICE_NAME)) {
                val paidService = paidService
                // The absent-extra defaults are -1 for the image and 0 for the executor; 0 is also
                // what start() writes when no executor was registered.
                val imageId = intent.getLongExtra(IMAGE_ID_EXTRA, -1)
                val executorUnique = intent.getLongExtra(EXECUTOR_EXTRA, 0)
                BillingFragment.getFragment(
                        paidService, imageId, executorUnique, checkLoginCount,
                        source ?: "", currencyId, startFragment)
            } else {
                BillingFragment.getFragment(
                        preferredServiceName ?: "",
                        checkLoginCount,
                        source ?: "",
                        currencyId,
                        startFragment)
            }
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, "BillingFragment")
                    .commit()
        }
    }

    override fun onCreateLocalizedOptionsMenu(menu: Menu?): Boolean {
        // The FAQ menu is inflated only when a FAQ link is configured; otherwise the menu stays
        // empty and the free_coins lookup below finds nothing.
        if (!TextUtils.isEmpty(Config.FAQ_LINK.string)) {
            menuInflater.inflate(R.menu.billing, menu)
        }
        if (freeChargeOptions.isEmpty()) {
            menu?.findItem(R.id.free_coins)?.isVisible = false
        }
        return super.onCreateLocalizedOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home or title taps finish the activity only when shouldCloseWallet agrees; the event
            // is consumed either way.
            android.R.id.title, android.R.id.home -> {
                if (shouldCloseWallet()) {
                    finish()
                }
                return true
            }
            R.id.free_coins -> {
                InviteActivity.start(true, this, true, "wallet.free_coins")
                return true
            }
            R.id.menu_faq -> {
                Statistics.trackAction("user.action", "faq.billing")
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(Config.FAQ_LINK.string))
                startActivity(i)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to whichever fragment occupies android.R.id.content, if there is
        // one.
        supportFragmentManager.findFragmentById(android.R.id.content)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Only the diamond and purchased-coin stores get a screenshot lock; any other code,
        // UNKNOWN included, leaves the screen unlocked.
        val placement = when (currencyId) {
            DvCurrency.DIAMOND.code -> ScreenshotLockPlacement.DIAMONDS_STORE
            DvCurrency.COIN_PURCHASED.code -> ScreenshotLockPlacement.COINS_STORE
            else -> null
        }
        placement?.also { screenshotLocker.trackActivityLock(it, this) }
    }

    companion object {

        /**
         * These keys carry data from start() to onCreate; because they are private, start() is the
         * only way to fill them.
         */
        private const val START_FRAGMENT_EXTRA = "drug.vokrug.activity.billing.START_FRAGMENT_EXTRA"
        private const val CURRENCY_ID_EXTRA = "drug.vokrug.activity.billing.CURRENCY_ID_EXTRA"
        private const val SOURCE_EXTRA = "drug.vokrug.activity.billing.SOURCE_EXTRA"

        private const val SERVICE_EXTRA = "drug.vokrug.activity.billing.SERVICE_EXTRA"
        private const val IMAGE_ID_EXTRA = "drug.vokrug.activity.billing.IMAGE_ID_EXTRA"
        private const val FREE_CHARGE_ENABLE_EXTRA = "drug.vokrug.activity.billing.FREE_CHARGE_ENABLE_EXTRA"

        private const val PREFERRED_SERVICE_NAME = "drug.vokrug.activity.billing.PREFERRED_SERVICE_NAME"
        private const val CHECK_LOGIN_COUNT_EXTRA = "drug.vokrug.activity.billing.CHECK_LOGIN_COUNT_EXTRA"

        private const val EXECUTOR_EXTRA = "drug.vokrug.activity.billing.EXECUTOR_EXTRA"

        const val RESULT_EXTRA_UNIQUE = "drug.vokrug.activity.billing.RESULT_EXTRA_UNIQUE"

        /**
         * Passed to startActivityForResult by start(), so callers can match the result to this
         * screen.
         */
        const val REQUEST_CODE = 1934

        @JvmStatic
        @JvmOverloads
        fun start(context: Context,
                  service: PaidService?, imageId: Long?,
                  freeChargeOnReject: Boolean,
                  checkLoginCount: Boolean,
                  purchaseExecutor: IPurchaseExecutor?,
                  @UnifyStatistics.PaymentServiceType preferredPaymentServiceName: String?,
                  @UnifyStatistics.ShowWalletSourcesSource source: String,
                  currency: DvCurrency = DvCurrency.COIN_PURCHASED,
                  startFragment: String = "") {
            // The executor is registered with the billing use cases, and the id that comes back
            // travels as EXECUTOR_EXTRA; with no executor, or with no billing use cases, the id is
            // 0.
            val executorUnique = purchaseExecutor?.let {
                Components.getBillingUseCases()?.addPurchaseExecutor(it)
            } ?: 0L

            val intent = Intent(context, BillingActivity::class.java).apply {
                putExtra(SERVICE_EXTRA, service)
                putExtra(IMAGE_ID_EXTRA, imageId)
                putExtra(FREE_CHARGE_ENABLE_EXTRA, freeChargeOnReject)
                putExtra(CHECK_LOGIN_COUNT_EXTRA, checkLoginCount)
                putExtra(EXECUTOR_EXTRA, executorUnique)
                preferredPaymentServiceName?.let { putExtra(PREFERRED_SERVICE_NAME, it) }
                putExtra(SOURCE_EXTRA, source)
                putExtra(CURRENCY_ID_EXTRA, currency.code)
                putExtra(START_FRAGMENT_EXTRA, startFragment)
            }
            when (context) {
                is FragmentActivity -> context.startActivityForResult(intent, REQUEST_CODE)
                is Fragment -> context.startActivityForResult(intent, REQUEST_CODE)
                else -> throw Exception("Context must be FragmentActivity or Fragment")
            }
        }
    }
}
