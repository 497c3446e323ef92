/*
 * Wraps a Ktor pipeline context; receive-hook handlers in HandlerInstaller take it as their first
 * argument.
 */
package app.http

import io.ktor.util.pipeline.PipelineContext

class ContextHolder(
    val context: PipelineContext
)
