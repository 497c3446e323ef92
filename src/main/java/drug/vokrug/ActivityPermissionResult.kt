/*
 * Bundles a request code with requested permissions and their grant results.
 */
package drug.vokrug

data class ActivityPermissionResult(
    val requestCode: Int,
    val permissions: List<String>,
    val grantResults: List<Int>
)
