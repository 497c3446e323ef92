package com.solrivia.mobile.logger

import com.solrivia.mobile.solriviaNowMs

/** The time stamp of a log event: wall-clock milliseconds, as every SDK event takes it. */
internal fun nowMillis(): Long = solriviaNowMs()
