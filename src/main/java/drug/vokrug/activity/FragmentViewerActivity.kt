/*
 * Hosts one fragment under a themed toolbar, with the fragment chosen by a tag string carried in
 * the launching intent. createIntent packs the tag, a title and a shadow flag into extras.
 * onCreate injects dependencies only when a user UI component exists, then builds the layout,
 * toolbar and bottom behaviour, and on first creation asks PageFactory for the fragment and
 * installs it as the primary navigation fragment. Without a session it returns to the launcher,
 * and back handling later inspects that primary fragment's child back stack.
 */
package drug.vokrug.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import drug.vokrug.R
import drug.vokrug.activity.material.BottomViewBehavior
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentViewerActivityBinding
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.applyStatusBarIconsTint

open class FragmentViewerActivity : UpdateableActivity() {

    /**
     * Created on first access, which is setContentView in onCreate; setUpToolBar later reuses the
     * same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentViewerActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected injector exists if restored
        // fragments ask androidInjector() during base setup.
        Components.getUserUiComponent()?.also {
            it.inject(this)
            super.onCreate(savedInstanceState)
            setContentView(binding.root)
            // Must follow setContentView, because both setup methods look up views in the inflated
            // layout.
            setUpBottomBehavior()
            setUpToolBar()

            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would create a second copy.
            if (savedInstanceState == null) {
                val tag = intent.getStringExtra(TAG)
                // A missing extra passes a null tag; an unknown or null tag yields null and the
                // screen closes.
                val fragment = PageFactory.createFragmentByTag(tag)
                if (fragment == null) {
                    Log.e(TAG, "Fragment creation failed $tag")
                    finish()
                    return
                }
                // The fragment receives every extra, including TAG, TITLE, the shadow flag and
                // anything the caller added.
                fragment.arguments = intent.extras
                // Marked as primary navigation fragment so onBackPressed can find it again.
                supportFragmentManager.beginTransaction()
                    .setPrimaryNavigationFragment(fragment)
                    .replace(R.id.fragment_container, fragment)
                    .commit()
            }
        } ?: run {
            // No user session: go back to the launcher screen
            try {
                // super.onCreate must still run or Android throws; null saved state keeps
                // fragments from being restored without a session.
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
        }
    }

    private fun setUpBottomBehavior() {
        val contentView: View = findViewById(R.id.fragment_container)
        // Assumes the container is a direct child of a CoordinatorLayout, otherwise this cast
        // throws.
        val coordinatorParams = contentView.layoutParams as CoordinatorLayout.LayoutParams
        val viewBehavior = BottomViewBehavior()
        viewBehavior.setLayout(contentView)
        coordinatorParams.behavior = viewBehavior
    }

    private fun setUpToolBar() {
        binding.toolbarContainer.shadow.isVisible = false
        binding.toolbarContainer.divider.isGone = true
        val toolbar = binding.toolbarContainer.toolbar
        setupToolbar(toolbar)
        setSupportActionBar(toolbar)
        val title = intent.getStringExtra(TITLE)
        supportActionBar?.title = title

        // Defaults to false, so the shadow is drawn when the extra is absent.
        val hideActionBarShadow = intent.getBooleanExtra(HIDE_ACTION_BAR_SHADOW, false)
        val container = (findViewById<FrameLayout>(R.id.fragment_container))
        // The shadow drawable is tinted with a theme colour; if it cannot be loaded the foreground
        // stays null.
        val foreground = AppCompatResources.getDrawable(this, R.drawable.ab_shadow)?.apply {
            setColorFilter(PorterDuffColorFilter(getAttrColor(R.attr.themeStaticQuaternaryLightDark), PorterDuff.Mode.SRC_IN))
        }
        // The shadow is the fragment container's foreground, drawn over the top of the fragment
        // content.
        container.foreground = if (hideActionBarShadow) null else foreground
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.setBackgroundColor(getAttrColor(R.attr.themeBackgroundTertiary))
        toolbar.setTitleTextColor(getAttrColor(R.attr.themeLabelsPrimary))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left_themed)
        val statusBarColor = getAttrColor(R.attr.themeBackgroundTertiary)
        window.statusBarColor = statusBarColor
        window.applyStatusBarIconsTint(true)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.primaryNavigationFragment
        // Null when there is no primary fragment, which fails the check below and falls to default
        // handling.
        val childFragmentsBackStackSize = fragment?.childFragmentManager?.backStackEntryCount
        // With exactly one child entry the activity closes instead of popping it; with 0 or 2
        // entries default handling pops the primary fragment's child stack first.
        if (childFragmentsBackStackSize == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun pageName(): String {
        val tag = intent.getStringExtra(TAG)
        // Empty string when the intent has no tag.
        return tag ?: ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar arrow uses the same back logic as the system back button.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        const val TAG = "FragmentTag"
        const val TITLE = "Title"
        const val HIDE_ACTION_BAR_SHADOW = "HideActionBarShadow"

        fun createIntent(
            context: Context,
            @PageFactory.FRAGMENT_NAME tag: String,
            title: String
        ): Intent {
            val intent = Intent(context, FragmentViewerActivity::class.java)
            intent.putExtra(TAG, tag)
            intent.putExtra(TITLE, title)
            // Example: tag "Wall" is in the list, so the flag is true and no shadow is drawn; tag
            // "Profile" gives false.
            intent.putExtra(HIDE_ACTION_BAR_SHADOW, PAGES_WITHOUT_ACTION_BAR_SHADOW.contains(tag))
            return intent
        }

        /**
         * Matched by exact, case-sensitive string equality against the tag.
         */
        private val PAGES_WITHOUT_ACTION_BAR_SHADOW = listOf(
            "Friends",
            "Streams",
            "Wall",
            "PaidRating"
        )
    }
}
