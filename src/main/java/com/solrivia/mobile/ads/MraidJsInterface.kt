package com.solrivia.mobile.ads

/**
 * The MRAID bridge the ad's JavaScript calls (window.mraid), one method per MRAID call.
 */
interface MraidJsInterface {
    /**
     * Arguments and results are strings, booleans or nothing, the types a WebView JavaScript
     * interface passes across.
     */
    fun close()
    fun createCalendarEvent(eventJSON: String?)
    fun expand()
    fun expand(url: String?)
    fun getCurrentAppOrientation(): String?
    fun getCurrentPosition(): String?
    fun getDefaultPosition(): String?
    fun getLocation(): String?
    fun getMaxSize(): String?
    fun getPlacementType(): String?
    fun getScreenSize(): String?
    fun javaScriptCallback(url: String?, command: String?, message: String?)
    fun onOrientationPropertiesChanged(orientationProperties: String?)
    fun open(url: String?)
    fun playVideo(url: String?)
    fun resize()
    fun shouldUseCustomClose(isCustomClose: String?)
    fun storePicture(url: String?)
    fun supports(feature: String?): Boolean
    fun unload()

    /** MRAID ad container states, by the names mraid.onStateChange takes. */
    enum class State(val state: String) {
        // The page receives the state string, such as "loading"; the enum name never reaches it.
        LOADING("loading"),
        DEFAULT("default"),
        EXPANDED("expanded"),
        RESIZED("resized"),
        HIDDEN("hidden"),
    }
}
