/*
 * onCreate injects from the user UI component, then builds the view model and binding, the toolbar
 * and drawer, and the tabs, in that order. After that it registers the delegates and starts the
 * view model subscriptions. Tabs come from viewModel.createTabs and are switched through
 * MyTabHost, whose change listener onTabChanged updates the title, the selected tab view and the
 * questionnaire. Intents, deep links, onboarding steps and wall toggles all open pages through
 * openScreenPage, which prefers a matching tab and otherwise falls back to PageFactory.showPage.
 * tabs, tabViews and tabSubscriptions are filled together in initTabs and are released in
 * onDestroy.
 */
package drug.vokrug.activity.material.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.FragmentLaunchSource
import drug.vokrug.IMainScreenNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.main.delegates.IActivityAnnouncementsDelegate
import drug.vokrug.activity.material.main.delegates.IActivityStartupTimeDelegate
import drug.vokrug.activity.material.main.delegates.MainActivityAccountActionsDelegate
import drug.vokrug.activity.material.main.delegates.MainActivityAdsDelegate
import drug.vokrug.activity.material.main.delegates.MainActivityAnnouncementsDelegate
import drug.vokrug.activity.material.main.delegates.MainActivityInnerSubscriptionsDelegate
import drug.vokrug.activity.material.main.delegates.MainActivitySalesDelegate
import drug.vokrug.activity.material.main.delegates.MainActivityStartupTimeDelegate
import drug.vokrug.activity.material.main.delegates.MainActivityUpdateNotifierDelegate
import drug.vokrug.activity.material.main.drawer.BurgerNotificationOverlayDrawable
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityMainMaterialBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The main screen: the page tabs of the placement config at the bottom, the page of the selected
 * tab in fragment_container, the toolbar with a burger that opens the drawer (header, menu), and
 * the banner under the page. Deep links and onboarding steps open their pages here.
 */
class MaterialMainActivity : UpdateableActivity(),
    IMainActivity,
    IActivityStartupTimeDelegate by MainActivityStartupTimeDelegate(),
    IActivityAnnouncementsDelegate by MainActivityAnnouncementsDelegate() {

    /**
     * EXTRA_OPEN_PAGE carries a PageFactory tag. start adds it only when page is given, and both
     * initTabs and handleIntent read it.
     */
    companion object {
        const val EXTRA_OPEN_PAGE = "EXTRA_OPEN_PAGE"
        const val EXTRA_SUCCESS_ENTER = "SUCCESS_ENTER_EXTRA"
        /**
         * The key under which onSaveInstanceState stores the current tab position; initTabs reads
         * it back with -1 as the value for nothing saved.
         */
        private const val STATE_CURRENT_TAB = "current_tab"
        private const val SALES_STAT_SOURCE = "main_screen"

        /**
         * A static entry for Java callers that forwards the given activity to the package-level
         * returnToLauncher.
         */
        @JvmStatic
        fun returnToLauncher(activity: ComponentActivity) {
            drug.vokrug.activity.material.returnToLauncher(activity)
        }

        @JvmStatic
        fun start(context: Context, page: String? = null) {
            val intent = Intent(context, MaterialMainActivity::class.java)
            if (page != null) intent.putExtra(EXTRA_OPEN_PAGE, page)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<MainActivityViewModel>

    @Inject
    lateinit var mainScreenNavigator: IMainScreenNavigator

    @Inject
    lateinit var adsDelegate: MainActivityAdsDelegate

    @Inject
    lateinit var salesDelegate: MainActivitySalesDelegate

    @Inject
    lateinit var accountActionsDelegate: MainActivityAccountActionsDelegate

    @Inject
    lateinit var innerSubscriptionsDelegate: MainActivityInnerSubscriptionsDelegate

    @Inject
    lateinit var updateNotifierDelegate: MainActivityUpdateNotifierDelegate

    /**
     * viewModel, binding and tabHost stay uninitialized when onCreate returns early without a user
     * session. onBackPressed and the tab-state code check isInitialized before they touch binding
     * or tabHost.
     */
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var binding: ActivityMainMaterialBinding
    private lateinit var tabHost: MyTabHost
    /**
     * The lists share positions: tabViews[i] is the view of tabs[i], which updateTabViews relies
     * on when it marks the selected view.
     */
    private var tabs: List<MyTabHost.Tab> = emptyList()
    private val tabViews = mutableListOf<View>()
    /**
     * Holds only the tabs' badge subscriptions and is disposed in onDestroy, together with each
     * tab descriptor's onDestroy.
     */
    private val tabSubscriptions = CompositeDisposable()
    /**
     * Lazy, so resources are first read in initToolbarAndDrawer, after super.onCreate. The same
     * instance is layered into the burger icon and later toggled by showBurgerNotificationFlow.
     */
    private val burgerOverlay by lazy {
        BurgerNotificationOverlayDrawable(resources.getDimensionPixelSize(R.dimen.main_burger_notification_size))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component == null) {
            // No user session: super.onCreate still has to run before the screen can leave.
            try {
                super.onCreate(null)
                returnToLauncher()
            } catch (throwable: Throwable) {
                // A failure while leaving is logged rather than rethrown, and onCreate still
                // returns without building the screen.
                CrashCollector.logException(throwable)
            }
            return
        }
        // Injected before super.onCreate, which may restore fragments that need the injector.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // registerStartupTimeDelegate and registerAnnouncementsDelegate come from the interface
        // delegates declared in the class header.
        registerStartupTimeDelegate(lifecycle)

        // The injected factory builds MainActivityViewModel, and ViewModelProvider hands back the
        // same instance after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory)[MainActivityViewModel::class.java]
        binding = MaterialMainActivityViewBindingInflater(this).invoke()
        setContentView(binding.root)

        // The toolbar is set up before the tabs. If the tab host calls its change listener while
        // initTabs selects a tab, onTabChanged can then write the title to the support action bar.
        initToolbarAndDrawer(savedInstanceState)
        initTabs(savedInstanceState)

        registerAnnouncementsDelegate(this)
        // bannerPlaceholder is nullable in the binding, so the ads delegate receives null when the
        // layout has no banner area.
        adsDelegate.registerAdsDelegate(this, binding.bannerPlaceholder?.bannerPlaceholder)
        salesDelegate.registerActivitySalesDelegate(lifecycle, supportFragmentManager, SALES_STAT_SOURCE)
        accountActionsDelegate.registerAccountActionsDelegate(this)
        innerSubscriptionsDelegate.registerInnerSubscriptionsDelegate(this)
        updateNotifierDelegate.registerUpdateNotifierDelegate(this)

        // These subscriptions start after initTabs, so an onboarding step that opens a page
        // already finds the tabs list filled.
        initOnCreateSubscriptions()

        // Only on a fresh start, because after a state restore the same intent would otherwise be
        // handled, and the successful enter reported, a second time.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra(EXTRA_SUCCESS_ENTER, false)) {
                viewModel.onSuccessfulEnter()
            }
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new one, and handleIntent then removes
        // EXTRA_OPEN_PAGE from it once it has been used.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Each step has its own try, so a failure in the permission request still lets the VIP
        // sheet check run.
        try {
            viewModel.requestNotificationsPermission(this)
        } catch (throwable: Throwable) {
            MaterialMainActivityRequestNotificationsPermissionDefaultErrorHandler(throwable)
        }
        try {
            if (viewModel.needShowVipUpgradedBottomSheet()) {
                viewModel.tryShowVipUpgradedBottomSheet(supportFragmentManager) {}
            }
        } catch (throwable: Throwable) {
            MaterialMainActivityShowVipUpgradedDefaultErrorHandler(throwable)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            buildAnnouncements()
            // A tab chosen while the questionnaire was shown is opened once the user comes back.
            viewModel.pendingTabPosition?.let { position ->
                viewModel.clearPendingTabPosition()
                // The pending position was cleared just before, so it is applied only once;
                // setCurrentTab ignores it if it lies outside the current tabs.
                setCurrentTab(position, FragmentLaunchSource.OTHER)
            }
        } catch (throwable: Throwable) {
            MaterialMainActivityOnResumeDefaultErrorHandler(throwable)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without a user session, onCreate returns before initTabs, so tabHost may be unset here,
        // and then nothing is saved.
        if (::tabHost.isInitialized) {
            outState.putInt(STATE_CURRENT_TAB, tabHost.getCurrentTab())
        }
    }

    override fun onDestroy() {
        // tabs is still empty after an early onCreate exit, so onDestroy reaches only descriptors
        // whose onCreate ran in initTabs.
        tabSubscriptions.dispose()
        tabs.forEach { it.descriptor.onDestroy() }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open drawer is closed first. Back shows the exit menu only when the drawer is closed,
        // or when there is no binding because onCreate returned early.
        if (::binding.isInitialized && binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START)
            return
        }
        mainScreenNavigator.openExitMenu(this)
    }

    /**
     * Opens the page of the given PageFactory tag: its tab when the page is one of the main tabs,
     * otherwise the page on its own screen.
     */
    fun openScreenPage(@PageFactory.FRAGMENT_NAME screenName: String) {
        // tabPositionOf gives the index of the first tab showing the tag's fragment class, or -1,
        // in which case the page opens on its own screen.
        val position = tabPositionOf(screenName)
        if (position >= 0) {
            setCurrentTab(position, FragmentLaunchSource.OTHER)
        } else {
            PageFactory.showPage(screenName, this)
        }
    }

    /**
     * The wall follows the same rule as any other page: its tab if one shows it, otherwise its own
     * screen.
     */
    override fun toggleToWall() {
        openScreenPage(PageFactory.WALL)
    }

    override fun invalidateStripNotifications() {
        updateTabViews()
        invalidateOptionsMenu()
    }

    private fun initToolbarAndDrawer(savedInstanceState: Bundle?) {
        val toolbar = binding.toolbarContainer.toolbar
        setSupportActionBar(toolbar)
        // DrawerArrowDrawable draws the burger, and burgerOverlay is drawn over it as the second
        // layer.
        val burger: Drawable = LayerDrawable(arrayOf(DrawerArrowDrawable(toolbar.context), burgerOverlay))
        toolbar.navigationIcon = burger
        toolbar.setNavigationOnClickListener {
            binding.drawer.openDrawer(GravityCompat.START)
        }
        // The view model is told the drawer's state on every open and close; slide and
        // state-change events are not passed on.
        binding.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                viewModel.setDrawerState(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                viewModel.setDrawerState(false)
            }
        })
        // The header and body fragments are created only on a fresh start; after a restore, the
        // fragment manager keeps the restored instances.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.drawer_header_container, DrawerHeaderFragment())
                .replace(R.id.drawer_body_container, DrawerBodyFragment())
                .commit()
        }
    }

    private fun initTabs(savedInstanceState: Bundle?) {
        // createTabs may return an empty list; the container is then left empty and no tab is
        // selected.
        tabs = viewModel.createTabs(this)
        tabHost = MyTabHost(this, tabs, supportFragmentManager, R.id.fragment_container, binding.toolbarArea)
        tabHost.setOnTabChangedListener(TabHost.OnTabChangeListener { tag -> onTabChanged(tag) })

        val container = binding.myTabHost
        // The container and tabViews are emptied first, so each holds exactly one view per tab, in
        // the order of tabs.
        container.removeAllViews()
        tabViews.clear()
        tabs.forEachIndexed { position, tab ->
            tab.descriptor.onCreate()
            val tabView = createTabView(container, tab)
            // A click marks the tab's notifications as shown before switching; for example,
            // clicking the second tab calls setCurrentTab(1, TAB_HOST_CLICK).
            tabView.setOnClickListener {
                tab.descriptor.markAllNotificationsAsShown()
                setCurrentTab(position, FragmentLaunchSource.TAB_HOST_CLICK)
            }
            container.addView(tabView)
            tabViews.add(tabView)
            // Only tabs with an rx-based descriptor get a live badge; the others keep the badge as
            // the layout inflates it.
            tab.descriptor.rxBasedDescriptor?.let { descriptor ->
                tabSubscriptions.add(
                    descriptor.notificationData
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            val badge = tabView.findViewById<TextView>(R.id.main_tab_badge)
                            // Text takes precedence over the count. With text "new" and count 3
                            // the badge shows "new"; with empty text and count 3 it shows "3";
                            // with empty text and count 0 it is hidden.
                            badge.text = if (data.text.isNotEmpty()) data.text else data.count.toString()
                            badge.visibility = if (data.count > 0 || data.text.isNotEmpty()) View.VISIBLE else View.GONE
                            badge.isEnabled = data.highlightedState
                        }, MaterialMainActivityTabBadgeLogErrorHandler)
                )
            }
        }

        // With no tabs there is nothing to select, and coerceIn below would throw on the range
        // 0..-1.
        if (tabs.isEmpty()) return
        // -1 means no saved tab, both when nothing was saved and on a fresh start.
        val restored = savedInstanceState?.getInt(STATE_CURRENT_TAB, -1) ?: -1
        // A saved tab is used only if the container also came back with its fragment; otherwise
        // the tab is chosen again as on a fresh start.
        if (restored >= 0 && supportFragmentManager.findFragmentById(R.id.fragment_container) != null) {
            // The page fragment came back with the activity state; only the listener needs it.
            tabHost.dispatchCurrentTab()
        } else {
            // EXTRA_OPEN_PAGE wins when it names a tab page; otherwise the view model's default
            // position is used. For example, with 4 tabs a default of 7 is clamped to 3.
            val initialPage = intent.getStringExtra(EXTRA_OPEN_PAGE)?.let { tabPositionOf(it) } ?: -1
            val position = if (initialPage >= 0) initialPage else viewModel.getFirstSelectedTabPosition()
            setCurrentTab(position.coerceIn(0, tabs.size - 1), FragmentLaunchSource.INIT)
        }
    }

    private fun createTabView(container: LinearLayout, tab: MyTabHost.Tab): View {
        val tabView = layoutInflater.inflate(R.layout.main_tab_item, container, false)
        // Zero width with weight 1 gives every tab an equal share of the row.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        params.gravity = Gravity.CENTER
        tabView.layoutParams = params
        // An icon id of 0 means no icon, and the layout's own image is left in place.
        if (tab.icon != 0) {
            tabView.findViewById<ImageView>(R.id.main_tab_icon).setImageResource(tab.icon)
        }
        tabView.findViewById<TextView>(R.id.main_tab_title).text = L10n.localize(tab.title)
        // The content description takes tab.title as it is, while the visible title is localized.
        tabView.contentDescription = tab.title
        return tabView
    }

    private fun setCurrentTab(position: Int, launchSource: FragmentLaunchSource) {
        // Out-of-range positions, such as 5 with 4 tabs, are dropped, and failures inside the tab
        // host go to the error handler instead of crashing.
        if (position < 0 || position >= tabs.size) return
        try {
            tabHost.setCurrentTab(position, launchSource)
        } catch (throwable: Throwable) {
            MaterialMainActivitySetCurrentTabDefaultErrorHandler(throwable)
        }
    }

    private fun onTabChanged(tag: String) {
        // Tabs are matched by tag, and a tag that belongs to no tab is ignored.
        val position = tabs.indexOfFirst { it.tag == tag }
        if (position < 0) return
        val tab = tabs[position]
        supportActionBar?.title = L10n.localize(tab.title)
        updateTabViews()
        // Opening the tab with the literal tag "wall" is reported to the view model.
        if (tag == "wall") {
            viewModel.setBroadcastTabOpened()
        }
        // The questionnaire may cover the newly opened page; the tab is kept for onResume.
        viewModel.tryShowQuestionnaire(position, tag, this)
    }

    private fun updateTabViews() {
        if (!::tabHost.isInitialized) return
        // Marks only the view at the host's current index as selected; for example, current tab 1
        // of 3 gives false, true, false.
        val current = tabHost.getCurrentTab()
        tabViews.forEachIndexed { index, view -> view.isSelected = index == current }
    }

    private fun tabPositionOf(@PageFactory.FRAGMENT_NAME page: String): Int {
        // A tag without a fragment class gives -1, as does a class that no tab shows; if several
        // tabs share the class, the first one wins.
        val cls = PageFactory.getFragmentClassByTag(page) ?: return -1
        return tabs.indexOfFirst { it.cls == cls }
    }

    private fun initOnCreateSubscriptions() {
        // Both flows are observed on the main thread because they change views: the burger icon
        // and the current page.
        onCreateSubscriptions.add(
            viewModel.showBurgerNotificationFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show ->
                    burgerOverlay.setShowNotification(show)
                    // The overlay is a layer inside the navigation icon, so the icon is
                    // invalidated to redraw it.
                    binding.toolbarContainer.toolbar.navigationIcon?.invalidateSelf()
                }, MaterialMainActivityInitOnCreateDefaultErrorHandler)
        )
        onCreateSubscriptions.add(
            viewModel.onboardingStepFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ step ->
                    viewModel.setupOnboardingStep(step)?.let { page -> openScreenPage(page) }
                }, MaterialMainActivityOnboardingStepLogErrorHandler)
        )
    }

    private fun handleIntent(intent: Intent) {
        try {
            // handleDeepLink returns whether it took the intent. Its callback maps the deep link's
            // screen to a page tag, and a screen without a page opens nothing.
            val handledDeepLink = viewModel.handleDeepLink(this, intent) { screen ->
                viewModel.mapDeeplinkScreenToPage(screen)?.let { page -> openScreenPage(page) }
            }
            if (!handledDeepLink) {
                // Intents the view model does not take go to MainActivityDeeplinkIntentHandler
                // instead.
                MainActivityDeeplinkIntentHandler(this).handle(intent)
            }
            // The extra is removed before the page opens, so handling the same intent again does
            // not reopen it.
            intent.getStringExtra(EXTRA_OPEN_PAGE)?.let { page ->
                intent.removeExtra(EXTRA_OPEN_PAGE)
                openScreenPage(page)
            }
        } catch (throwable: Throwable) {
            MaterialMainActivityOnCreateLogErrorHandler(throwable)
        }
    }
}
