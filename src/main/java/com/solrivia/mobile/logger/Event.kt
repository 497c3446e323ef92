/*
 * Kebab-case event names passed as eventName to kotlinSdkEvent; the string values, not the Kotlin
 * names, end up in the encoded event.
 */
package com.solrivia.mobile.logger

object Event {
    const val SDK_STARTED = "sdk-started"
    const val CONTEXT_WARMED = "context-warmed"
    const val BID_REQUESTED = "bid-requested"
    /**
     * BID, BID_TIMEOUT, NO_FILL, FALLBACK_SHOWN, BAD_CREATIVE and the three URL_FAIL names also
     * exist in ErrorCode as Ints, so importing members of both objects unqualified is ambiguous;
     * write Event.X or ErrorCode.X.
     */
    const val BID = "bid"
    const val BID_FAILED = "bid-failed"
    const val BID_TOKEN_FETCHED = "bid-token-fetched"
    const val BID_TIMEOUT = "bid-timeout"
    const val BID_NETWORK_FAILED = "bid-network-failed"
    /**
     * A bid is logged under one of these two names depending on how it compared with the floor, so
     * a query for floor outcomes must include both strings.
     */
    const val BID_REJECTED_LESS_FLOOR = "bid-rejected-less-floor"
    const val BID_PASSED_MORE_THAN_FLOOR = "bid-passed-more-than-floor"
    const val AD_LOAD_STARTED = "ad-load-started"
    const val AD_LOADED = "ad-loaded"
    const val NO_FILL = "no-fill"
    const val SCENE_PARSED = "scene-parsed"
    const val FALLBACK_SHOWN = "fallback-shown"
    const val BAD_CREATIVE = "bad-creative"
    const val SCENE_FAILED = "scene-failed"
    const val ADAPTER_LOAD = "adapter-load"
    const val AD_SHOW_FAILED = "ad-show-failed"
    const val AD_CLICKED = "ad-clicked"
    const val AD_CLOSED = "ad-closed"
    const val ADAPTER_SHOW = "adapter-show"
    const val AD_SHOWN = "ad-shown"
    const val BURL_FAIL = "burl-fail"
    const val NURL_FAIL = "nurl-fail"
    const val LURL_FAIL = "lurl-fail"
    const val SCENE_CLICKED = "scene-clicked"
    const val ATTRIBUTION_FAILED = "attribution-failed"
    const val ADAPTER_CALLBACK_FAILED = "adapter-callback-failed"
    /**
     * Several constant names differ from their values, such as FAIL here against "-failed", and
     * BUNDLE_SOURCE_LOAD against "bundle-source-load-failed", so search logs by the string value.
     */
    const val BUNDLE_CACHE_WRITE_FAIL = "bundle-cache-write-failed"
    const val BUNDLE_CACHE_READ_FAIL = "bundle-cache-read-failed"
    const val INFO_CACHE_READ_FAIL = "info-cache-read-failed"
    const val BUNDLE_SOURCE_LOAD = "bundle-source-load-failed"
    /**
     * Engine failures carry the platform in the name itself, giving separate iOS and Android
     * strings for the same kind of failure.
     */
    const val ENGINE_IOS_JS_BUNDLE_NOT_LOADED = "engine-ios-bundle-not-loaded"
    const val ENGINE_ANDROID_JS_BUNDLE_NOT_LOADED = "engine-android-bundle-not-loaded"
    const val ENGINE_IOS_EVALUATE_ERROR = "engine-ios-evaluate-failed"
    const val ENGINE_ANDROID_EVALUATE_ERROR = "engine-android-evaluate-failed"
    const val ENGINE_BASE_GET_INFO = "engine-base-get-info-failed"
    const val ENGINE_BASE_GET_BUNDLE_STATUS = "engine-base-bundle-status-failed"
    const val ENGINE_BASE_READ_BRIDGE_MESSAGES = "engine-base-read-bridge-failed"
    const val ENGINE_BASE_READ_BRIDGE_MESSAGES_NON_JSON = "engine-base-bridge-non-json"
    const val ENGINE_ANDROID_ON_TERMINATED = "engine-android-terminated"
    const val IP_RESOLVED = "ip-resolved"
    const val ALCS_LOG = "alcs-log"
    const val ENGINE_IOS_EXCEPTION = "engine-ios-exception"
    const val CREATIVE_LOGGED = "creative-logged"

    /**
     * These three short names break the descriptive pattern above, so log filters have to match
     * them exactly.
     */
    const val IMP = "imp"
    const val WIN = "win"
    const val LOSS = "loss"
}
