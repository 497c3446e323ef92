/*
 * Bundles a request code, a result code and a nullable Intent into one value with equality.
 */
package drug.vokrug.system

import android.content.Intent

data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val intent: Intent?
)
