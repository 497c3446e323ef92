/*
 * Shows the live chats settings screen under a styled toolbar and handles the home arrow as back.
 * onCreate first asks for the user UI component; without it, the activity skips its layout and
 * sends the user back to the launcher.
 */
package drug.vokrug.activity.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import drug.vokrug.L10n
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityBroadcastSettingsBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.styleToolbar

class BroadcastSettingsActivity : UpdateableActivity() {

    /**
     * Inflated on first access from the UI thread only, which is why no locking is used.
     */
    private val binding: ActivityBroadcastSettingsBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityBroadcastSettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val mComponent = Components.getUserUiComponent()
        // Injection runs before super.onCreate so injected fields are ready for anything the base
        // class does during creation.
        if (mComponent != null) {
            mComponent.inject(this)
            super.onCreate(savedInstanceState)
        } else {
            try {
                // Saved state is dropped (null) because the screen is about to be left; any throw
                // here is only logged, so onCreate still returns normally.
                super.onCreate(null)
                returnToLauncher(this)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
        }

        // Checked again so that, after the launcher redirect, no statistics are sent and no
        // content is inflated.
        if (mComponent != null) {
            UnifyStatistics.clientScreenPreferences("live_chats")

            setContentView(binding.root)
            val toolbar = binding.toolbarContainer.toolbar
            styleToolbar(toolbar, L10n.localize("preference_live_chats"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow is routed to onBackPressed so it behaves the same as the system
        // back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, BroadcastSettingsActivity::class.java))
        }
    }
}
