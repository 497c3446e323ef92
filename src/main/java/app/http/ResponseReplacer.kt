package app.http

import io.ktor.utils.io.ByteReadChannel
import io.ktor.client.statement.HttpResponse

/**
 * Supplies a fixed content channel for a response, whatever response it is given.
 */
class ResponseReplacer(
    val content: ByteReadChannel,
    val kind: Int,
) : (HttpResponse) -> ByteReadChannel {

    /**
     * The given response is ignored and the same channel is returned every time.
     */
    override fun invoke(response: HttpResponse): ByteReadChannel = content
}
