/*
 * Hosts the post-stream viewer screen for one stream id taken from the launch intent. onCreate
 * injects dependencies from the user UI component. If that component is absent, it completes
 * creation without saved state and returns to the launcher. Otherwise it adds the viewer fragment
 * once and starts the rate-us restriction check, tying its subscription to onCreateSubscriptions.
 */
package drug.vokrug.video

import android.content.Context
import android.content.Intent
import android.os.Bundle

import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.storeToComposite
import javax.inject.Inject

class PostStreamingActivity : UpdateableActivity() {

    @Inject
    lateinit var dropRateUsDelegate: StreamDropRateUsDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is Unit only when the component exists, so injection runs before super.onCreate,
        // and null marks the fallback path.
        var super_onCreate: Unit? = Components.getUserUiComponent()?.let {
            it.inject(this)
            super.onCreate(savedInstanceState)
        }

        if (super_onCreate == null) {
            try {
                // Passing null skips restoring saved state on the fallback path, and any exception
                // is logged instead of rethrown.
                super.onCreate(null)
                returnToLauncher()
            } catch (th: Throwable) {
                CrashCollector.logException(th)
            } finally {
                // The value stays null so the setup block below is skipped.
                super_onCreate = null
            }
        }

        super_onCreate?.let {
            val streamId = intent?.getLongExtra(BUNDLE_STREAM_ID, DEFAULT_STREAM_ID)
            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(PostStreamViewerFragment.TAG)

            // A fragment found by tag was restored from saved state, so neither the fragment nor
            // the rate-us subscription is added again.
            if (fragment != null) {
                return@onCreate
            }

            val streamViewerFragment = PostStreamViewerFragment.create(streamId ?: DEFAULT_STREAM_ID)
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, streamViewerFragment, PostStreamViewerFragment.TAG)
                    .commit()

            // Without a launch intent there is no stream to check for restrictions
            dropRateUsDelegate.handleDropRateUsOnRestriction(streamId ?: return@onCreate)
                    .storeToComposite(onCreateSubscriptions)
        }
    }

    companion object {
        private const val BUNDLE_STREAM_ID = "stream_id"
        const val DEFAULT_STREAM_ID: Long = -1L

        fun start(context: Context, streamId: Long) {
            val intent = Intent(context, PostStreamingActivity::class.java)
            // This literal equals BUNDLE_STREAM_ID, which onCreate reads. A missing extra falls
            // back to DEFAULT_STREAM_ID (-1).
            intent.putExtra("stream_id", streamId)
            context.startActivity(intent)
        }
    }
}
