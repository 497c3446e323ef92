package app.http

import kotlinx.coroutines.CoroutineScope
import io.ktor.utils.io.discard
import io.ktor.client.statement.HttpResponse

/**
 * Runs the handler on the response, then discards whatever is left of its content.
 * Failures of either step are ignored.
 */
class ReadBodyContinuation(
    val handler: suspend (HttpResponse) -> Unit,
    val response: HttpResponse,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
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
