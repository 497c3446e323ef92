package app.http

import coroutines.TaskScope
import receive.ClientResponse

/**
 * Runs the handler on the response and reports its outcome as a [Result].
 */
class ReplaceResponseContinuation(
    val handler: suspend (ClientResponse) -> Unit,
    val response: ClientResponse,
) : suspend (TaskScope) -> Result<Unit> {

    /**
     * Any exception from the handler becomes a failed Result instead of being thrown, including
     * cancellation.
     */
    override suspend fun invoke(scope: TaskScope): Result<Unit> =
        runCatching {
            handler(response)
        }
}
