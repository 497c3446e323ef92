/*
 * Viewer activity that needs the user UI component to inject itself, otherwise it returns to the
 * launcher.
 */
package drug.vokrug.video.presentation

import android.content.Context
import android.os.Bundle
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

class VideoStreamViewerActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        val component = Components.getUserUiComponent()

        // Without a component, super.onCreate still runs, with no saved state, before leaving, and
        // injection is skipped.
        if (component == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        }
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, streamId: Long, source: String) {
        }
    }
}
