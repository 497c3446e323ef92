/*
 * Parcelable comment with a diamond amount defaulting to 0 and maxTtsPrice to 5000.
 */
package drug.vokrug.video.presentation.chat

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StreamComment(
    val message: String,
    val amountDiamonds: Long = 0,
    val maxTtsPrice: Long = 5000
) : Parcelable
