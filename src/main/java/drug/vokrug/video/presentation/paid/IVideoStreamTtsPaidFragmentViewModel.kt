/*
 * Contract for the TTS paid fragment view model: a state stream plus user actions.
 */
package drug.vokrug.video.presentation.paid

import io.reactivex.Flowable

interface IVideoStreamTtsPaidFragmentViewModel {

    fun getTtsPaidStateFlow(): Flowable<TtsPaidViewState>
    fun onClickTts()
    fun increaseTtsDuration()
    fun showProfile()
    fun setTtsAnimationIsShowing(showing: Boolean)

}
