/*
 * Camera facing, cropping and photo size for one CameraX capture.
 */
package drug.vokrug.camera

data class CameraXLaunchParams(
    val withFrontCamera: Boolean,
    val withCropper: Boolean,
    val photoWidth: Int,
    val photoHeight: Int
)
