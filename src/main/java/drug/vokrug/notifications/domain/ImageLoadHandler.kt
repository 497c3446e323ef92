/*
 * Waits for real, non-stub images for a notification and publishes the notification with those
 * images on onLoadFlow. Each call records a LoadInfo in an atomic list, keyed by notification id,
 * and the index goes up each time the same id is loaded again. The two image waits are zipped on
 * the io scheduler. The result is dropped unless the call's own LoadInfo is still in the list, so
 * only the newest load for a notification can emit. Subscriptions are collected in a
 * CompositeDisposable owned by the handler.
 */
package drug.vokrug.notifications.domain

import android.graphics.Bitmap
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class ImageLoadHandler(private val crashConsumer: ICrashConsumer) {
    private val compositeDisposable = CompositeDisposable()

    private val onLoadProcessor = PublishProcessor.create<NotificationDataWithImages>()
    val onLoadFlow: Flowable<NotificationDataWithImages>
        get() = onLoadProcessor

    /**
     * Holds at most one LoadInfo per notificationId and is swapped with get/set rather than
     * changed in place, so a filter that runs later sees whatever list is current at that moment.
     */
    private val loadInfoList = AtomicReference(emptyList<LoadInfo>())

    @Suppress("ReturnCount")
    fun updateWhenImagesAreLoaded(
        notificationDataWithImages: NotificationDataWithImageFlows,
        imageFlow: Flowable<NotificationImageState>?,
        bigImageFlow: Flowable<NotificationImageState>?,
        currentImage: Bitmap?,
        currentBigImage: Bitmap?
    ) {
        // When there is nothing to wait for, no LoadInfo is recorded, so an earlier pending load
        // for the same notification stays valid.
        if (imageFlow == null && bigImageFlow == null) return
        val loadInfoList = loadInfoList.get()
        val notificationId = notificationDataWithImages.notificationData.notificationId
        val existingCacheInfo = loadInfoList.find { it.notificationId == notificationId }
        // Worked example: the first load for id 7 gets index 0; a second load finds LoadInfo(7, 0)
        // and gets index 1, which replaces the old entry.
        val cacheIndex = existingCacheInfo?.let { it.index + 1 } ?: 0
        val loadInfo = LoadInfo(
            notificationId,
            cacheIndex
        )

        val newCacheList = when (existingCacheInfo) {
            null -> loadInfoList + loadInfo
            else -> loadInfoList - existingCacheInfo + loadInfo
        }
        this.loadInfoList.set(newCacheList)

        // Without a flow, the bitmap that is already known becomes an immediate result so the zip
        // can still fire; if the flow completes with only stubs, firstElement is empty and the zip
        // completes without emitting.
        val imageMaybe = imageFlow?.filter { !it.isStub }?.firstElement()
            ?: Maybe.just(NotificationImageState(currentImage, false))

        val bigImageMaybe = bigImageFlow?.filter { !it.isStub }?.firstElement()
            ?: Maybe.just(NotificationImageState(currentBigImage, false))

        Maybe
            .zip(
                imageMaybe,
                bigImageMaybe,
                BiFunction { image: NotificationImageState, bigImage: NotificationImageState ->
                    image to bigImage
                })
            .subscribeOn(Schedulers.io())
            // Drop the result if a newer load for the same notification has started meanwhile
            .filter {
                val cacheInfoList = this.loadInfoList.get()
                // Data class equality compares both id and index, so a superseded load such as
                // LoadInfo(7, 0) no longer matches once LoadInfo(7, 1) is stored.
                val cacheInfo = cacheInfoList.find { it == loadInfo }
                cacheInfo != null
            }
            .subscribeWithLogError(compositeDisposable, crashConsumer) { (file, bigFile) ->
                if (file.image != null || bigFile.image != null) {
                    // Reached only when at least one image is non-null; if both are null, nothing
                    // is published.
                    val images = NotificationDataWithImages(
                        notificationDataWithImages.notificationData, file to bigFile
                    )
                    onLoadProcessor.onNext(images)
                }
            }
            .storeToComposite(compositeDisposable)
    }

    /**
     * Identifies one load attempt; equality on both fields is what the staleness filter relies on.
     */
    private data class LoadInfo(val notificationId: Int, val index: Int)

}
