package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ads.scene.Color
import com.solrivia.mobile.ads.scene.Scene
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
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
        val onDialogClose: Function0? = null,
        val onDisplayed: Function0? = null,
        val onError: Function1? = null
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
        val onClick: Function2? = null,
        val onWebViewClick: Function2? = null,
        val onError: Function2? = null
    )

    sealed class LoadResult
    object LoadSuccess : LoadResult()
    /**
     * Carries the failure reason as text.
     */
    data class LoadFailure(val error: String): LoadResult()

    fun destroy() {}
}
