/*
 * Loads the WebView scenes of an interstitial ad into views, keeps them, and passes the ones that
 * loaded to InterstitialAdActivity. show only reads what the last successful load stored. Failed
 * loads, dismiss and destroy all clear that store, so show then reports "nothing loaded" until the
 * next load.
 */
package com.solrivia.mobile.interstitialads

import android.content.Context

import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.ads.WebViewChannel
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.js.ktx.toColor

internal class AndroidAdDialog(
    private val context: Context,
    private val webViewChannel: WebViewChannel,
) : AdDialog {

    /**
     * Results stored by the last load whose first scene succeeded; empty before any load and after
     * a failed load, dismiss or destroy.
     */
    private var sceneResults: List<AdView.LoadResult> = emptyList()

    private fun destroySceneViews() {
        destroyViews(sceneResults)
        sceneResults = emptyList()
    }

    private fun destroyViews(results: List<AdView.LoadResult>) {
        for (result in results.filterIsInstance<AdView.LoadSuccess>()) {
            // Wrapped so that one view throwing while it is destroyed does not stop the rest from
            // being destroyed.
            runCatching { result.view.destroy() }
        }
    }

    override fun destroy() {
        destroySceneViews()
    }

    override fun dismiss() {
        InterstitialAdActivity.dismiss()
        destroySceneViews()
    }

    override suspend fun load(props: AdDialog.LoadProps, events: AdDialog.Events): AdDialog.LoadResult {
        // Scenes other than WebViewScene are dropped, so event indexes count WebView scenes only:
        // with scenes [other, web], the WebView scene reports index 0.
        val results = props.scenes?.filterIsInstance<WebViewScene>()?.mapIndexed { index, scene ->
            val view = InterstitialView(context = context, scene = scene, webViewChannel = webViewChannel)
            view.setOnClick {
                events.onClick?.invoke(index, it)
            }
            view.setOnWebViewClick {
                events.onWebViewClick?.invoke(index, it)
            }
            view.setOnSwitchScene { sceneNumber -> switchScene(sceneNumber) }
            val result = view.load()
            if (result is AdView.LoadFailure) {
                events.onError?.invoke(index, result.error)
            }
            result
        } ?: emptyList()
        if (results.isNotEmpty()) {
            // Only the first scene decides the outcome. If scene 0 loads and scene 1 fails,
            // onError fires for index 1, LoadSuccess is still returned, and the failed result is
            // stored and later filtered out in show.
            return when (val result = results.first()) {
                is AdView.LoadSuccess -> {
                    destroySceneViews()
                    sceneResults = results
                    AdDialog.LoadSuccess
                }

                is AdView.LoadFailure -> {
                    // None of the new views are kept, and the previously stored ones are released
                    // too.
                    destroyViews(results)
                    destroySceneViews()
                    AdDialog.LoadFailure(result.error)
                }
            }
        } else {
            destroySceneViews()
            return AdDialog.LoadFailure("scenes is empty")
        }
    }

    override fun show(props: AdDialog.ShowProps, events: AdDialog.ShowEvents) {
        if (sceneResults.isEmpty()) {
            events.onError?.invoke("nothing loaded")
            return
        }
        val views = sceneResults.filterIsInstance<AdView.LoadSuccess>().map { it.view }
        if (views.isEmpty()) {
            events.onError?.invoke("nothing loaded")
            return
        }
        InterstitialAdActivity.start(context, views, InterstitialAdActivity.Props(
            preventCloseOnBackPress = props.preventSystemClose,
            backgroundColor = props.backgroundColor?.toColor(),
            events = events
        ))
    }

    override fun switchScene(sceneNumber: Int) {
        InterstitialAdActivity.switchScene(sceneNumber)
    }
}
