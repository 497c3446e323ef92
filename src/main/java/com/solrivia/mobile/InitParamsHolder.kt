package com.solrivia.mobile

/**
 * Process-wide holder of what the SDK was set up with: the params of the last init, the plugin
 * the host integrates through, and the advertising id once it is known.
 */
object InitParamsHolder {
    @Volatile
    var params: InitParams? = null

    @Volatile
    var ifa: String? = null

    /**
     * Stays ANDROID until a plugin calls setSdkPlugin. The field is volatile, so every thread
     * reads the latest value.
     */
    @Volatile
    private var plugin: SdkPlugin = SdkPlugin.ANDROID

    val sdkPlugin: SdkPlugin get() = plugin

    fun setSdkPlugin(sdkPlugin: SdkPlugin) {
        plugin = sdkPlugin
    }
}
