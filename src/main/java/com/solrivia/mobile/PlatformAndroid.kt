package com.solrivia.mobile

import android.os.Build

/**
 * Platform constants of the Android build of the SDK, read by the bundle loader, the log context
 * and AppData.
 */
val PLATFORM: String get() = BuildKonfig.PLATFORM

/**
 * Fixed when the SDK is built. Unlike OS_VERSION below, it does not depend on the device.
 */
val SDK_VERSION: String get() = BuildKonfig.VERSION

/** The OS version as compared against a bundle's minimum platform version (the API level). */
val OS_VERSION: String get() = Build.VERSION.SDK_INT.toString()

/** The OS version as users know it ("14"), reported in the log context. */
val OS_VERSION_NAME: String get() = Build.VERSION.RELEASE ?: ""

/** Wall-clock time in milliseconds, the timestamp of SDK events. */
fun solriviaNowMs(): Long = System.currentTimeMillis()
