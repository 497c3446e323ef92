/*
 * Launches CameraXActivity with the target Uri, passed as a string, together with the fixed launch
 * params, and reports success from the result code alone.
 */
package drug.vokrug.camera.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import drug.vokrug.camera.CameraXLaunchParams

class TakePhotoByCameraXContract(private val params: CameraXLaunchParams) : ActivityResultContract<Uri, Boolean>() {

	override fun createIntent(context: Context, uri: Uri): Intent =
		Intent(context, CameraXActivity::class.java).apply {
			putExtra("result_path", uri.toString())
			putExtra("with_front_camera", params.withFrontCamera)
			putExtra("with_cropper", params.withCropper)
			putExtra("photo_width", params.photoWidth)
			putExtra("photo_height", params.photoHeight)
		}

	override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
		// Any result other than RESULT_OK, including a cancel, gives false, and the returned
		// intent is ignored.
		return resultCode == Activity.RESULT_OK
	}
}
