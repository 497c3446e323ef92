/*
 * Keeps decoded task results in a file-backed image cache under the app cache directory, one
 * subdirectory per reference type. put first puts the result in tmpCache and then writes the file,
 * either on a five-thread pool when called from the main looper or directly on the calling thread.
 * plainGet reads tmpCache before the disk, so a result can be read back while its write is still
 * pending. Reading a file refreshes its modification time, and clearExpired uses that time to
 * delete files per directory TTL.
 */
package drug.vokrug.image.data

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.crash.catchThrowable
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.ImageUtils
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.domain.CachePolicy
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.runOnIo
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import io.reactivex.internal.schedulers.ExecutorScheduler
import io.reactivex.Maybe
import io.reactivex.Scheduler

@NetworkScope
class ImageSlowCacheDataSource(private val context: Context, private val memoryManager: IMemoryManager?) : IImageCacheDataSource {

    /**
     * Built on the first disk read and reused for every later decode, so the sample size from
     * ImageUtils.getResize is read only once per instance.
     */
    private var bitmapOptions: BitmapFactory.Options? = null
    /**
     * Holds results from put until their file is written, then drops them.
     */
    private val tmpCache = ConcurrentHashMap<Task, TaskResult>()
    private val cacheDir = File(context.applicationContext.cacheDir, "BitmapStorage")
    private val saveFileScheduler: Scheduler

    init {
        val saveFileExecutor = Executors.newFixedThreadPool(5)
        saveFileScheduler = ExecutorScheduler(saveFileExecutor, false)
        cacheDir.mkdirs()
    }

    private fun ensureDirs(ref: ImageReference) {
        storedFile(ref).parentFile?.mkdirs()
    }

    private fun imageFile(name: String): Boolean {
        return name.endsWith(".jpeg") || name.endsWith(".png")
    }

    // writes the file on the dedicated file pool instead of the calling thread
    private fun saveInBackground(task: Task, result: TaskResult) {
        // The empty completable completes at once, but subscribeOn moves the subscription and so
        // the onComplete lambda onto a pool thread.
        CompletableEmpty.INSTANCE.subscribeOn(saveFileScheduler).subscribe { saveToFileAndRemoveTask(task, result) }
    }

    private fun saveToFile(task: Task, result: TaskResult) {
        ensureDirs(task.ref)
        val file = storedFile(task)
        // Any older file for the task is removed before compressing.
        if (file.exists()) file.delete()
        catchThrowable {
            compressToFile(file, result)
        }
    }

    private fun saveToFileAndRemoveTask(task: Task, result: TaskResult) {
        saveToFile(task, result)
        // Removal happens only after saveToFile returns, so until then plainGet still serves the
        // in-memory result.
        tmpCache.remove(task)
    }

    private fun storedFile(task: Task): File {
        if (task.transformation == Transformation.NONE) {
            return storedFile(task.ref)
        }
        // The extension matches the format compressToFile picks, for example a reference whose
        // type prints as T, id 42 and a transformation described as d needing alpha maps to
        // T/42_d.png.
        val ext = if (task.transformation.needAlphaSupport()) "png" else "jpeg"
        val pathTransformation = task.transformation.description + "." + ext
        return File(cacheDir, task.ref.type.toString() + "/" + task.ref.id + "_" + pathTransformation)
    }

    private fun storedFile(ref: ImageReference): File {
        // Untransformed tasks and raw chunks from storeChunk share this path.
        return File(cacheDir, ref.type.toString() + "/" + ref.id + ".jpeg")
    }

    fun clear(policy: CachePolicy) {
        runOnIo { clearExpired(this, policy) }
    }

    override fun clearAll() {
        val dirs = cacheDir.listFiles()
        dirs?.let { for (dir in it) dir.deleteRecursively() }
    }

    override operator fun get(task: Task): Maybe<TaskResult> {
        return Maybe.fromCallable { plainGet(task) }
    }

    internal fun getFile(task: Task): File {
        return storedFile(task)
    }

    override fun getUri(task: Task): Uri {
        return Uri.fromFile(storedFile(task))
    }

    override fun plainGet(task: Task): TaskResult? {
        var taskResult: TaskResult? = null
        if (null != tmpCache[task]) {
            taskResult = tmpCache[task]
        } else {
            val file = storedFile(task)
            if (file.exists()) {
                // Touching the file on each hit makes clearExpired count age from last read, not
                // from when the file was written.
                file.setLastModified(System.currentTimeMillis())
                try {
                    if (bitmapOptions == null) {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = false
                        options.inSampleSize = ImageUtils.getResize(context)
                        bitmapOptions = options
                    }
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath, bitmapOptions)
                    taskResult = TaskResult(task, bitmap, false)
                } catch (e: OutOfMemoryError) {
                    CrashCollector.logException(e)
                    memoryManager?.trimCaches()
                }

            }
        }
        return taskResult
    }

    @SuppressLint("CheckResult")
    override fun put(task: Task, result: TaskResult) {
        tmpCache[task] = result
        // Only main-thread callers get deferred writes; worker threads block until the file is
        // written.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            saveInBackground(task, result)
        } else {
            saveToFileAndRemoveTask(task, result)
        }
    }

    override fun remove(task: Task) {
        tmpCache.remove(task)
        val file = storedFile(task)
        if (file.exists()) {
            file.delete()
        }
    }

    fun storeChunk(ref: ImageReference, index: Long, data: ByteArray) {
        ensureDirs(ref)
        // Index 0 truncates and any other index appends, so chunks must arrive in order starting
        // at 0.
        FileOutputStream(storedFile(ref), index != 0L).use { out -> out.write(data) }
    }

    companion object {

        private fun compressToFile(file: File, result: TaskResult) {
            FileOutputStream(file, false).use { stream ->
                val format = if (result.task.transformation.needAlphaSupport()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                // Quality 100 only affects JPEG. With a null image the opened file stays empty.
                result.image?.compress(format, 100, stream)
            }
        }

        private fun clearExpired(source: ImageSlowCacheDataSource, policy: CachePolicy) {
            val now = System.currentTimeMillis()
            source.cacheDir.listFiles()?.let {
                // list only directories
                val dirs = ArrayList<File>()
                for (file in it) {
                    if (file.isDirectory) {
                        dirs.add(file)
                    }
                }
                for (dir in dirs) {
                    val keys = policy.specificTtl.keys
                    // The first specificTtl key that prefixes the directory name picks its TTL, in
                    // the same units as lastModified (milliseconds). With no match defaultTtl
                    // applies.
                    val ttl = keys.firstOrNull {
                        dir.name.startsWith(it)
                    }?.let {
                        policy.specificTtl.get(it)
                    } ?: policy.defaultTtl
                    dir.listFiles { _, name ->
                        source.imageFile(name)
                    }?.let {
                        for (file in it) {
                            // For example, with ttl 1000 a file last read 1500 ms ago is deleted.
                            // Only .jpeg and .png files are checked.
                            if (now - file.lastModified() > ttl) {
                                file.delete()
                            }
                        }
                    }
                }
            }
        }
    }

}
