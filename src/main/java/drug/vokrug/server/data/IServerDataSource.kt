package drug.vokrug.server.data

import android.graphics.Bitmap
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IServerDataSource {
    fun listen(commandCode: Int): Flowable<List<Any>>

    fun request(commandCode: Int, params: Array<out Any>, anonymous: Boolean = false): Maybe

    fun requestResource(type: String, id: String): Flowable<Bitmap>

    /**
     * Same parameters as request, but nothing is returned, so the result cannot be observed.
     */
    fun requestWithIgnoreResult(commandCode: Int, params: Array<out Any>, anonymous: Boolean = false)

    fun systemRequest(data: Array<Any>)
}
