/*
 * Builds the intent that launches StreamViewerActivity and returns the activity's raw result code
 * unchanged.
 */
package drug.vokrug.video.presentation.navigation

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import drug.vokrug.video.StreamViewerActivity

class StreamViewerActivityContract : ActivityResultContract<StreamViewerActivityParams, Int>() {

    override fun createIntent(context: Context, input: StreamViewerActivityParams): Intent {
        val intent = Intent(context, StreamViewerActivity::class.java)
        intent.putExtra(BUNDLE_STREAM_ID, input.streamId)
        // The preview extra is put only when non-null, so the receiving activity finds it absent
        // rather than null.
        input.previewUrl?.let { intent.putExtra(BUNDLE_STREAM_PREVIEW_URL, it) }
        return intent
    }

    /**
     * The returned intent is ignored; only the result code reaches the caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }

    companion object {

        const val BUNDLE_STREAM_ID = "streamId"
        const val BUNDLE_STREAM_PREVIEW_URL = "BUNDLE_STREAM_PREVIEW_URL"
    }
}
