package app.http

import client.HttpClientCore
import common.PipelineHook
import interceptors.HookInterceptor
import receive.ClientResponse
import receive.ReceivePhases

/**
 * Registers the handler as an interceptor of the client's receive pipeline.
 */
object HandlerInstaller : PipelineHook<suspend (ContextHolder, ClientResponse) -> Unit> {

    override fun install(client: HttpClientCore, handler: suspend (ContextHolder, ClientResponse) -> Unit) {
        // The handler runs in the After phase of receive, once a response has been received.
        client.receivePipeline.intercept(ReceivePhases.After, HookInterceptor(handler, null, 8))
    }

}
