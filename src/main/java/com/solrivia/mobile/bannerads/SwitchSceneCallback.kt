package com.solrivia.mobile.bannerads

/**
 * Function object that passes each received scene index unchanged to the view's switchScene.
 */
private class SwitchSceneCallback(
    private val view: BannerView,
) : (Int) -> Unit {
    override fun invoke(sceneIndex: Int) {
        view.switchScene(sceneIndex)
    }
}
