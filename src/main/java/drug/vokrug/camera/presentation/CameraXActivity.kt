/*
 * Hosts a camera navigation graph inside a single activity. On creation it injects the user UI
 * component, or falls back to the launcher when none exists, then copies the launch extras into
 * the graph's start arguments. Volume-down presses are consumed and rebroadcast locally with their
 * key code, so code inside the graph can react to them. The nav controller is looked up lazily
 * from the fragment container, so it may only be used after the layout is set.
 */
package drug.vokrug.camera.presentation

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components

class CameraXActivity : UpdateableActivity() {

	/**
	 * The lookup casts the fragment found in fragment_container, so calling it before
	 * setContentView fails because that container does not exist yet.
	 */
	private val navController by lazy { navControllerOf(this) }

	override fun onCreate(savedInstanceState: Bundle?) {
		// Without a user component the screen cannot work, so go back to the launcher
		Components.getUserUiComponent()?.inject(this)?.let { super.onCreate(savedInstanceState) } ?: run {
			try {
				// super.onCreate must still run on this path; passing null keeps saved fragment
				// state from being restored.
				super.onCreate(null)
				returnToLauncher()
			} catch (ex: Throwable) {
				CrashCollector.logException(ex)
			}
			// Returning here skips the layout and graph setup, so navController is never touched
			// without a user component.
			return
		}

		setContentView(R.layout.activity_camera_x)

		val withFrontCamera = intent.getBooleanExtra("with_front_camera", false)
		val withCropper = intent.getBooleanExtra("with_cropper", false)
		val resultPath = intent.getStringExtra("result_path")
		// If a size extra is missing, the default of 700 is used, giving 700 x 700.
		val photoWidth = intent.getIntExtra("photo_width", PHOTO_WIDTH_DEFAULT)
		val photoHeight = intent.getIntExtra("photo_height", PHOTO_HEIGHT_DEFAULT)
		// These keys match the extras written by TakePhotoByCameraXContract, and result_path stays
		// null if that extra is absent.
		val args = bundleOf(
			"with_front_camera" to withFrontCamera,
			"with_cropper" to withCropper,
			"result_path" to resultPath,
			"photo_width" to photoWidth,
			"photo_height" to photoHeight
		)
		navController.setGraph(R.navigation.nav_graph, args)
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		// Returning true consumes the press, so the system volume does not change.
		return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			val intent = Intent("key_event_action").apply { putExtra("key_event_extra", keyCode) }
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
			true
		} else {
			super.onKeyDown(keyCode, event)
		}
	}

	companion object {
		private const val PHOTO_WIDTH_DEFAULT = 700
		private const val PHOTO_HEIGHT_DEFAULT = 700

		private fun navControllerOf(activity: CameraXActivity): NavController {
			return (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
		}
	}
}
