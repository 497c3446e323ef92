/*
 * Integer error codes placed in a log event's errorCode field, grouped by leading digits: 1 and 2
 * for startup, 1xxxx for bidding, 3xxxx for showing, 4xxxx for scenes, 5xxxx for notice URLs,
 * 6xxxx for bundle and engine, 7xxxx and 8xxxx for warm-up and attribution.
 */
package com.solrivia.mobile.logger

/**
 * These are const vals, so their numbers are inlined at each call site; changing one reaches
 * callers only after they recompile.
 */
object ErrorCode {
    const val INIT = 1
    const val NOT_INITIALIZED = 2
    const val BID = 10002
    const val BID_TOKEN = 10004
    const val BID_TIMEOUT = 10005
    const val BID_NETWORK = 10006

    const val NO_FILL = 402
    const val FALLBACK_SHOWN = 30004
    const val BAD_CREATIVE = 30003
    const val AD_SHOW = 30002
    const val SCENE = 40001
    const val SCENE_PARSING = 40002
    const val SCENE_SWITCH = 40003
    const val NURL_FAIL = 50001
    const val BURL_FAIL = 50002
    const val LURL_FAIL = 50003
    const val BUNDLE_LOAD = 60001
    const val ENGINE = 60002

    const val ATTRIBUTION = 80001
    const val CONTEXT_WARMUP = 70001
}
