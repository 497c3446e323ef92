/*
 * Hosts a subscriptions fragment full screen, picking its list type from an intent extra and
 * showing a caller-supplied title in a themed toolbar. create packs the type's enum ordinal and
 * the title into the intent. onCreate injects dependencies first, then reads both extras back,
 * clamps the ordinal and swaps the fragment into its container. When no user UI component exists,
 * the screen sends the user to the launcher instead and builds no views.
 */
package drug.vokrug.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred

import com.lannetia.subscriptions.presentation.SubscriptionsFragment

import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.UserUiComponent
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.applyStatusBarIconsTint

@StabilityInferred(parameters = 0)
class SubscriptionsActivity : UpdateableActivity() {

    companion object {

        private const val FRAGMENT_TYPE = "FragmentType"
        private const val SCREEN_TITLE = "ScreenTitle"

        /**
         * The type travels as its enum ordinal, so it is read back with Type.values() in the same
         * order.
         */
        fun create(context: Context, type: SubscriptionsFragment.Type, title: String) {
            val intent = Intent(context, SubscriptionsActivity::class.java)
            intent.putExtra(FRAGMENT_TYPE, type.ordinal)
            intent.putExtra(SCREEN_TITLE, title)
            context.startActivity(intent)
        }
    }

    private fun setUpToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // styleToolbar runs next and replaces this icon with the themed arrow.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        styleToolbar(toolbar)
        setSupportActionBar(toolbar)
        // Uses the title passed to create; if the extra is absent the title is null.
        supportActionBar?.title = intent.getStringExtra(SCREEN_TITLE)
    }

    private fun styleToolbar(toolbar: Toolbar) {
        toolbar.setBackgroundColor(getAttrColor(this, R.attr.themeElevation04dp))
        toolbar.setTitleTextColor(getAttrColor(this, R.attr.themeOnSurfacePrimary))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left_themed)
        val statusBarColor = getAttrColor(this, R.attr.themeOutline6pc)
        window.statusBarColor = statusBarColor
        window.applyStatusBarIconsTint(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent: UserUiComponent? = Components.getUserUiComponent()
        if (userUiComponent != null) {
            userUiComponent.inject(this)
            super.onCreate(savedInstanceState)
        } else {
            // No user session available: leave for the launcher
            try {
                // super.onCreate still has to run before returning; passing null means no saved
                // state, such as fragments, is restored while the screen heads to the launcher.
                super.onCreate(null)
                returnToLauncher(this)
            } catch (ex: Throwable) {
                // Failures here are logged rather than rethrown, and onCreate returns either way.
                CrashCollector.logException(ex)
            }
            return
        }
        setContentView(R.layout.activity_subscriptions)
        setUpToolBar()
        // A missing extra gives ordinal 0, and any larger value is capped at 1. For example, an
        // extra of 5 selects values()[1].
        val type = intent.getIntExtra(FRAGMENT_TYPE, 0).coerceAtMost(1)
        val subscriptionsFragment = SubscriptionsFragment.create(SubscriptionsFragment.Type.values()[type])
        // Using replace rather than add means a fragment the framework restored after recreation
        // is swapped out instead of stacked.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, subscriptionsFragment)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
