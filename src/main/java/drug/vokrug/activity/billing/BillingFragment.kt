/*
 * Builds a wallet screen whose tabs are a ViewPager of payment fragments. The tabs are one
 * fragment per payment service that can sell the requested currency or paid service, followed by
 * optional offerwall, exchange and free-coins pages. Every setting comes from the arguments bundle
 * written by the two companion factories and is read back through getters. onViewCreated fills the
 * parallel tabNames and fragments lists, picks the starting page and reports a wallet-show
 * statistic. Page changes hide the keyboard, notify IPaymentView pages and log a tap statistic.
 */
package drug.vokrug.activity.billing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.lannetia.billing.free.presentation.FreePaymentBillingFragment
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.presentation.OfferwallContainerFragment
import kotlin.reflect.safeCast
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.exchange.presentation.ExchangeListFragment
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.ICasinoQuestsUseCases
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.WalletOpenReason
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.currency.DvCurrency
import drug.vokrug.currency.toStatCurrencyType
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentBillingBinding
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.Utils
import drug.vokrug.utils.payments.QiwiPaymentService
import drug.vokrug.utils.payments.YandexKassaPaymentService
import drug.vokrug.utils.payments.impl.Billing
import drug.vokrug.utils.payments.impl.SmsGooglePaymentService
import drug.vokrug.widget.SimpleFragmentPagerAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BillingFragment : BaseCleanFragment<CleanView, BillingFragmentPresenter>() {

    /**
     * Set in onCreate from Components rather than by injection, so these stay null until onCreate
     * has run.
     */
    private var preferences: PreferencesComponent? = null
    private var currentUser: CurrentUserInfo? = null
    private var billing: Billing? = null
    private var billingUseCases: IBillingUseCases? = null

    private var tabsAdapter: SimpleFragmentPagerAdapter? = null
    /**
     * Kept index-aligned with the tabNames list built in onViewCreated; position N in the pager is
     * fragments[N].
     */
    internal val fragments: ArrayList<Fragment> = ArrayList()

    @Inject
    lateinit var offerwallUseCases: IOfferwallUseCases

    @Inject
    lateinit var casinoQuestsUseCases: ICasinoQuestsUseCases

    private var binding: FragmentBillingBinding? = null

    /**
     * Serialises only the service names as a JSON array, e.g. services named a and b give
     * ["a","b"], for the wallet-show statistic.
     */
    private fun buildStatServicesNames(services: List<IPaymentService>): String {
        val servicesName = services.map {
            it.name
        }
        return Gson().toJson(servicesName)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit offerwall and casino use cases
        // exist before onViewCreated reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Defaults to true both when the key is missing and when there are no arguments at all.
     */
    private val checkLoginCount: Boolean
        get() = arguments?.getBoolean(ARGUMENT_CHECK_LOGIN_COUNT, true) ?: true

    /**
     * A non-empty preferredServiceName argument overrides the stored preference. Either value
     * matches a service by its class name or its name. With no match, it falls back to the last
     * index under RTL and 0 otherwise. For example, with [A,B,C] reversed to [C,B,A] and nothing
     * preferred, RTL gives index 2.
     */
    private fun getDefaultPosition(services: List<IPaymentService>): Int {
        val defaultService = if (preferredServiceName.isEmpty()) {
            preferences?.preferredPaymentService?.get() ?: ""
        } else {
            preferredServiceName
        }
        if (defaultService.isNotEmpty()) {
            services.forEachIndexed { i, service ->
                if (service.javaClass.name == defaultService || service.name == defaultService) {
                    return i
                }
            }
        }
        return if (Utils.isRTL()) services.size - 1 else 0
    }

    /**
     * Falls back to the purchased-coin currency code when the key or bundle is missing.
     */
    internal val dvCurrencyId: Long
        get() = arguments?.getLong(ARGUMENT_CURRENCY_ID, DvCurrency.COIN_PURCHASED.code)
                ?: DvCurrency.COIN_PURCHASED.code

    private val executorUnique: Long
        get() = arguments?.getLong(ARGUMENT_EXECUTOR_UNIQUE, 0) ?: 0

    private val imageId: Long
        get() = arguments?.getLong(ARGUMENT_IMAGE_ID, 0) ?: 0

    private val openSource: String
        get() = arguments?.getString(ARGUMENT_SOURCE, "") ?: ""

    /**
     * Null when the wallet is opened for a plain charge; onViewCreated then checks wallet
     * availability instead of purchase availability.
     */
    private val paidService: PaidService?
        get() = arguments?.getSerializable(ARGUMENT_PAID_SERVICE) as PaidService?

    private fun getPaymentServices(checkLoginCount: Boolean?): List<IPaymentService> {
        // Needs onCreate to have set billing; with no billing use cases the result is an empty
        // list and no service tabs are built.
        val paymentServices = billing!!.getPaymentServices(checkLoginCount)
        return billingUseCases?.sortServices(paymentServices) ?: emptyList()
    }

    private val preferredServiceName: String
        get() = arguments?.getString(ARGUMENT_PREFERRED_SERVICE_NAME, "") ?: ""

    private val showReason: String
        get() = arguments?.getString(ARGUMENT_REASON, "") ?: ""

    private val startFragment: String
        get() = arguments?.getString(ARGUMENT_START_FRAGMENT, "") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentUser = Components.getCurrentUser()
        preferences = Components.getPreferencesComponent()
        billing = Components.getBilling()
        billingUseCases = Components.getBillingUseCases()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing, container, false)
    }

    /**
     * The binding is dropped with the view; later calls through binding?. then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * An index inside the list gives that service's name; the index just past a non-empty list
     * gives "vip"; anything else gives "". For example, three services and position 3 give "vip",
     * and position 0 of an empty list gives "".
     */
    internal fun getTabServiceName(position: Int, services: List<IPaymentService>): String {
        return when {
            position in services.indices -> {
                services[position].name
            }
            position == services.size && position > 0 -> {
                "vip"
            }
            else -> {
                ""
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Nothing is forwarded once the view is gone or before the adapter exists.
        val currentItem = binding?.pager?.currentItem ?: return
        if (tabsAdapter == null) return
        // Forwards the result only to the page fragment the adapter returns for the currently
        // shown item.
        val currentPageFragment = tabsAdapter?.getItem(currentItem)
        currentPageFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentBillingBinding.bind(view)
        val tabNames: MutableList<String> = ArrayList()
        val services = getPaymentServices(checkLoginCount).toMutableList()

        // A service gets a tab only if it can sell the paid service, when one was passed, or
        // otherwise top up the wallet in this currency.
        services.forEach { service ->
            val productsAvailable = if (paidService != null) {
                service.isPurchasesAvailable(paidService!!, dvCurrencyId)
            } else {
                service.isWalletPurchasesAvailable(dvCurrencyId)
            }
            if (productsAvailable) {
                tabNames.add(StringUtils.capitalizeCaps(service.title))
                fragments.add(
                    when (service.name) {
                        // The three named services have their own fragment types; every other
                        // service uses the generic BillingServiceFragment.
                        SmsGooglePaymentService.NAME -> {
                            SmsGooglePlayBillingFragment.getFragment(dvCurrencyId, paidService, service, imageId, executorUnique)
                        }
                        YandexKassaPaymentService.NAME -> {
                            YooKassaWebPaymentFragment.getFragment(dvCurrencyId, paidService, service, imageId, executorUnique)
                        }
                        QiwiPaymentService.NAME -> {
                            QiwiWebPaymentFragment.getFragment(dvCurrencyId, paidService, service, imageId, executorUnique)
                        }
                        else -> {
                            BillingServiceFragment.getFragment(dvCurrencyId, paidService, service, null, imageId, checkLoginCount, executorUnique)
                        }
                    }.apply {
                        // Each page inherits the wallet's stat source unless its own factory
                        // already set one.
                        val arguments = arguments ?: bundleOf()
                        if (!arguments.containsKey(ARGUMENT_SOURCE)) {
                            arguments.putString(ARGUMENT_SOURCE, openSource)
                        }
                        setArguments(arguments)
                    }
                )
            }
        }
        val offerwallEnabled = offerwallUseCases.getCurrentState().enabled
        val casinoQuestsEnabled = casinoQuestsUseCases.casinoQuestsEnabled()
        // The offerwall page is added only for the purchased-coin currency, and only if the
        // offerwall or casino quests are enabled. The quests flag is passed on to the page.
        if (offerwallEnabled || casinoQuestsEnabled) {
            if (DvCurrency.COIN_PURCHASED.code == dvCurrencyId) {
                tabNames.add(StringUtils.capitalizeCaps(L10n.localize("badge_change_buy_free")))
                fragments.add(
                    OfferwallContainerFragment().apply {
                        arguments = bundleOf("questsEnabled" to casinoQuestsEnabled)
                    }
                )

            }
        }
        Components.getExchangeUseCases()?.also { exchangeUseCases ->
            if (exchangeUseCases.exchangeAvailable()) {
                // The exchange tab needs dvCurrencyId to match a known DvCurrency. It always
                // exchanges from WITHDRAWAL, and purchased coins map to COIN_BONUS as the
                // destination.
                DvCurrency.entries.find { it.code == dvCurrencyId }?.let { currency ->
                    tabNames.add(StringUtils.capitalizeCaps(L10n.localize("exchange")))
                    fragments.add(ExchangeListFragment.create(
                        dvCurrencySource = DvCurrency.WITHDRAWAL,
                        dvCurrencyDestination = if (currency == DvCurrency.COIN_PURCHASED) DvCurrency.COIN_BONUS else currency,
                        statSource = openSource))
                }
            }
        }

        val rewardedActionUseCases = Components.getRewardedActionUseCases()
        // A null use-case component counts as unavailable, because the comparison is made with ==
        // true.
        if (rewardedActionUseCases?.checkRewardedActionAvailability(PaidServiceTypes.BONUS_COINS) == true) {
            tabNames.add(StringUtils.capitalizeCaps(L10n.localize("badge_change_buy_free")))
            fragments.add(FreePaymentBillingFragment())
        }
        // Mirror the service order for right-to-left layouts
        if (Utils.isRTL()) {
            // Only the services list is reversed; the fragments and tabNames lists keep their
            // order.
            services.reverse()
        }

        // The index is computed on the possibly reversed list and is used both as the start page
        // and for the wallet-show statistic.
        val defaultPosition = getDefaultPosition(services)

        binding?.let { binding ->
            tabsAdapter = SimpleFragmentPagerAdapter(requireContext(), fragmentManager, fragments, tabNames, binding.pager.id)
            binding.tabsLayout.setupWithViewPager(binding.pager)

            // The cast assumes the host activity is an AppCompatActivity and throws otherwise.
            if (binding.tabsLayout.visibility == View.VISIBLE) {
                (activity as AppCompatActivity).supportActionBar?.elevation = 0f
            }

            binding.pager.adapter = tabsAdapter
            binding.pager.addOnPageChangeListener(object : OptionalPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // When the view is rebuilt from saved state, page selections skip hiding the
                    // keyboard, the onBecameVisible call and the statistic.
                    if (savedInstanceState != null) return
                    switchServiceFragment(position, fragments)
                    val serviceName = getTabServiceName(position, services)
                    UnifyStatistics.clientTapWalletPurchaseType(
                        dvCurrencyId.toStatCurrencyType(),
                        position.toLong(),
                        serviceName
                    )
                }
            })

            // indexOf(null) yields -1 when no offerwall page exists, so takeIf falls back to
            // defaultPosition.
            val defaultItem = if (startFragment == OFFERWALL_TAG) {
                fragments.indexOf(fragments.find { it is OfferwallContainerFragment })
                    .takeIf { it >= 0 } ?: defaultPosition
            } else {
                defaultPosition
            }
            binding.pager.setCurrentItem(defaultItem)
            // The start page is activated explicitly rather than through the listener. It is
            // posted to the pager's queue, so it runs after onViewCreated returns.
            binding.pager.post { switchServiceFragment(defaultItem, fragments) }
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on swipe.
            binding.pager.offscreenPageLimit = 3
        }
        // The statistic lists services in the possibly reversed display order.
        val serviseNames = buildStatServicesNames(services)
        UnifyStatistics.clientWalletShow(
            dvCurrencyId.toStatCurrencyType(),
            serviseNames,
            showReason,
            getTabServiceName(defaultPosition, services),
            openSource,
            false,
            "screen"
        )
    }

    fun switchToOfferwall() {
        // If no offerwall page was added, indexOf returns -1 and that value is passed to the pager
        // unchanged.
        val position = this.fragments.indexOf(this.fragments.find { it is OfferwallContainerFragment })
        binding?.pager?.setCurrentItem(position, true)
    }

    internal fun switchServiceFragment(position: Int, fragments: List<Fragment>) {
        // Uses safeCast, so a missing activity or an unexpected service object just skips hiding
        // the keyboard.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            InputMethodManager::class.safeCast(it)
        }
        imm?.hideSoftInputFromWindow(binding?.pager?.windowToken, 0)
        // Out-of-range positions only hide the keyboard. Pages that do not implement IPaymentView
        // are not notified.
        if (position in fragments.indices) {
            val fragment = fragments[position]
            IPaymentView::class.safeCast(fragment)?.onBecameVisible()
        }
    }

    override fun initPresenter(): BillingFragmentPresenter =
        BillingFragmentPresenter(Components.getBillingUseCases(), executorUnique)

    companion object {

        const val FRAGMENT_TAG = "BillingFragment"

        private const val ARGUMENT_CHECK_LOGIN_COUNT = "drug.vokrug.activity.billing.CHECK_LOGIN_COUNT"
        const val ARGUMENT_SOURCE = "drug.vokrug.activity.billing.SOURCE"
        const val ARGUMENT_REASON = "drug.vokrug.activity.billing.REASON"
        private const val ARGUMENT_PAID_SERVICE = "drug.vokrug.activity.billing.PAID_SERVICE"
        private const val ARGUMENT_IMAGE_ID = "drug.vokrug.activity.billing.IMAGE_ID"
        private const val ARGUMENT_EXECUTOR_UNIQUE = "drug.vokrug.activity.billing.EXECUTOR_UNIQUE"
        private const val ARGUMENT_CURRENCY_ID = "drug.vokrug.activity.billing.ARGUMENT_CURRENCY_ID"
        private const val ARGUMENT_PREFERRED_SERVICE_NAME = "drug.vokrug.activity.billing.PREFERRED_SERVICE_NAME"
        private const val ARGUMENT_START_FRAGMENT = "drug.vokrug.activity.billing.ARGUMENT_START_FRAGMENT"
        const val OFFERWALL_TAG = "Offerwall"

        // Without the billing use-cases component the open reason is not tracked.
        private fun trackReason(reason: WalletOpenReason) {
            Components.getBillingUseCases()?.trackWalletOpenReason(reason)
        }

        fun getFragment(
                paidService: PaidService?,
                imageId: Long,
                executorUnique: Long,
                checkLoginCount: Boolean,
                @UnifyStatistics.ShowWalletSourcesSource source: String,
                dvCurrencyId: Long,
                startFragment: String = ""
        ): BillingFragment {
            // A non-negative imageId marks a purchase that could not be paid for. The reason
            // becomes "not_enough_money" and PURCHASE is tracked. Any negative value, e.g. -1, is
            // treated as a charge.
            val isPurchase = imageId >= 0
            // Tracking happens when the fragment is built, before it is ever shown.
            trackReason(if (isPurchase) WalletOpenReason.PURCHASE else WalletOpenReason.CHARGE)
            val reason = if (isPurchase) "not_enough_money" else "charge"
            return BillingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_PAID_SERVICE, paidService)
                    putLong(ARGUMENT_IMAGE_ID, imageId)
                    putLong(ARGUMENT_EXECUTOR_UNIQUE, executorUnique)
                    putBoolean(ARGUMENT_CHECK_LOGIN_COUNT, checkLoginCount)
                    putString(ARGUMENT_SOURCE, source)
                    // Stored as showReason and sent with the wallet-show statistic.
                    putString(ARGUMENT_REASON, reason)
                    putLong(ARGUMENT_CURRENCY_ID, dvCurrencyId)
                    putString(ARGUMENT_START_FRAGMENT, startFragment)
                }
            }
        }

        // This factory stores no paid service, image or executor, so the getters fall back to null
        // and 0 and the wallet availability checks apply.
        fun getFragment(
                @UnifyStatistics.PaymentServiceType preferredServiceName: String,
                checkLoginCount: Boolean,
                @UnifyStatistics.ShowWalletSourcesSource source: String,
                dvCurrencyId: Long,
                startFragment: String = ""
        ): BillingFragment {
            // This factory always counts as a charge, both in tracking and in the stored reason
            // string.
            trackReason(WalletOpenReason.CHARGE)
            return BillingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_PREFERRED_SERVICE_NAME, preferredServiceName)
                    putBoolean(ARGUMENT_CHECK_LOGIN_COUNT, checkLoginCount)
                    putString(ARGUMENT_SOURCE, source)
                    putString(ARGUMENT_REASON, "charge")
                    putLong(ARGUMENT_CURRENCY_ID, dvCurrencyId)
                    putString(ARGUMENT_START_FRAGMENT, startFragment)
                }
            }
        }
    }
}
