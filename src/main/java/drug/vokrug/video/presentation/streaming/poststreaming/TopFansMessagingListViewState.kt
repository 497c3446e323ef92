/*
 * Holds the sheet's fan rows, button label and click callback. The defaults give an empty sheet.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

data class TopFansMessagingListViewState(
    val topFans: List<TopFanMessagingListItemViewState> = emptyList(),
    val buttonText: String = "",
    val onButtonClick: () -> Boolean = { false }
)
