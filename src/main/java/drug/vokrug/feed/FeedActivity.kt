/*
 * Hosts the subscription feed. start opens this activity with an explicit intent. onCreate injects
 * from the user UI component and then shows a FeedMainFragment for FeedType.SUBSCRIPTION in the
 * content view. Without a component, it returns to the launcher.
 */
package drug.vokrug.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.feed.presentation.FeedMainFragment

class FeedActivity : UpdateableActivity() {

    companion object {

        fun start(ctx: Context) {
            val intent = Intent(ctx, FeedActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        // When there is no component, super.onCreate still runs, but with a null bundle so no
        // saved state is restored. The activity then leaves.
        if (component == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        } else {
            component.inject(this)
            super.onCreate(savedInstanceState)
        }

        // The tag lookup prevents a second fragment when the activity is recreated and the
        // fragment manager has restored the first one.
        if (supportFragmentManager.findFragmentByTag(FeedMainFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, FeedMainFragment.create(FeedType.SUBSCRIPTION), FeedMainFragment.TAG)
                    .commit()
        }
    }
}
