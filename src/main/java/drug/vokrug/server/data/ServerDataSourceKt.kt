/*
 * Retries only command timeouts, and maps any error to TIMEOUT or ERROR.
 */
@file:JvmName("ServerDataSourceKt")

package drug.vokrug.server.data

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.RequestResult
import io.reactivex.Maybe

/**
 * Other errors pass through at once, without retrying.
 */
fun <T> Maybe<T>.retryOnTimeOut(retryCount: Long): Maybe<T> = this
    .retry(retryCount) { error -> error is DgvgCommandTimeoutException }

fun Throwable.toRequestResult(): RequestResult =
    if (this is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR
