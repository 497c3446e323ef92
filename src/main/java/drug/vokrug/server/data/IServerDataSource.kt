package drug.vokrug.server.data

import android.graphics.Bitmap
import yl.h
import yl.m_2

interface IServerDataSource {
    fun listen(commandCode: Int): h<List<Any>>

    fun request(commandCode: Int, params: Array<out Any>, anonymous: Boolean = false): m_2

    fun requestResource(type: String, id: String): h<Bitmap>

    /**
     * Same parameters as request, but nothing is returned, so the result cannot be observed.
     */
    fun requestWithIgnoreResult(commandCode: Int, params: Array<out Any>, anonymous: Boolean = false)

    fun systemRequest(data: Array<Any>)
}
