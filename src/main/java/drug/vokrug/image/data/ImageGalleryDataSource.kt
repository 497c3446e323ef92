package drug.vokrug.image.data

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.domain.Task
import java.io.File
import java.io.FileInputStream

@NetworkScope
class ImageGalleryDataSource(private val context: Context) {

    private val appName: CharSequence
    private val legacyDir: String
    private val dirQ: String

    init {
        // A labelRes of 0 means the label is a literal string. If nonLocalizedLabel is also null,
        // construction throws.
        appName = if (context.applicationInfo.labelRes == 0) {
            context.applicationInfo.nonLocalizedLabel!!
        } else {
            context.getString(context.applicationInfo.labelRes)
        }
        legacyDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" +
                appName + "/"
        // The trailing slash keeps this identical to the relative_path that isImageNotExistQ
        // compares against.
        dirQ = Environment.DIRECTORY_PICTURES + "/" + appName + "/"
    }

    private fun checkPermission(): Boolean =
        context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun isImageNotExistQ(fileName: String, contentResolver: ContentResolver): Boolean {
        val projection = arrayOf(MediaStore.Images.Media._ID)

        // This is a prefix match, so for id 42 a name like "42 (1).jpg" also counts as present.
        val selection = "relative_path='$dirQ' AND _display_name like '$fileName%'"

        return contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            null
        )?.use { it.count <= 0 } ?: true
    }

    private fun legacySave(task: Task, file: File) {
        val dir = File(legacyDir)

        try {
            val outFile = File(dir, "${task.ref.id}.jpg")
            // A file with the same name and the same byte length is taken as already saved.
            if (outFile.exists() && outFile.length() == file.length()) {
                return
            }

            file.copyTo(outFile, true)
            // Scanning makes the copied file show up in the media store and gallery apps.
            MediaScannerConnection.scanFile(context, arrayOf(outFile.absolutePath), arrayOfNulls<String>(1), null)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageInQ(task: Task, file: File) {
        val fileName = "${task.ref.id}.jpg"
        val contentResolver = context.contentResolver

        if (isImageNotExistQ(task.ref.id.toString(), contentResolver)) {
            val contentValues =
                ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, dirQ)
                    // The pending entry stays hidden from other apps until the bytes are written
                    // and the flag is reset below.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }

            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // If insert returns null, nothing is written and nothing is logged.
            contentResolver.openOutputStream(uri ?: return)?.use { o ->
                FileInputStream(file).use { i -> i.copyTo(o) }
            }

            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)

            contentResolver.update(uri, contentValues, null, null)
        }
    }

    fun store(task: Task, file: File) {
        // Without WRITE_EXTERNAL_STORAGE nothing is saved, on every API level.
        if (!checkPermission()) {
            return
        }
        // Failures are logged and never reach the caller.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageInQ(task, file)
            } else {
                legacySave(task, file)
            }
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }
}
