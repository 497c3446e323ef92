/*
 * Builds LogEvents tagged with the Kotlin source and the current time, copying identity fields
 * from a LogContext; kotlinBundleLoadError is that builder with BUNDLE_LOAD, 60001, as errorCode.
 */
@file:JvmName("LogServiceKt")

package com.solrivia.mobile.logger

/**
 * num becomes errorCode; if it is null, LoggerJson leaves it out of the encoded JSON.
 */
fun kotlinSdkEvent(
    eventName: String,
    message: String? = null,
    ctx: LogContext = LogContext(),
    num: Int? = null,
): LogEvent = LogEvent(
    source = LogSource.KOTLIN,
    eventName = eventName,
    timestamp = nowMillis(),
    appKey = ctx.appKey,
    bundle = ctx.bundle,
    os = ctx.os,
    osv = ctx.osv,
    ifa = ctx.ifa,
    uniqueId = ctx.uniqueId,
    displayManagerVer = ctx.displayManagerVer,
    appVersion = ctx.appVersion,
    errorCode = num,
    message = message,
)

fun kotlinBundleLoadError(
    eventName: String,
    detail: String?,
    ctx: LogContext = LogContext(),
): LogEvent = kotlinSdkEvent(
    eventName = eventName,
    message = detail,
    ctx = ctx,
    num = ErrorCode.BUNDLE_LOAD,
)
