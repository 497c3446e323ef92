/*
 * Hosts the live chats broadcast settings screen. onCreate first needs a user UI component.
 * Without one, it finishes base setup with no saved state and returns to the launcher. Otherwise
 * it injects dependencies, records a screen statistic, sets up the action bar with an up button,
 * and adds the settings fragment once. start is the entry point that launches the screen.
 */
package drug.vokrug.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import drug.vokrug.L10n
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.broadcast.presentation.BroadcastSettingsFragment
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics

class BroadcastSettingsActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val uiComponent = Components.getUserUiComponent()
        if (uiComponent == null) {
            // A null bundle means any saved fragments are not restored while the screen is being
            // abandoned.
            super.onCreate(null)
            returnToLauncher()
            return
        }
        // Injection runs before the base onCreate so injected members are set before any restored
        // fragments attach.
        uiComponent.inject(this)

        super.onCreate(savedInstanceState)

        UnifyStatistics.clientScreenPreferences("live_chats")

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(L10n.localize("preference_live_chats"))
        }

        // On recreation, such as rotation, the fragment manager restores the old fragment, and the
        // tag check stops a second one being added.
        if (supportFragmentManager.findFragmentByTag(BroadcastSettingsFragment.TAG) == null)
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, BroadcastSettingsFragment.create(), BroadcastSettingsFragment.TAG)
                    .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's up button behaves like back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun start(ctx: Context) {
            val i = Intent(ctx, BroadcastSettingsActivity::class.java)
            ctx.startActivity(i)
        }
    }
}
