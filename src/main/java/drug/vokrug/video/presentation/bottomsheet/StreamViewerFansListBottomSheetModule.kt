/*
 * Declares one abstract method returning a StreamViewerFansListBottomSheet, with no body.
 */
package drug.vokrug.video.presentation.bottomsheet

abstract class StreamViewerFansListBottomSheetModule {

    abstract fun contributeBottomSheet(): StreamViewerFansListBottomSheet

}
