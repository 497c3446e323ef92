/*
 * Hosts the stories screen in a full-window activity. onCreate first looks up the user UI
 * component. Without it, the activity goes back to the launcher. Otherwise it injects dependencies
 * and lets the layout extend behind the navigation bar over a translucent black background. It
 * then inflates a layout that keeps the screen on while shown.
 */
package drug.vokrug.stories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.stories.R
import drug.vokrug.stories.databinding.ActivityStoriesBinding

class StoriesActivity : UpdateableActivity() {

    companion object {

        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(
                    Intent(ctx, StoriesActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // With no user UI component, super.onCreate gets null, so no saved state is restored
        // before the activity leaves for the launcher.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )

            window.setBackgroundDrawableResource(R.color.black_pc60)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            userUiComponent.inject(this)

            // Window setup and injection run before super.onCreate, so injected fields exist by
            // the time the base class and any restored fragments start.
            super.onCreate(savedInstanceState)
            val binding = ActivityStoriesBinding.inflate(layoutInflater).apply {
                root.keepScreenOn = true
            }
            setContentView(binding.root)
        }
    }
}
