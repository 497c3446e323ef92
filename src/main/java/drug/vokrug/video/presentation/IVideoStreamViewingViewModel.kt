/*
 * Lets a view attach a controller to a layout and later stop it.
 */
package drug.vokrug.video.presentation

import android.widget.FrameLayout

interface IVideoStreamViewingViewModel {
    fun initController(mainLayout: FrameLayout)
    fun stopController()
}
