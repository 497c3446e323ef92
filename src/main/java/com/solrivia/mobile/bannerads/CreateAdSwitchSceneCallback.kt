/*
 * Function object that passes each received scene index unchanged to the view's switchScene.
 */
package com.solrivia.mobile.bannerads

private class CreateAdSwitchSceneCallback(
    private val view: BannerView,
) : (Int) -> Unit {
    override fun invoke(sceneIndex: Int) {
        view.switchScene(sceneIndex)
    }
}
