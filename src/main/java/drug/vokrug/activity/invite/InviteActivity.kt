/*
 * Opens the invite screen. The start overloads fill in showCoinsInfo false and a null source, then
 * put all three values into the intent. When the context is not an activity they also add the
 * new-task flag. onCreate injects before super.onCreate and, on first creation only, builds
 * InviteFragment from the extras, reading false for a missing flag.
 */
package drug.vokrug.activity.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

/**
 * Hosts InviteFragment, which invites contacts to the app. fromBilling, showCoinsInfo and the
 * statistics source travel as extras and are handed to the fragment.
 */
class InviteActivity : UpdateableActivity() {

    companion object {
        private const val EXTRA_FROM_BILLING = "drug.vokrug.activity.invite.EXTRA_FROM_BILLING"
        private const val EXTRA_SHOW_COINS_INFO = "drug.vokrug.activity.invite.EXTRA_SHOW_COINS_INFO"
        private const val EXTRA_SOURCE = "drug.vokrug.activity.invite.EXTRA_SOURCE"

        /**
         * Same as the full start with showCoinsInfo false and no statistics source.
         */
        @JvmStatic
        fun start(fromBilling: Boolean, context: Context) = start(fromBilling, context, false, null)

        @JvmStatic
        fun start(fromBilling: Boolean, context: Context, source: String?) = start(fromBilling, context, false, source)

        @JvmStatic
        fun start(fromBilling: Boolean, context: Context, showCoinsInfo: Boolean, source: String?) {
            val intent = Intent(context, InviteActivity::class.java)
                .putExtra(EXTRA_FROM_BILLING, fromBilling)
                .putExtra(EXTRA_SHOW_COINS_INFO, showCoinsInfo)
                .putExtra(EXTRA_SOURCE, source)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an
            // application or service context. Started from an activity, the new screen joins that
            // activity's task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without a logged-in user there is nothing to inject, so the screen goes back to the
        // launcher.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores InviteFragment itself. Adding it again here
        // would stack a second copy in android.R.id.content.
        if (savedInstanceState == null) {
            val fragment = InviteFragment.getFragment(
                intent.getBooleanExtra(EXTRA_FROM_BILLING, false),
                intent.getBooleanExtra(EXTRA_SHOW_COINS_INFO, false),
                intent.getStringExtra(EXTRA_SOURCE)
            )
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}
