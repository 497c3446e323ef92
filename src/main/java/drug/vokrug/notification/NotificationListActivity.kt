/*
 * Hosts the notification list screen in the same way as the notification center activity. onCreate
 * needs the user UI component for injection. With it, the activity attaches a
 * NotificationListMainFragment of type COMMON to its content area. Without it, the activity calls
 * returnToLauncher and skips all setup.
 */
package drug.vokrug.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.notificationlist.data.entity.NotificationListType
import drug.vokrug.notificationlist.presentation.view.NotificationListMainFragment

class NotificationListActivity : UpdateableActivity() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, NotificationListActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component == null) {
            // super.onCreate is still required before the early return. Null discards saved state,
            // because the screen is abandoned.
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Members are injected before super.onCreate, so they exist when the superclass restores
        // fragments.
        component.inject(this)
        super.onCreate(savedInstanceState)

        // The tag lookup finds a fragment restored after a configuration change, which prevents a
        // duplicate list on top of it.
        if (supportFragmentManager.findFragmentByTag(NotificationListMainFragment.TAG) == null) {
            // The list type is fixed to COMMON here, so this activity never opens any other list
            // type.
            val mainFragment = NotificationListMainFragment.create(NotificationListType.COMMON)
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, mainFragment, NotificationListMainFragment.TAG)
                .commit()
        }
    }
}
