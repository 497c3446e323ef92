/*
 * Marker view contract for the video streaming screen; it adds no members to CleanView.
 */
package drug.vokrug.video.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IVideoStreamingView : CleanView {

}
