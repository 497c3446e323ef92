/*
 * Answer to a content id request for the file at uri; resultCode and contentId default to zero.
 */
package drug.vokrug.feed.domain

import android.net.Uri

import drug.vokrug.RequestResult

data class GeneratePostContentIdAnswer(
    val result: RequestResult,
    val uri: Uri,
    val resultCode: Long = 0,
    val contentId: Long = 0
)
