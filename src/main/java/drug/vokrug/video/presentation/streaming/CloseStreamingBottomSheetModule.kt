/*
 * Declares one abstract function that yields a CloseStreamingBottomSheet.
 */
package drug.vokrug.video.presentation.streaming

abstract class CloseStreamingBottomSheetModule {
    abstract fun contributeBottomSheet(): CloseStreamingBottomSheet
}
