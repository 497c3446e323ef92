package com.lannetia.camera.camerax

import androidx.navigation.NavDirections

/**
 * Not instantiable; build directions through actionCameraToConfirm.
 */
class CameraFragmentDirections private constructor() {
    companion object {
        fun actionCameraToConfirm(
            withCropper: Boolean,
            filePath: String,
            resultPath: String
        ): NavDirections = ActionCameraToConfirm(withCropper, filePath, resultPath)
    }
}
