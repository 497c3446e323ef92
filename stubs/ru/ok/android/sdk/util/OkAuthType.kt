// Stand-in for ru.ok.android.sdk.util.OkAuthType of the OK Android SDK (not served).
package ru.ok.android.sdk.util

enum class OkAuthType { NATIVE_SSO, WEBVIEW_OAUTH, ANY }
