/*
 * Provides the navigation action from the camera screen to the confirm screen.
 * actionCameraToConfirm wraps its three values in a NavDirections whose Bundle is built fresh each
 * time arguments is read.
 */
package com.lannetia.camera.camerax

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetia.camera.R

class CameraFragmentDirections private constructor() {
    companion object {
        fun actionCameraToConfirm(
            withCropper: Boolean,
            filePath: String,
            resultPath: String
        ): NavDirections = ActionCameraToConfirm(withCropper, filePath, resultPath)
    }

    /**
     * The camera-to-confirm action with the three arguments PhotoConfirmFragmentArgs reads.
     */
    private data class ActionCameraToConfirm(
        val withCropper: Boolean,
        val filePath: String,
        val resultPath: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_camera_to_confirm

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("with_cropper", withCropper)
                // The photo URI string from CameraFragment is stored under file_path.
                result.putString("file_path", filePath)
                result.putString("result_path", resultPath)
                return result
            }
    }
}
