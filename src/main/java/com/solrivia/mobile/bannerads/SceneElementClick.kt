package com.solrivia.mobile.bannerads

/**
 * Reports a click on a numbered button inside a scene to the view's ad service.
 */
private class SceneElementClick(
    private val view: BannerView,
    private val sceneIndex: Int,
    private val button: Int,
) {
    suspend fun run() {
        view.adService.onSceneElementClick(sceneIndex, button)
    }
}
