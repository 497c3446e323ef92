package drug.vokrug.crash.handler

import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Ends an upload of the heap dump [file]: once the server took it, the dump is deleted; after a
 * failure it stays, to be sent on the next start.
 */
class UploadCallback(private val file: File) : Callback {

    /**
     * Nothing to do here: the dump is kept, so the next start sends it again.
     */
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, successful or not.
        response.use {
            if (it.isSuccessful) {
                file.delete()
            }
        }
    }
}
