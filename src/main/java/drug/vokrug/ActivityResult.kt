/*
 * Holds a request code, result code and optional returned intent.
 */
package drug.vokrug

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val intent: Intent?
)
