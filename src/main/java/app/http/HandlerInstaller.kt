/*
 * Attaches a response handler to a Ktor HttpClient. It does this by adding a HookInterceptor,
 * built around the handler, to the client's receive pipeline.
 */
package app.http

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import interceptors.HookInterceptor
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpReceivePipeline

/**
 * Registers the handler as an interceptor of the client's receive pipeline.
 */
object HandlerInstaller : ClientHook<suspend (ContextHolder, HttpResponse) -> Unit> {

    override fun install(client: HttpClient, handler: suspend (ContextHolder, HttpResponse) -> Unit) {
        // The interceptor is added at the After phase, so for each response it runs once the
        // earlier receive phases have run.
        client.receivePipeline.intercept(HttpReceivePipeline.Phases.After, HookInterceptor(handler, null, 8))
    }

}
