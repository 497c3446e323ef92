/*
 * Push providers, each carrying a short lowercase prefix string.
 */
package com.lannetia.push.domain

enum class PushServiceProvider(val prefix: String) {
    GCM("gcm"),
    FCM("fcm"),
    HSM("hms")
}
