package app.http

import pipeline.InterceptorContext

/**
 * Holds the interceptor context passed to receive-pipeline handlers.
 */
class ContextHolder(
    val context: InterceptorContext
)
