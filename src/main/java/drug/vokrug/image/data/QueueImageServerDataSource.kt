/*
 * Queues image downloads, runs up to a configured number at once, and publishes each result on a
 * stream shared by all callers. loadImage and cancel push requests into queueUpdater, whose
 * subscriber is the only code that adds or removes list entries. Each add or remove ticks
 * queuedTasksNotifier, whose chain marks the first waiting element as processing and downloads it
 * either by URL through Coil or from the resource server into the slow cache. Every finished
 * download sends a removal back through queueUpdater, which ticks the notifier again and so starts
 * the next waiting element.
 */
package drug.vokrug.image.data

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import drug.vokrug.RequestResult
import drug.vokrug.handleThrowable
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

@NetworkScope
class QueueImageServerDataSource(
    private val context: Context,
    private val dataSource: ImageServerDataSource,
    private val imageSlowCacheDataSource: ImageSlowCacheDataSource,
    configUseCases: IConfigUseCases,
    schedulerDataSource: RxSchedulersImageDataSource
) : IDestroyable {

    /**
     * Resolved during construction anyway, because parallelExecutions and retryCount read it in
     * their initializers.
     */
    private val config: ImageDataSourceConfig by lazy {
        configUseCases.getSafeJson(Config.IMAGE_DATA_SOURCE, ImageDataSourceConfig::class.java)
    }
    private val scheduler = schedulerDataSource.scheduler

    /**
     * Serializes queue changes: both additions and removals reach the list only through
     * handleQueueChange.
     */
    private val queueUpdater: PublishProcessor<QueueElement> = PublishProcessor.create()
    /**
     * The Boolean value is ignored; each item only asks the download chain to try starting the
     * next waiting element.
     */
    private val queuedTasksNotifier: PublishProcessor<Boolean> = PublishProcessor.create()
    /**
     * Normal-priority elements go at the head and low-priority ones at the tail, and the download
     * chain picks the first TO_LOAD entry.
     */
    private val queuedTasksList = CopyOnWriteArrayList<QueueElement>()
    /**
     * A PublishProcessor, so a subscriber that arrives after a result was offered never sees that
     * result.
     */
    private val result: PublishProcessor<Pair<ImageReference, RequestResult>> = PublishProcessor.create()

    private val parallelExecutions = config.parallelExecutions
    private val retryCount = config.retryCount

    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(
            queueUpdater
                .onBackpressureBuffer()
                .subscribeOn(scheduler)
                .subscribe(
                    { handleQueueChange(it) },
                    { handleThrowable(it) }
                )
        )

        // With maxConcurrency set to parallelExecutions, notifier ticks stay buffered while that
        // many downloads run. For example, with 3 downloads running, a fourth tick is only handled
        // after one finishes. Ticks that find nothing waiting are filtered out.
        compositeDisposable.add(
            queuedTasksNotifier
                .onBackpressureBuffer()
                .map { computeNextLoadList(it) }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .flatMapSingle({ resolveQueuedDownload(it) }, true, parallelExecutions)
                .doOnError(CrashCollector::logException)
                .onErrorReturnItem(Pair(ImageReference(0L, ""), RequestResult.ERROR))
                .subscribeOn(scheduler)
                .subscribe(
                    { onResultReceived(it) },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * Marking the element PROCESSING keeps a later tick from picking it again while its download
     * runs.
     */
    private fun computeNextLoadList(it: Boolean): List<QueueElement> {
        val indexToDownload = queuedTasksList.indexOfFirst { it.state == QueueElementState.State.TO_LOAD }
        if (indexToDownload != -1) {
            queuedTasksList[indexToDownload] = queuedTasksList[indexToDownload].copy(state = QueueElementState.State.PROCESSING)
            return listOf(queuedTasksList[indexToDownload])
        }
        return emptyList()
    }

    private fun resolveQueuedDownload(it: QueueElement): Single<Pair<ImageReference, RequestResult>> {
        val index = queuedTasksList.indexOfFirst { next -> next.reference == it.reference }
        // an element cancelled in the meantime yields an empty reference that is not passed on
        return if (index != -1) downloadImageFromServer(it) else Single.just(Pair(ImageReference(0L, ""), RequestResult.SUCCESS))
    }

    /**
     * Every result, zero id or not, also queues a removal of that reference, which ticks the
     * notifier again.
     */
    private fun onResultReceived(it: Pair<ImageReference, RequestResult>) {
        if (it.first.id != 0L) {
            result.offer(it)
        }
        queueUpdater.onNext(QueueElement(it.first, QueueElementState.State.TO_REMOVE, false))
    }

    private fun handleQueueChange(it: QueueElement) {
        val indexToRemove = queuedTasksList.indexOfFirst { next -> next.reference == it.reference }
        when(it.state) {
            QueueElementState.State.TO_LOAD -> addElementInQueue(it, indexToRemove)
            QueueElementState.State.TO_REMOVE -> removeElementFromQueue(indexToRemove)
            else -> { }
        }
    }

    /**
     * A new reference is inserted and ticks the notifier. A repeated normal-priority request for
     * an element that is still waiting moves it to the head. For example, [A, B, C] becomes [C, A,
     * B]. A repeated low-priority request, or one for an element already PROCESSING, changes
     * nothing.
     */
    private fun addElementInQueue(elementState: QueueElement, indexToRemove: Int) {
        val element = elementState.copy(state = QueueElementState.State.TO_LOAD)
        val isLowPriority = element.lowPriority
        if (indexToRemove == -1) {
            if (!isLowPriority)
                queuedTasksList.add(0, element)
            else queuedTasksList += element
            queuedTasksNotifier.onNext(true)
        } else {
            if (queuedTasksList[indexToRemove].state == QueueElementState.State.TO_LOAD && !isLowPriority) {
                queuedTasksList.removeAt(indexToRemove)
                queuedTasksList.add(0, element)
                queuedTasksNotifier.onNext(true)
            }
        }
    }

    /**
     * Removing an element whose download already started does not stop that download, and its
     * result is still published.
     */
    private fun removeElementFromQueue(indexToRemove: Int) {
        if (indexToRemove != -1) {
            queuedTasksList.removeAt(indexToRemove)
            queuedTasksNotifier.onNext(true)
        }
    }

    private fun downloadImageFromServer(element: QueueElement): Single<Pair<ImageReference, RequestResult>> {
        return getImageUrl(element.reference)?.let {
            downloadWithUrl(element, it)
        } ?: downloadFromResourceServer(element)
    }

    /**
     * Each received chunk is written into the slow cache at its offset, keyed by the reference.
     */
    private fun downloadFromResourceServer(element: QueueElement): Single<Pair<ImageReference, RequestResult>> {
        return dataSource.download(element.reference, retryCount, { _, offset, data ->
            imageSlowCacheDataSource.storeChunk(element.reference, offset, data)
        }) {
            imageSlowCacheDataSource.remove(Task(element.reference, Transformation.NONE))
        }.map { requestResult -> Pair(element.reference, requestResult) }
    }

    /**
     * A Coil failure becomes an ERROR pair instead of an error, so one failed URL does not end the
     * shared download chain.
     */
    private fun downloadWithUrl(element: QueueElement, imageUrl: String): Single<Pair<ImageReference, RequestResult>> {
        return Single.create<Pair<ImageReference, RequestResult>> { emitter ->
            loadWithUrlTarget(imageUrl, element, emitter)
        }.onErrorReturnItem(Pair(element.reference, RequestResult.ERROR))
    }

    private fun loadWithUrlTarget(
        imageUrl: String,
        element: QueueElement,
        emitter: SingleEmitter<Pair<ImageReference, RequestResult>>
    ) {
        // Hardware bitmaps are disabled so that the decoded image comes back as an ordinary bitmap
        // that can be put in the cache.
        val currentRequest = ImageRequest.Builder(context)
            .allowHardware(false)
            .data(imageUrl)
            .target(object : Target {
                override fun onError(error: Drawable?) {
                    emitter.onError(IOException("image url loading error oceurred!"))
                }

                override fun onStart(placeholder: Drawable?) {
                }

                override fun onSuccess(result: Drawable) {
                    // A result that is not a BitmapDrawable is stored with a null bitmap and still
                    // reported as SUCCESS.
                    val bitmap = (result as? BitmapDrawable)?.bitmap
                    val task = Task(element.reference, Transformation.NONE, true)
                    imageSlowCacheDataSource.put(task, TaskResult(task, bitmap, false))
                    emitter.onSuccess(Pair(element.reference, RequestResult.SUCCESS))
                }
            })
            .build().also {
                context.imageLoader.enqueue(it)
            }
    }

    /**
     * For example, with type "avatar12", eventType is "avatar", while the URL carries the full
     * type: imagesBaseUrl followed by "imageId=5&imageType=avatar12". Null means the resource
     * server is used.
     */
    fun getImageUrl(imageReference: ImageReference): String? {
        // image type without its trailing digits
        val eventType = imageReference.type.dropLastWhile { it.isDigit() }

        return if (config.enableUrlForAll || config.availableUrlLoadingImageTypes.contains(eventType))
            "${config.imagesBaseUrl}imageId=${imageReference.id}&imageType=${imageReference.type}"
        else null
    }

    /**
     * Enqueuing happens on each subscription, and repeated requests for one reference are merged
     * by addElementInQueue. The returned stream never completes by itself.
     */
    fun loadImage(ref: ImageReference, lowPriority: Boolean = false): Flowable<Pair<ImageReference, RequestResult>> {
        return result
            .filter { it.first == ref }
            .doOnSubscribe { queueUpdater.onNext(QueueElement(ref, QueueElementState.State.TO_LOAD, lowPriority)) }
    }

    /**
     * Only drops the element from the queue. A download that has already started still publishes
     * its result.
     */
    fun cancel(ref: ImageReference) {
        queueUpdater.onNext(QueueElement(ref, QueueElementState.State.TO_REMOVE, false))
    }

    /**
     * After disposal, pushes into queueUpdater and the notifier no longer reach the queue or start
     * downloads.
     */
    override fun destroy() {
        compositeDisposable.dispose()
    }
}
