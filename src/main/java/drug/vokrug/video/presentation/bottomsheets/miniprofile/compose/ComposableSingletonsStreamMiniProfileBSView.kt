package drug.vokrug.video.presentation.bottomsheets.miniprofile.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsStreamMiniProfileBSView {
    // Single shared instance of the preview content
    @JvmField
    val previewContent: @Composable () -> Unit = { StreamProfileBottomSheetViewPreview() }
}
