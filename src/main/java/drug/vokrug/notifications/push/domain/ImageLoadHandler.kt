/*
 * Waits in the background for the first non-stub image from a notification's image flow and big
 * image flow, then publishes the pair on onLoadFlow. Each call records a load entry in
 * loadInfoList, keyed by notification id, with a count. A finished load is published only while
 * its entry is still the stored one, so a newer call for the same notification replaces older
 * ones. A flow passed as null is replaced by the bitmap the caller already holds.
 */
package drug.vokrug.notifications.push.domain

import android.graphics.Bitmap
import drug.vokrug.IOScheduler
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair

class ImageLoadHandler constructor(
        private val crashConsumer: ICrashConsumer
) {
    /**
     * InternalNotificationsUseCases wraps each emission in an UpdateWithImages. The getter reads
     * onLoadProcessor when called, so the field's later position does not matter.
     */
    val onLoadFlow: Flowable<NotificationDataWithImages> get() = onLoadProcessor
    private val compositeDisposable = CompositeDisposable()
    private val onLoadProcessor = PublishProcessor.create<NotificationDataWithImages>()
    private val loadInfoList = AtomicReference<List<LoadInfo>>(emptyList())

    fun updateWhenImagesAreLoaded(
            notificationDataWithImages: NotificationDataWithImageFlows,
            imageFlow: Flowable<NotificationImageState>?,
            bigImageFlow: Flowable<NotificationImageState>?,
            currentImage: Bitmap?,
            currentBigImage: Bitmap?,
    ) {
        // With neither flow there is nothing left to load, so no entry is recorded.
        if (imageFlow == null && bigImageFlow == null) return
        val notificationId = notificationDataWithImages.notificationData.notificationId
        val currentLoadInfoList = loadInfoList.get()

        val oldLoadInfo: LoadInfo? = currentLoadInfoList.firstOrNull { it.notificationId == notificationId }
        // The first load of a notification gets count 0, and each later one gets the stored count
        // plus one. For id 7 called twice, the entry goes from LoadInfo(7, 0) to LoadInfo(7, 1),
        // and the first call's result then fails isLoadInfoPending.
        val newLoadInfo = LoadInfo(notificationId, oldLoadInfo?.count?.inc() ?: 0)

        val newLoadInfoList = if (oldLoadInfo != null) {
            currentLoadInfoList - oldLoadInfo + newLoadInfo
        } else {
            currentLoadInfoList + newLoadInfo
        }
        loadInfoList.set(newLoadInfoList)

        // A null flow keeps the caller's bitmap. If the flow ends with only stubs, firstElement
        // completes empty, the zip completes empty too, and nothing is published.
        val image = imageFlow
            ?.filter(::hasNonStubImage)
            ?.firstElement()
            ?: Maybe.just(NotificationImageState(currentImage, false))

        val bigImage = bigImageFlow
                ?.filter(::isNotStubImage)
                ?.firstElement()
                ?: Maybe.just(NotificationImageState(currentBigImage, false))

        // The zip needs both images before it emits. A result is dropped when a newer call for the
        // same notification has replaced its entry.
        IOScheduler.subscribeOnIO(
            Maybe.zip(
                image,
                bigImage,
                ::pairImageStates
            )
        )
            .filter { isLoadInfoPending(newLoadInfo, it) }
            .subscribeWithLogError(compositeDisposable, crashConsumer) {
                storeCombinedImages(notificationDataWithImages, it)
            }
            .storeToComposite(compositeDisposable)
    }

    private fun pairImageStates(
            image: NotificationImageState,
            bigImage: NotificationImageState,
    ): Pair<NotificationImageState, NotificationImageState> = image to bigImage

    /**
     * LoadInfo compares by value, so a result passes only while the stored entry still has its
     * count.
     */
    private fun isLoadInfoPending(
            newLoadInfo: LoadInfo,
            @Suppress("unused")
            newImages: Pair<NotificationImageState, NotificationImageState>
    ): Boolean = loadInfoList.get().any { it == newLoadInfo }

    private fun storeCombinedImages(
            notificationDataWithImages: NotificationDataWithImageFlows,
            images: Pair<NotificationImageState, NotificationImageState>
    ) {
        val (image, bigImage) = images
        // A pair with both bitmaps null would change nothing, so it is not published.
        if (image.image != null || bigImage.image != null) {
            val resultObject = NotificationDataWithImages(
                notificationDataWithImages.notificationData,
                image to bigImage
            )
            onLoadProcessor.onNext(resultObject)
        }
    }

    private fun hasNonStubImage(image: NotificationImageState): Boolean = !image.isStub
    private fun isNotStubImage(image: NotificationImageState): Boolean = !image.isStub

    /**
     * One image load of a notification: count goes up with each new load of the same
     * notification, so a result is taken only while its entry is still the latest.
     */
    private data class LoadInfo(val notificationId: Int, val count: Int)
}
