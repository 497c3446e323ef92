/*
 * Downloads server resources into persistent storage with progress reporting, and shares one
 * in-flight download per id and extension among all callers. getFile returns an already stored
 * file at once. Otherwise it registers a BehaviorProcessor in runningRequests, starts requestFile
 * in the background, and relays each progress value through that processor. When the download
 * ends, the entry is completed and removed. requestFile writes chunks to a temp file and moves it
 * to its destination on completion.
 */
package drug.vokrug.server.data.loading

import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ResourceLoaderRepositoryImpl(private val serverDataSource: IResourceLoaderServerDataSource,
                                   private val localDataSource: IResourceLoaderLocalDataSource
) : IResourceLoaderRepository, IDestroyable {
    /**
     * Guarded by synchronizing on the map itself. The key pairs id with extension, so one id with
     * two extensions downloads twice.
     */
    private val runningRequests: HashMap<Pair<Long, FileExtension>, BehaviorProcessor<FileInfo>> = HashMap()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Story resources download on this five-thread pool and other types on the io scheduler.
     * destroy shuts the pool down.
     */
    private val storiesDownloadExecutor = Executors.newFixedThreadPool(5)
    private val storiesDownloadScheduler = Schedulers.from(storiesDownloadExecutor)

    /**
     * Returns null when storage has no file yet, which lets getFile fall through to a download.
     */
    private fun checkExistFile(persistentStorage: PersistentStorage, id: Long, fileExtension: FileExtension): Flowable<FileInfo>? =
            persistentStorage.getExistingFile(id, fileExtension)?.let {
                Flowable.just(FileInfo(100, it.path))
            }

    private fun requestFile(id: Long, resType: String, persistentStorage: PersistentStorage,
                            fileExtension: FileExtension): Flowable<FileInfo> {
        val dst = persistentStorage.getFileForNewItem(id, fileExtension)

        val tmpFilePath = localDataSource.getTempFilePath(id)
        val tmpFile = File(tmpFilePath)
        // Removes a leftover temp file before the download writes chunks to it.
        if (tmpFile.exists()) {
            localDataSource.deleteTmpFile(id)
        }

        val observeScheduler = if (resType.startsWith("story")) storiesDownloadScheduler else Schedulers.io()
        return serverDataSource.requestFile(id, resType)
                .timeout(10, TimeUnit.SECONDS)
                .retry(3) {
                    localDataSource.deleteTmpFile(id)
                    true
                }
                .subscribeOn(observeScheduler)
                .observeOn(observeScheduler)
                .doOnNext { (_, _, chunk) -> localDataSource.storeFileChunkToTempStorage(id, chunk as ByteArray) }
                .doOnError { error ->
                    CrashCollector.logException(error)
                    localDataSource.deleteTmpFile(id)
                }
                .doOnComplete {
                    // The file is moved before 100 is published, so a subscriber that sees 100
                    // finds the file at dst.
                    localDataSource.moveTempFileTo(id, dst)
                    synchronized(runningRequests) { runningRequests[Pair(id, fileExtension)] }?.onNext(FileInfo(100, dst.path))
                }
                .map { (size, loaded) ->
                    val progress = (100 * loaded / size).toInt()
                    // 100 is reported only once the file has been moved into place
                    FileInfo(if (progress >= 100) 99 else progress, dst.path)
                }
                .onErrorReturn { FileInfo(-1, "") }
                .startWith(FileInfo(0, dst.path))
    }

    override fun getFile(id: Long, persistentStorage: PersistentStorage, resType: String,
                         fileExtension: FileExtension): Flowable<FileInfo> {

        return checkExistFile(persistentStorage, id, fileExtension) ?: synchronized(runningRequests) {
            val runningRequest = runningRequests[Pair(id, fileExtension)]
            if (runningRequest != null)
                runningRequest
            else {
                // The processor is registered before the download starts, so concurrent callers
                // for the same key get it instead of starting a second download.
                runningRequests[Pair(id, fileExtension)] = BehaviorProcessor.createDefault(FileInfo(0, ""))
                requestFile(id, resType, persistentStorage, fileExtension)
                        .doOnNext { synchronized(runningRequests) { runningRequests[Pair(id, fileExtension)] }?.onNext(it) }
                        .doFinally {
                            synchronized(runningRequests) {
                                // Completing before removal ends the stream for every caller
                                // sharing it.
                                runningRequests[Pair(id, fileExtension)]?.onComplete()
                                runningRequests.remove(Pair(id, fileExtension))
                            }
                        }
                        .subscribeWithLogError { }
                        .storeToComposite(compositeDisposable)

                // If the entry is gone, this falls back to the stored file, then to an empty
                // stream.
                runningRequests[Pair(id, fileExtension)] ?: checkExistFile(persistentStorage, id, fileExtension) ?: Flowable.empty()
            }
        }
    }

    override fun cleanFolder(path: File) {
        localDataSource.cleanTmpFolder(path)
    }

    override fun destroy() {
        // Disposing cancels downloads still running.
        compositeDisposable.dispose()
        storiesDownloadExecutor.shutdown()
    }
}
