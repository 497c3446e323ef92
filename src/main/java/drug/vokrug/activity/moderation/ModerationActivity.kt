/*
 * Hosts the moderation flow in one content container, with a side drawer and an action-bar score
 * chip. onCreate injects dependencies; if no user UI component exists, it sends the user back to
 * the launcher. Otherwise it shows either a rules-only screen or the moderation screen, which may
 * be followed by forced rules based on a per-entry counter kept in preferences. Drawer lock mode,
 * title and options menu follow whichever fragment sits in rootViewId. Load results arriving on
 * the event bus rebuild the menu, so the score chip appears once currentScore is set.
 */
package drug.vokrug.activity.moderation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.ViewUtils
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.BottomViewBehavior
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.moderation.cmd.ModerationRulesFragment
import drug.vokrug.bus.EventBus
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.stats.Statistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.uikit.applyStatusBarIconsTint
import drug.vokrug.utils.emptyness.OptionalDrawerListener

@StabilityInferred(parameters = 0)
class ModerationActivity : UpdateableActivity() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ModerationActivity::class.java))
        }
        
        const val MODERATION_ENTER_COUNTER = "moderationEnterCount"
        const val EXTRA_WALL_RULES_ONLY = "wall rules only"
    }

    /**
     * Fetched in init, before onCreate runs, and may stay null; every use goes through a safe
     * call.
     */
    private var moderation: ModerationComponent? = null
    /**
     * Read once when the activity is constructed, so config changes made later do not affect this
     * instance.
     */
    private val forceRules: Boolean = Config.MODERATION_FORCE_RULES.boolean
    private var moderMode = false
    private var prefs: PreferencesComponent? = null
    /**
     * A var because rules-only mode replaces it. The drawer-close listener and resetActionBarTitle
     * restore whatever value it holds.
     */
    private var moderationTitle = L10n.localize("moderation_title")
    private val rulesTitle = L10n.localize("moderation3_rules_title")
    private val scoreTitle = L10n.localize("moderation_score")

    private var drawer: DrawerLayout? = null
    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * Every fragment is pushed into this container. Back handling and menu building inspect the
     * fragment currently found here.
     */
    private val rootViewId = R.id.single_moderation_bab_content

    init {
        moderation = Components.getModerationComponent()

        prefs = Components.getPreferencesComponent()
    }

    /**
     * Runs only on a fresh start. Each run bumps the entry counter, so after a recreation the
     * counter is not bumped again. Null prefs leave both the forced-rules and showcase decisions
     * off.
     */
    private fun createModeration() {
        moderMode = true
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        val enterCounter = prefs?.increaseCounter(MODERATION_ENTER_COUNTER)
        val showForcedRules =
                enterCounter?.let { shouldShowForcedRules(it) }
        // A showcase on the moderation screen is offered only when forced rules will not cover it.
        val showShowcase = showForcedRules != true && enterCounter?.let { shouldShowShowcase(it) } ?: false
        val moderationFragment = ModerationFragment.create(2, showShowcase)
        moderationFragment.arguments = Bundle().apply {
            putInt("extra_type", 2)
            putBoolean("ARG_SHOW_SHOWCASE", showShowcase)
        }
        pushFragment(rootViewId, moderationFragment)
        // Without forced rules, the moderation fragment stays on top and the drawer stays
        // unlocked.
        if (showForcedRules != true) return

        // Here showForcedRules is already true, so only the showcase check decides whether the
        // rules screen shows it.
        val showShowcaseRules = showForcedRules == true &&  enterCounter?.let { shouldShowShowcase(it) } ?: false
        val rules = ModerationRulesFragment.create(showShowcaseRules, true)
        pushFragment(rootViewId, rules, "rules")
        if (showForcedRules == true) {
            Statistics.userAction("moderation.ab.forced.rules")
        }
        // The drawer stays locked while forced rules are on top. onBackPressed unlocks it once the
        // user has agreed.
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * The result content is ignored; the menu is rebuilt so onCreateLocalizedOptionsMenu re-checks
     * currentScore.
     */
    internal fun handleLoadResult(result: ModerationComponent.ModerationLoadResult) {
        supportInvalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Non-null only when injection happened; it gates all view setup below.
        var injected: Boolean? = null

        Components.getUserUiComponent()?.let {
            it.inject(this)
            super.onCreate(savedInstanceState)
            injected = true
        }

        if (injected == null) {
            try {
                // The super call must still run before returnToLauncher. Any throwable here is
                // logged instead of crashing.
                super.onCreate(null)
                returnToLauncher(this)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
        }

        if (injected != null) {

            setContentView(R.layout.activity_moderation)

            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left_themed)

            setSupportActionBar(toolbar)
            setUpBottomBehavior(R.id.single_moderation_bab_content)

            drawer = findViewById<DrawerLayout>(R.id.drawer)

            prepareDrawer()

            // After a recreation the fragment manager restores the stack, so fragments are pushed
            // only on a first creation.
            if (savedInstanceState == null) {
                if (intent.getBooleanExtra(EXTRA_WALL_RULES_ONLY, false)) {
                    drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    val rules = ModerationRulesFragment.create(false, false)
                    pushFragment(rootViewId, rules)
                    moderationTitle = L10n.localize("moderation3_rules_for_user")
                } else {
                    drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    createModeration()
                }
            }
            val themeBackgroundTertiary = getAttrColor(R.attr.themeBackgroundTertiary)
            window.statusBarColor = themeBackgroundTertiary
            window.applyStatusBarIconsTint(true, R.attr.themeBackgroundTertiary)
            supportActionBar?.let { bar ->
                bar.title = moderationTitle
                bar.setDisplayHomeAsUpEnabled(true)
            }
            // The subscription is stored in onCreateSubscriptions. Events are subscribed on IO and
            // handled on the UI scheduler because handleLoadResult touches the menu.
            EventBus.instance.getEventsFlow(ModerationComponent.ModerationLoadResult::class.java)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault(::handleLoadResult)
                .storeToComposite(onCreateSubscriptions)
        }
    }

    /**
     * Opening or closing the drawer swaps the title between rules and moderation and forces a menu
     * rebuild, which hides the menu while the drawer is open.
     */
    private fun initDrawerListener() {
        drawerListener = object : OptionalDrawerListener() {

            override fun onDrawerClosed(drawerView: View) {
                supportInvalidateOptionsMenu()
                supportActionBar?.title = moderationTitle
            }

            override fun onDrawerOpened(drawerView: View) {
                supportInvalidateOptionsMenu()
                supportActionBar?.title = rulesTitle
            }
        }
    }


    private fun prepareDrawer() {
        ViewUtils.fixMinDrawerMargin(drawer)
        initDrawerListener()
        drawerListener?.let { drawer?.addDrawerListener(it) }
    }

    private fun setUpBottomBehavior(@IdRes bottomViewId: Int) {
        val view = findViewById<View>(bottomViewId)
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = BottomViewBehavior()
        behavior.setLayout(view)
        params.behavior = behavior
    }

    /**
     * A counter below first, or any multiple of freq, triggers the rules. With first 3 and freq 5,
     * counters 0, 1, 2, 5 and 10 show them, while 4 does not. freq must be non-zero, because % by
     * zero throws.
     */
    private fun shouldShowForcedRules(enterCounter: Int): Boolean {
        if (!forceRules) return false
        val first = Config.MODERATION_FORCE_RULES_FIRST.int
        val freq = Config.MODERATION_FORCE_RULES_FREQ.int
        return enterCounter < first || enterCounter % freq == 0
    }

    /**
     * Needs both the config flag and a counter equal to 0.
     */
    private fun shouldShowShowcase(enterCounter: Int): Boolean {
        val showShowcase = Config.MODERATION_SHOW_SHOWCASE.boolean
        return showShowcase && enterCounter == 0
    }

    /**
     * Back first closes an open drawer. A rules screen the user has agreed to is popped and the
     * drawer unlocked. An unagreed rules screen ends the whole activity. Any other fragment uses
     * the default behaviour.
     */
    override fun onBackPressed() {
        if (drawer?.isDrawerOpen(Gravity.LEFT) == true) {
            drawer?.closeDrawers()
            return
        }
        val currentFragment = supportFragmentManager.findFragmentById(rootViewId)
        if (currentFragment is ModerationRulesFragment) {
            if (currentFragment.agreed) {
                super.onBackPressed()
                drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The score menu is shown only when the drawer is closed, a score exists and no rules screen
     * is on top. Returning false leaves the menu empty.
     */
    override fun onCreateLocalizedOptionsMenu(menu: Menu?): Boolean {
        if (drawer?.isDrawerOpen(Gravity.LEFT) == true) {
            return false
        }
        val currentFragment = supportFragmentManager.findFragmentById(rootViewId)
        if ((moderation?.currentScore != null)
                && currentFragment !is ModerationRulesFragment) {
            menuInflater.inflate(R.menu.moderation_task, menu)
            super.onCreateLocalizedOptionsMenu(menu)
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Returns false when the score item was not inflated, which happens in exactly the cases
        // rejected above.
        val item = menu.findItem(R.id.menu_score) ?: return false
        val view = item.actionView ?: return false
        val score = moderation?.currentScore
        val pointsLabel = view.findViewById<View>(R.id.item_text) as AppCompatTextView
        pointsLabel.text = score.toString()

        val button = view.findViewById<LinearLayout>(R.id.chip)
        // The click listener is reattached on every prepare because the action view may be
        // recreated.
        button.setOnClickListener { onPrepareOptionsMenuScoreClick(it) }
        return true
    }

    /**
     * Pushes the scores screen tagged "score" and records a statistics event.
     */
    private fun onPrepareOptionsMenuScoreClick(view: View) {
        actionBar?.title = scoreTitle
        pushFragment(rootViewId, ModerationScoresFragment(), "score")
        Statistics.userAction("moderation.ab.score")
    }

    /**
     * Removes the listener and drops the drawer references so they are not held after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        drawerListener?.let { drawer?.removeDrawerListener(it) }
        drawer = null
        drawerListener = null
    }

    /**
     * This method does not open the drawer. It pushes a rules screen with its second flag true and
     * locks the drawer closed, as createModeration does for forced rules.
     */
    fun openDrawer() {
        val rules = ModerationRulesFragment.create(false, true)
        pushFragment(rootViewId, rules, "rules")
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun resetActionBarTitle() {
        supportActionBar?.title = moderationTitle
    }

    fun setActionBarTitle(titleString: CharSequence) {
        supportActionBar?.title = titleString

    }
}
