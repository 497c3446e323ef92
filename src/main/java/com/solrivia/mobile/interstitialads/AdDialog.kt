package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ads.scene.Color
import com.solrivia.mobile.ads.scene.Scene
import Z3.a_2
import Z3.e
import Z3.g
import kotlinx.serialization.Serializable

interface AdDialog {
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
        val onDialogClose: a_2? = null,
        val onDisplayed: a_2? = null,
        val onError: e? = null
    )

    /**
     * Returns null or LoadFailure when loading does not succeed; callers must handle both, since
     * the return type is nullable in addition to the sealed result.
     */
    suspend fun load(props: LoadProps, events: Events): LoadResult?
    fun show(props: ShowProps, events: ShowEvents)
    /**
     * Index selects among the scenes passed to load.
     */
    fun switchScene(index: Int)
    fun dismiss()

    data class Events(
        val onClick: g? = null,
        val onWebViewClick: g? = null,
        val onError: g? = null
    )

    sealed class LoadResult
    object LoadSuccess : LoadResult()
    /**
     * Carries the failure reason as text.
     */
    data class LoadFailure(val error: String): LoadResult()

    fun destroy() {}
}
