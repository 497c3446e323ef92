package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdView

private class DestroyViews(
    private val sceneViews: List<AdView>,
) {
    /**
     * Destroys every scene view in list order, ignoring individual failures.
     */
    suspend fun run() {
        for (view in sceneViews) {
            // A failing view does not stop the remaining ones from being destroyed.
            runCatching { view.destroy() }
        }
    }
}
