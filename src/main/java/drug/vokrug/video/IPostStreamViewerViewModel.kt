/*
 * Declares the post-stream viewer view model contract. The stream list and view states arrive as
 * RxJava Flowables, and the model exposes stream, config and text use cases. It also offers
 * actions for opening a profile, sending a message, subscribing to a streamer and blurring a
 * bitmap.
 */
package drug.vokrug.video

import android.app.Activity
import android.graphics.Bitmap

import drug.vokrug.IRichTextInteractor
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.videostreams.IVideoStreamUseCases

interface IPostStreamViewerViewModel {
    val streamsList: io.reactivex.Flowable<List<StreamListItem>>
    val viewStatesFlow: io.reactivex.Flowable<PostStreamViewerViewState>
    val previewRefreshInterval: Int
    val textInteractor: IRichTextInteractor
    val streamUseCases: IVideoStreamUseCases
    val configUseCases: IConfigUseCases

    fun showProfile(activity: Activity, userId: Long, statSource: String)
    fun sendMessage(activity: Activity, userId: Long, statSource: String)
    fun blurImage(bitmap: Bitmap?): Bitmap?
    fun subscribeOnStreamer(streamerId: Long, statSource: String)
    fun showPreview(): Boolean
}
