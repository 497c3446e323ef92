package com.solrivia.mobile.interstitialads

import android.os.Handler
import android.os.Looper

/**
 * Hands an exception thrown by a publisher callback back to the host app: it is rethrown on the
 * main thread, outside the SDK's coroutine scopes, so the app's own crash handling sees it.
 */
fun rethrowToHost(error: Throwable) {
    // Posting instead of throwing lets the current call return. The throw then happens on the main
    // looper, outside any try around the caller.
    Handler(Looper.getMainLooper()).post { throw error }
}

@JvmName("rethrowThisToHost")
fun Throwable.rethrowToHost() {
    rethrowToHost(this)
}
