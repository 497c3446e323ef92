/*
 * Declares an ad dialog contract: a suspending load of scenes that reports clicks and errors
 * through callbacks, then showing, switching scenes by index and dismissing.
 */
package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ads.scene.Color
import com.solrivia.mobile.ads.scene.Scene
import kotlinx.serialization.Serializable

interface AdDialog {
    /**
     * Every field in both prop classes is nullable and has a default, so either can be built or
     * deserialized with no arguments.
     */
    @Serializable
    data class LoadProps(
        val scenes: List<Scene>? = null
    )

    @Serializable
    data class ShowProps(
        val preventSystemClose: Boolean? = true,
        val backgroundColor: Color? = null
    )

    data class ShowEvents(
        val onDialogClose: (() -> Unit)? = null,
        val onDisplayed: (() -> Unit)? = null,
        val onError: ((String) -> Unit)? = null
    )

    suspend fun load(props: LoadProps, events: Events): LoadResult?
    fun show(props: ShowProps, events: ShowEvents)
    fun switchScene(index: Int)
    fun dismiss()

    data class Events(
        val onClick: ((Int, Int) -> Unit)? = null,
        val onWebViewClick: ((Int, String) -> Unit)? = null,
        val onError: ((Int, String?) -> Unit)? = null
    )

    sealed class LoadResult
    object LoadSuccess : LoadResult()
    data class LoadFailure(val error: String): LoadResult()

    /**
     * Empty default body, so implementations need not override destroy.
     */
    fun destroy() {}
}
