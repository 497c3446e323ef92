package com.solrivia.mobile.logger

/**
 * 上报服务契约。
 */
interface LogService {
    /** 上报单条事件。 */
    suspend fun send(event: LogEvent)

    /**
     * 默认 no-op。
     */
    suspend fun onDestroy() {}
}
