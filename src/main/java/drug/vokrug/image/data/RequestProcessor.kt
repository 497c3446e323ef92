/*
 * Pairs a publish processor of image states with an optional subscription; dispose cancels the
 * subscription, then completes the processor for its subscribers.
 */
package drug.vokrug.image.data

import drug.vokrug.imageloader.domain.ImageState

import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

data class RequestProcessor(
    val processor: PublishProcessor<ImageState> = PublishProcessor.create<ImageState>(),
    val disposable: Disposable? = null
) {
    fun dispose() {
        disposable?.dispose()
        processor.onComplete()
    }
}
