/*
 * Function object that forwards each invocation to the banner view's dismiss.
 */
package com.solrivia.mobile.bannerads

private class DismissCallback(
    private val view: BannerView,
) : () -> Unit {
    override fun invoke() {
        view.dismiss()
    }
}
