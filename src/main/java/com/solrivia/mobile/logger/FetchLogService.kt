/*
 * Posts each LogEvent on its own through the injected LogTransport, as a JSON body holding a
 * one-element log_list encoded with LoggerJson. Encoding and transport errors are swallowed, so
 * send does not throw them.
 */
package com.solrivia.mobile.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.concurrent.CancellationException

/**
 * 基于注入 [LogTransport] 的上报实现。
 */
class FetchLogService(
    private val transport: LogTransport,
) : LogService {
    override suspend fun send(event: LogEvent) {
        post(event)
    }

    private suspend fun post(logEvent: LogEvent) {
        try {
            val headers = mapOf("Content-Type" to "application/json")
            val body = LoggerJson.encodeToString(
                SdkLogRequest.serializer(),
                SdkLogRequest(listOf(logEvent)),
            )
            transport.post("https://sdklog.example/sdklog", headers, body)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; without it, the Throwable catch
            // below would absorb it.
            throw e
        } catch (_: Throwable) {
            // 上报失败时静默吞掉
        }
    }

    @Serializable
    data class SdkLogRequest(
        @SerialName("log_list")
        val logList: List<LogEvent>,
    )
}
