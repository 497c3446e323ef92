/*
 * Hosts the notification center screen. onCreate gets the user UI component and injects into
 * itself. It then puts a NotificationCenterMainFragment, under its tag, into the activity's
 * content area. If no component exists, it calls returnToLauncher and stops there.
 */
package drug.vokrug.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.notification.presentation.view.NotificationCenterMainFragment

class NotificationCenterActivity: UpdateableActivity() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, NotificationCenterActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        // super.onCreate must still run before returning, because Android requires it. Passing
        // null drops any saved state, since this activity is leaving at once.
        if (component == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection comes before super.onCreate so injected members are set before the superclass
        // restores saved fragments.
        component.inject(this)
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the fragment under this tag,
        // so this check stops a second copy being added.
        if (supportFragmentManager.findFragmentByTag(NotificationCenterMainFragment.TAG) == null) {
            val mainFragment = NotificationCenterMainFragment.create()
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, mainFragment, NotificationCenterMainFragment.TAG)
                .commit()
        }
    }
}
