package app.http

import kotlinx.coroutines.CoroutineScope
import io.ktor.client.statement.HttpResponse

/**
 * Runs the handler on the response and reports its outcome as a [Result].
 */
class ReplaceResponseContinuation(
    val handler: suspend (HttpResponse) -> Unit,
    val response: HttpResponse,
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Any exception from the handler becomes a failed Result instead of being thrown, including
     * cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        runCatching {
            handler(response)
        }
}
