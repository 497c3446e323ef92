/*
 * RxJava consumer that calls switchCamera on each StreamingFragment it receives, so a fragment
 * stream can drive camera switching.
 */
package drug.vokrug.video

import drug.vokrug.video.presentation.StreamingFragment

import io.reactivex.functions.Consumer

internal object SwitchCameraConsumer : Consumer<StreamingFragment> {
    override fun accept(fragment: StreamingFragment) {
        fragment.switchCamera()
    }
}
