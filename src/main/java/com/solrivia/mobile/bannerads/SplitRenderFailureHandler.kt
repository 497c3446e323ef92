package com.solrivia.mobile.bannerads

/**
 * Failure handler whose invoke accepts an error and takes no action.
 */
private class SplitRenderFailureHandler {
    suspend fun invoke(e: Throwable) {}
}
