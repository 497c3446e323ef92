/*
 * Launcher screen state: flags for scale animation, image and loop animation.
 */
package drug.vokrug.launcher.presentation

data class LauncherViewState(
    val showScaleAnimation: Boolean,
    val showImage: Boolean,
    val showLoopAnimation: Boolean
)
