/*
 * Serves images as Flowable streams of ImageState by checking an in-memory fast cache, then a slow
 * cache, then alternative images and finally the server, and it writes transformed results back
 * into the caches. Subscribing to getImage sends ADD and REMOVE events through one processor,
 * which handleTaskEvent handles on the repository scheduler. ADD builds one load chain per Task
 * and records it in requestsMap, and REMOVE tears that chain down once no subscriber remains. Ids
 * that failed with a remote error or a server ERROR go into deadIds and are answered at once with
 * ERROR. setAlternativeImagesPolicy must run before any load reaches the alternative or server
 * step, because alternativePolicy is lateinit.
 */
package drug.vokrug.image.data

import android.graphics.Bitmap
import android.net.Uri
import drug.vokrug.DgvgRemoteException
import drug.vokrug.RequestResult
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.domain.IImageRepository
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.domain.AlternativeImagesPolicy
import drug.vokrug.imageloader.domain.CachePolicy
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

@NetworkScope
class ImageRepository(
    private val imageServerDataSource: QueueImageServerDataSource,
    private val imageFastCacheDataSource: ImageFastCacheDataSource,
    private val imageSlowCacheDataSource: ImageSlowCacheDataSource,
    private val galleryDataSource: ImageGalleryDataSource,
    schedulerDataSource: RxSchedulersImageDataSource
) : IImageRepository {

    private val scheduler: Scheduler = schedulerDataSource.scheduler
    /**
     * Refs whose type contains "gift" load on this separate pool of five threads instead of the
     * shared scheduler.
     */
    private val giftScheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(5))
    private lateinit var alternativePolicy: AlternativeImagesPolicy
    /**
     * Filled from the error paths of a load and read by getImage and isIdDead; nothing here
     * removes an id once it is added.
     */
    private val deadIds: MutableSet<Long> = mutableSetOf()
    /**
     * ADD and REMOVE events are funnelled through here, so handleTaskEvent runs on the repository
     * scheduler rather than on the subscriber's thread.
     */
    private val internalTaskProcessor: io.reactivex.processors.PublishProcessor<TaskState> = io.reactivex.processors.PublishProcessor.create()

    /**
     * Holds one entry per Task, so two requests with equal Tasks share a processor and a load. It
     * is locked because caller threads read it in getImageStateFlow while event and completion
     * callbacks change it.
     */
    private val requestsMap: HashMap<Task, RequestProcessor> = hashMapOf()
    /**
     * onBackpressureBuffer keeps events queued, so a slow consumer does not make the
     * PublishProcessor fail on overflow.
     */
    private val taskProcessorDisposable: Disposable = internalTaskProcessor.onBackpressureBuffer()
        .observeOn(scheduler)
        .subscribeWithLogError(this::handleTaskEvent)

    private fun handleTaskEvent(event: TaskState) {
        val task = event.task
        when (event.state) {
            TaskState.State.ADD -> {
                getImageFromCache(task, event.lowPriority, event.requestProcessor)
            }
            TaskState.State.REMOVE -> {
                // A cancel by one subscriber is ignored while others still listen to the shared
                // processor.
                if (synchronized(requestsMap) { requestsMap[task] }?.processor?.hasSubscribers() == true) return
                // The entry is removed and its chain disposed before the server request for the
                // ref is cancelled.
                synchronized(requestsMap) { requestsMap.remove(task) }?.disposable?.dispose()
                imageServerDataSource.cancel(task.ref)
            }
        }
    }

    /**
     * Drops results that have no bitmap, then transforms the raw image for the original task, then
     * stores it in the slow cache if the transformation allows, and finally stores it in the fast
     * cache if the task asks for it.
     */
    private fun applyTransformationToRaw(source: Maybe<TaskResult>, originalTask: Task, isMutableBitmap: Boolean): Maybe<TaskResult> {
        return source.filter { taskResult -> taskResult.image != null }
            .let { it.transform(originalTask, isMutableBitmap) }
            .let { cacheSlow(it) }
            .let { cacheFast(it, originalTask) }
    }

    private fun cacheFast(source: Maybe<TaskResult>, originalTask: Task): Maybe<TaskResult> {
        return source.let { o ->
            if (originalTask.needFastCache) {
                o.doOnSuccess { taskResult -> imageFastCacheDataSource.put(taskResult.task, taskResult) }
            } else {
                o
            }
        }
    }

    // The flag next to each result tells whether it may go to the slow cache
    private fun cacheSlow(source: Maybe<Pair<TaskResult, Boolean>>): Maybe<TaskResult> {
        // The map then drops the flag after the put, so callers see only the TaskResult.
        return source.doOnSuccess { (taskResult, isCacheable) -> if (isCacheable) imageSlowCacheDataSource.put(taskResult.task, taskResult) }
            .map { it.first }
    }

    private fun getDownloadScheduler(task: Task): Scheduler {
        return if (task.ref.type.contains("gift")) {
            giftScheduler
        } else {
            scheduler
        }
    }

    /**
     * Builds and subscribes the whole load chain for one task, forwarding every state into the
     * shared processor.
     */
    private fun getImageFromCache(task: Task, lowPriority: Boolean, requestProcessor: RequestProcessor?) {
        requestProcessor ?: return
        // A non-null disposable means a chain already runs for this task, so a second subscriber
        // does not start a second load.
        if (requestProcessor.disposable != null) return

        // The untransformed key finds the raw image, which can then be transformed for this task.
        val noTransformTask = Task(task.ref, Transformation.NONE)

        // Fast cache, then slow cache, then alternative images; an empty result means "load from server"
        val flowCache = Maybe.just(task)
            .subscribeOn(getDownloadScheduler(task))
            .flatMap { imageFastCacheDataSource.get(it) }
            .filter { taskResult -> taskResult.image != null }
            .switchIfEmptyToFastCache(noTransformTask, task)
            .switchIfEmptyToSlowCache(task)
            .switchIfEmptyToSlowCache(noTransformTask, task)
            .switchIfEmptyToAlternativePolicy(task)
            .switchIfEmpty(Maybe.just(TaskResult(task, null, false)))
        // A cached hit for the exact task ends as COMPLETE. A cached alternative is emitted first
        // as PROCESSING, and the server result follows it. An empty cache result goes straight to
        // the server.
        val flowTaskResults = flowCache
            .switchToServerIfNeed(task, lowPriority)
            .map { taskResult ->
                val state = when {
                    taskResult.image == null -> ImageState.State.ERROR
                    task.isAlternativeImage(taskResult) -> ImageState.State.PROCESSING
                    else -> ImageState.State.COMPLETE
                }
                // Every emission is prefixed by the PROCESSING state below, so subscribers get a
                // state at once.
                ImageState(task.ref, task.transformation, state, taskResult.image, taskResult.fromFastCache)
            }
            .startWith(ImageState(task.ref, task.transformation, ImageState.State.PROCESSING, null))

        val flowTaskStates =
            flowTaskResults
                .doOnError { e ->
                    CrashCollector.logException(e)
                    // Only remote failures mark the id dead; other errors just end this load with
                    // ERROR.
                    if (e is DgvgRemoteException) {
                        deadIds.add(task.ref.id)
                    }
                }
                .onErrorResumeNext(
                    Flowable.just(ImageState(task.ref, task.transformation, ImageState.State.ERROR, null))
                )
                .takeUntil { it.state == ImageState.State.COMPLETE || it.state == ImageState.State.ERROR }
                .doOnNext { state ->
                    requestProcessor.processor.onNext(state)
                    // Completing the processor on a terminal state finishes every subscriber that
                    // shares this task.
                    if (state.state == ImageState.State.COMPLETE || state.state == ImageState.State.ERROR) {
                        requestProcessor.disposable?.dispose()
                        requestProcessor.processor.onComplete()
                    }
                }

        val taskSubscription = flowTaskStates
            .doOnError {
                // On failure the entry is removed so that a later request for the same task starts
                // fresh.
                synchronized(requestsMap) { requestsMap.remove(task) }
                requestProcessor.disposable?.dispose()
                requestProcessor.processor.onComplete()
            }
            .doOnComplete { synchronized(requestsMap) { requestsMap.remove(task) }?.disposable?.dispose() }
            .subscribeWithLogError { }

        // Storing the subscription makes later ADD events for this task stop at the disposable
        // check in getImageFromCache.
        synchronized(requestsMap) { requestsMap[task] = RequestProcessor(requestProcessor.processor, taskSubscription) }
    }

    private fun getImageStateFlow(task: Task, lowPriority: Boolean): Flowable<ImageState> {
        // Reuses the processor of a running request for this task, or creates one with no chain
        // yet.
        val requestProcessor = synchronized(requestsMap) { requestsMap[task] } ?: RequestProcessor(io.reactivex.processors.PublishProcessor.create(), null)
        return requestProcessor.processor
            .doOnSubscribe {
                // Each subscription sends ADD and each cancel sends REMOVE, so loads start and
                // stop with subscribers.
                internalTaskProcessor.onNext(TaskState(TaskState.State.ADD, task, lowPriority, requestProcessor))
            }
            .doOnCancel {
                internalTaskProcessor.onNext(TaskState(TaskState.State.REMOVE, task, lowPriority, null))
            }
    }

    private fun getServerTaskFlow(originalTask: Task, lowPriority: Boolean): Flowable<TaskResult> {
        val serverAlternatives = alternativePolicy.getServerAlternative(originalTask.ref)
        return getServerTaskFlow(originalTask.ref, originalTask, serverAlternatives, lowPriority)
            .flatMapMaybe { (ref, requestResult) ->
                if (requestResult == RequestResult.ERROR) {
                    // Only the ref whose result reaches this point is marked dead, which is the
                    // last server alternative tried.
                    deadIds.add(ref.id)
                }
                if (requestResult == RequestResult.SUCCESS) {
                    // On SUCCESS the raw image is read from the slow cache under the untransformed
                    // key and transformed without copying (mutable).
                    applyTransformationToRaw(imageSlowCacheDataSource.get(Task(ref, Transformation.NONE)), originalTask, true)
                } else {
                    // Any result other than SUCCESS becomes a TaskResult with no image, which the
                    // caller maps to ERROR.
                    Maybe.just(TaskResult(originalTask, null, false))
                }
            }
    }

    // On an error the next server alternative is tried
    private fun getServerTaskFlow(
        ref: ImageReference,
        originalTask: Task,
        serverAlternatives: List<ImageReference>,
        lowPriority: Boolean
    ): Flowable<Pair<ImageReference, RequestResult>> {
        val imageLoadResult = imageServerDataSource.loadImage(ref, lowPriority)
        return imageLoadResult
            .flatMap { pair ->
                if (pair.second == RequestResult.ERROR && serverAlternatives.isNotEmpty()) {
                    val remainingAlternatives = serverAlternatives.toMutableList()
                    getServerTaskFlow(
                        remainingAlternatives.removeAt(0),
                        originalTask,
                        remainingAlternatives,
                        lowPriority
                    )
                } else {
                    Flowable.just(pair)
                }
            }
    }

    override fun clearCaches() {
        imageFastCacheDataSource.clearAll()
        imageSlowCacheDataSource.clearAll()
    }

    override fun deleteImage(ref: ImageReference) {
        // Both flag variants with no transformation are removed; entries stored under other
        // transformations stay in the caches.
        listOf(Task(ref, Transformation.NONE, false),
            Task(ref, Transformation.NONE, true)
        ).forEach { task ->
            imageFastCacheDataSource.remove(task)
            imageSlowCacheDataSource.remove(task)
        }
    }

    override fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap? {
        // A synchronous lookup that returns null on a miss and never starts a load.
        return imageFastCacheDataSource.plainGet(Task(ref, transformation))?.image
    }

    override fun fastGetSplitImage(ref: MultipleImagesReference, transformation: Transformation): Bitmap? {
        return imageFastCacheDataSource.plainGet(Task(transformation = transformation, multipleRef = ref))?.image
    }

    override fun getImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Flowable<ImageState> {
        val task = Task(ref, transformation)
        // An id of 0 or a dead id gets a single ERROR state without touching caches or the server.
        return if (!deadIds.contains(ref.id) && ref.id != 0L) {
            // On a fast-cache hit, the non-local return gives one COMPLETE state marked as coming
            // from the fast cache.
            imageFastCacheDataSource.plainGet(task)?.image
                ?.let { image ->
                    return Flowable.just(
                        ImageState(
                            ref,
                            transformation,
                            ImageState.State.COMPLETE,
                            image,
                            true
                        )
                    )
                }
                ?: getImageStateFlow(task, lowPriority)
        } else {
            Flowable.just(ImageState(ref, transformation, ImageState.State.ERROR, null, false))
        }
    }

    override fun getImageDownloadUrl(imageRef: ImageReference): String? =
        imageServerDataSource.getImageUrl(imageRef)

    override fun getImageUri(ref: ImageReference, transformation: Transformation): Uri? {
        val task = Task(ref, transformation)
        return imageSlowCacheDataSource.getUri(task)
    }

    /**
     * Reflects only the failures seen since this repository was created.
     */
    override fun isIdDead(id: Long) = deadIds.contains(id)

    override fun setAlternativeImagesPolicy(policy: AlternativeImagesPolicy) {
        alternativePolicy = policy
    }

    override fun setCachePolicy(cachePolicy: CachePolicy) {
        // The policy is handed to the slow cache, which decides what it clears.
        imageSlowCacheDataSource.clear(cachePolicy)
    }

    override fun storeImage(ref: ImageReference, bitmap: Bitmap) {
        val task = Task(ref, Transformation.NONE, false)
        // Stored as the raw image, so any transformation can later be built from it.
        imageSlowCacheDataSource.put(task, TaskResult(task, bitmap, false))
    }

    override fun storeSplitImage(ref: MultipleImagesReference, transformation: Transformation, image: Bitmap) {
        val task = Task(transformation = transformation, multipleRef = ref)
        // Split images are kept only in the fast cache, under their transformation.
        imageFastCacheDataSource.put(task, TaskResult(task, image, true))
    }

    override fun storeToFastCache(ref: ImageReference, transformation: Transformation, bitmap: Bitmap) {
        val task = Task(ref, transformation)
        imageFastCacheDataSource.put(task, TaskResult(task, bitmap, true))
    }

    override fun storeToGallery(ref: ImageReference) {
        val task = Task(ref, Transformation.NONE, false)
        // The raw slow-cache file is what goes to the gallery.
        val sourceFile = imageSlowCacheDataSource.getFile(task)
        galleryDataSource.store(task, sourceFile)
    }

    // A bitmap that is not mutable is copied before the transformation is applied
    private fun Maybe<TaskResult>.transform(task: Task, isMutableBitmap: Boolean): Maybe<Pair<TaskResult, Boolean>> {
        // The transformation returns a bitmap and a flag; the flag later decides whether cacheSlow
        // stores the result.
        return this.subscribeOn(getDownloadScheduler(task))
            .map { taskResult ->
                val result =
                    (if (isMutableBitmap)
                        taskResult.image
                    else
                        taskResult.image?.let { image -> image.copy(image.config, true) })
                        ?.let { image -> task.transformation.apply(image) }
                        ?: Pair(null, false)
                // The result is keyed to the requested task and is not marked as coming from the
                // fast cache.
                Pair(TaskResult(task, result.first, false), result.second)
            }
            .filter { (taskResult) -> taskResult.image != null }
    }

    private fun Maybe<TaskResult>.switchIfEmptyToFastCache(noTransformTask: Task, originalTask: Task): Maybe<TaskResult> {
        return switchIfEmpty(applyTransformationToRaw(imageFastCacheDataSource.get(noTransformTask), originalTask, false))
    }

    private fun Maybe<TaskResult>.switchIfEmptyToSlowCache(originalTask: Task): Maybe<TaskResult> {
        // The slow cache entry for the exact task is already transformed, so it only needs copying
        // into the fast cache.
        val slowCacheResult = imageSlowCacheDataSource.get(originalTask)
            .filter { taskResult -> taskResult.image != null }
        return switchIfEmpty(cacheFast(slowCacheResult, originalTask))
    }

    private fun Maybe<TaskResult>.switchIfEmptyToSlowCache(noTransformTask: Task, originalTask: Task): Maybe<TaskResult> {
        // Raw slow-cache bitmaps are transformed without copying (mutable), unlike raw fast-cache
        // bitmaps.
        return switchIfEmpty(applyTransformationToRaw(imageSlowCacheDataSource.get(noTransformTask), originalTask, true))
    }

    private fun Maybe<TaskResult>.switchIfEmptyToAlternativePolicy(originalTask: Task): Maybe<TaskResult> {
        val alternatives: List<Maybe<TaskResult>> = alternativePolicy.getAlternative(originalTask.ref)
            .map { reference ->
                val altTask = Task(reference, Transformation.NONE, false)
                // Each alternative's raw image is transformed for the original task, and its ref
                // is swapped in so isAlternativeImage can spot it later.
                imageSlowCacheDataSource.get(altTask)
                    .transform(originalTask, true)
                    .map { it.first }
                    .map { taskResult -> taskResult.copy(task = originalTask.copy(ref = altTask.ref)) }
            }

        // The first alternative to yield an image wins; with no alternatives, the merge is empty
        // and the chain stays empty.
        return switchIfEmpty(Maybe.merge(alternatives).firstElement())
    }

    // An alternative image is shown while the original one is loaded from the server
    private fun Maybe<TaskResult>.switchToServerIfNeed(originalTask: Task, lowPriority: Boolean): Flowable<TaskResult> {
        return subscribeOn(getDownloadScheduler(originalTask)).flatMapPublisher { taskResult ->
            when {
                // With no image at all, the result depends entirely on the server.
                taskResult.image == null -> getServerTaskFlow(originalTask, lowPriority)
                // The cached alternative is emitted first and then replaced by the server result.
                originalTask.isAlternativeImage(taskResult) -> getServerTaskFlow(originalTask, lowPriority).startWith(taskResult)
                else -> Flowable.just(taskResult)
            }
        }
    }

    private fun Task.isAlternativeImage(taskResult: TaskResult): Boolean {
        // An alternative result carries the alternative ref, so any ref mismatch marks it.
        return ref != taskResult.task.ref
    }
}
