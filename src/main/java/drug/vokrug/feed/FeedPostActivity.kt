/*
 * Shows one feed post. start writes the post id and feed type into intent extras. onCreate injects
 * from the user UI component, reads those extras back and passes them to a FeedPostFragment. If
 * the component is missing, it returns to the launcher instead.
 */
package drug.vokrug.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.feed.presentation.FeedPostFragment

class FeedPostActivity: UpdateableActivity() {

    companion object {

        private val EXTRA_POST_ID = "drug.vokrug.feed.EXTRA_POST_ID"
        private val EXTRA_FEED_TYPE = "drug.vokrug.feed.EXTRA_FEED_TYPE"

        fun start(ctx: Context, feedType: FeedType, postId: Long) {
            val intent = Intent(ctx, FeedPostActivity::class.java)
            // These keys must match the ones read in onCreate. FeedType is written through the
            // Serializable putExtra overload.
            intent.putExtra(EXTRA_POST_ID, postId)
            intent.putExtra(EXTRA_FEED_TYPE, feedType)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        } else {
            component.inject(this)
            super.onCreate(savedInstanceState)
        }

        // If the post id extra is absent, the id defaults to 0. The non-null cast on the next line
        // throws if the feed type extra is absent.
        val postId = intent.getLongExtra(EXTRA_POST_ID, 0)
        val feedType = intent.getSerializableExtra(EXTRA_FEED_TYPE) as FeedType

        // The fragment is added only when none is registered under its tag, so recreation does not
        // stack a duplicate on top of the restored one.
        if (supportFragmentManager.findFragmentByTag(FeedPostFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, FeedPostFragment.create(feedType, postId), FeedPostFragment.TAG)
                    .commit()
        }
    }
}
