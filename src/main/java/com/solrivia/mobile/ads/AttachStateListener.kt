/*
 * Reports attach and detach of the ad WebView to its BaseMraidJsInterface owner: attaching records
 * the view's visible bounds as the default position, and detaching tells the page it is hidden.
 */
package com.solrivia.mobile.ads

import android.graphics.Rect
import android.view.View

internal class AttachStateListener(private val owner: BaseMraidJsInterface) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Posted so that the bounds are read on the view's thread on a later pass, not inside the
        // attach callback itself.
        owner.webView.post {
            // Remember the on-screen bounds at attach time as the default position
            val rect = Rect()
            owner.webView.getGlobalVisibleRect(rect)
            owner.defaultRect = rect
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        owner.onViewableChange(false)
        owner.onStateChange(MraidJsInterface.State.HIDDEN)
    }
}
