package com.solrivia.mobile

/**
 * Dropping all three callbacks means a later win, loss or expiry notice on this result runs
 * nothing.
 */
internal fun BidResult.Success.clearActions() {
    this.notifyWinAction = null
    this.notifyLossAction = null
    this.onExpired = null
}
