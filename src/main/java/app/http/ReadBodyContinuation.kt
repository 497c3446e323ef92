package app.http

import coroutines.TaskScope
import io.ktor.utils.io.discard
import receive.ClientResponse

/**
 * Runs the handler on the response, then discards whatever is left of its content.
 * Failures of either step are ignored.
 */
class ReadBodyContinuation(
    val handler: suspend (ClientResponse) -> Unit,
    val response: ClientResponse,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        runCatching {
            handler(response)
        }
        // The content is drained even when the handler fails, so nothing unread is left on the
        // response channel.
        runCatching {
            // Long.MAX_VALUE removes the limit, so the whole remaining body is discarded.
            response.content.discard(Long.MAX_VALUE)
        }
    }
}
