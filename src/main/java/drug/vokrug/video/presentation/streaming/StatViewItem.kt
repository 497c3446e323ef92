/*
 * One stats row: title, icon resource and preformatted counter text.
 */
package drug.vokrug.video.presentation.streaming

data class StatViewItem(
        val title: String,
        val iconResId: Int,
        val counterText: String
)
