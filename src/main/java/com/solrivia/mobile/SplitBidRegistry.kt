/*
 * Keeps at most one pending bid with its value and drives its lifecycle. put stores the bid and
 * wires win and loss actions onto it, a timer expires it, and consume hands the value out. The
 * slot and the expiry job are guarded by one SyncLock. Network notifications and publisher
 * callbacks run after the lock is released, with network calls launched on the given scope. A win
 * marks the slot won, blocks further puts and restarts the timer so that expiry releases the
 * session instead of reporting a loss.
 */
package com.solrivia.mobile

import com.solrivia.mobile.interstitialads.rethrowToHost
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bids that leave the slot lose their actions, so later win, loss or expiry triggers on them no
 * longer reach this registry.
 */
internal fun BidResult.Success.clearActions() {
    this.notifyWinAction = null
    this.notifyLossAction = null
    this.onExpired = null
}

/**
 * Holds a single bid slot. A new [put] evicts an unwon slot; a won slot blocks [put]
 * until it is consumed, cleared or expired.
 */
class SplitBidRegistry<T>(
    private val scope: CoroutineScope,
    private val flowLog: (String, String?) -> Unit,
    private val notifyLoss: suspend (String, String, Double) -> Unit,
    private val notifyWin: suspend (String) -> Unit,
    private val releaseSession: suspend (String) -> Unit = { _ -> },
) {

    // won is set only by the bid's win action, under the lock.
    class Slot<T>(
        val requestId: String,
        val value: T,
        val bid: BidResult.Success,
        var won: Boolean = false,
    )

    // Carries what fireEvicted needs outside the lock; onExpired is captured before clearActions
    // nulls it on the bid.
    class Evicted(
        val requestId: String,
        val onExpired: (() -> Unit)?,
    )

    private val lock = SyncLock()
    private var slot: Slot<T>? = null
    // The timer for the current slot; it is cancelled whenever the slot is cleared or rescheduled,
    // so at most one is active.
    private var expiryJob: Job? = null

    fun hasWonBidPending(): Boolean = lock.withLock { slot?.won == true }

    /**
     * Stores [value] under [requestId], evicting an unwon previous slot.
     * Returns false while a won bid is pending.
     */
    fun put(requestId: String, value: T, bidSuccess: BidResult.Success): Boolean {
        // Filled inside the lock but fired after it, so publisher callbacks and launches never run
        // while holding the lock.
        var evicted: Evicted? = null
        val stored = lock.withLock {
            // A won slot rejects the new bid and leaves all state untouched; an empty or unwon
            // slot is replaced.
            if (slot?.won == true) {
                false
            } else {
                evicted = evictLocked()
                slot = Slot(requestId, value, bidSuccess)
                wireBidActionsLocked(requestId, bidSuccess)
                // Starts a fresh timer that reports a loss on expiry; evictLocked has already
                // cancelled the previous one.
                scheduleExpiryLocked(requestId, bidSuccess)
                true
            }
        }
        fireEvicted(evicted)
        return stored
    }

    // Only a matching request id gets the value; the slot is cleared with its timer and bid
    // actions, so no expiry or loss follows. A different id returns null and leaves the slot
    // intact.
    fun consume(requestId: String): T? = lock.withLock {
        val cur = slot
        if (cur?.requestId == requestId) {
            clearSlotLocked()
            cur.value
        } else {
            null
        }
    }

    fun clear() {
        // Only an unwon slot yields a loss notice and onExpired; a won slot is dropped silently.
        fireEvicted(lock.withLock { evictLocked() })
    }

    // -- internals --

    private fun scheduleExpiryLocked(requestId: String, bidSuccess: BidResult.Success, notifyLossOnExpiry: Boolean = true) {
        // Replacing any running timer ensures that only the newest schedule can fire.
        cancelExpiryLocked()
        val ttlSec = BidTtl.resolveSec(bidSuccess.responseData.expSec)
        expiryJob = scope.launch {
            // Seconds become milliseconds: a ttl of 30 waits 30000 ms.
            delay(ttlSec * 1000L)
            // This is read before the lock, because invalidateLocked clears the bid's actions and
            // would null it.
            val onExpired = bidSuccess.onExpired
            val expired = lock.withLock {
                val cur = slot
                // A pre-win timer that got past its delay before the win cancelled it finds a won
                // slot and leaves it for the post-win timer.
                if (notifyLossOnExpiry && cur?.requestId == requestId && cur.won) {
                    false
                } else {
                    // This returns false if the slot now holds another request, so a timer never
                    // clears a different bid.
                    invalidateLocked(requestId)
                }
            }
            if (expired) {
                flowLog("bidding-bid-expired", if (notifyLossOnExpiry) null else "after win")
                // An unwon expiry reports a loss with winner "expired" and price 0.0; a won expiry
                // only releases the session.
                if (notifyLossOnExpiry) {
                    scope.launch {
                        runCatching { notifyLoss(requestId, "expired", 0.0) }
                            .onFailure { error -> flowLog("bidding-bid-loss", "failed: ${error.message}") }
                    }
                } else {
                    scope.launch {
                        runCatching { releaseSession(requestId) }
                            .onFailure { error -> flowLog("bidding-bid-expired", "release failed: ${error.message}") }
                    }
                }
                runPublisherCallback("onExpired", onExpired)
            }
        }
    }

    // CancellationException is rethrown untouched so coroutine cancellation still propagates; any
    // other error is logged and handed to rethrowToHost.
    private fun runPublisherCallback(name: String, action: (() -> Unit)?) {
        if (action == null) return
        try {
            action.invoke()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            flowLog("publisher-callback-threw", "$name: ${error.message}")
            rethrowToHost(error)
        }
    }

    private fun cancelExpiryLocked() {
        expiryJob?.cancel()
        expiryJob = null
    }

    private fun clearSlotLocked() {
        cancelExpiryLocked()
        slot?.bid?.clearActions()
        slot = null
    }

    /** Caller must hold [lock]. Returns publisher notification payload when an unwon slot was dropped. */
    private fun evictLocked(): Evicted? {
        val prev = slot
        val evicted = if (prev != null && !prev.won) Evicted(prev.requestId, prev.bid.onExpired) else null
        clearSlotLocked()
        return evicted
    }

    private fun fireEvicted(evicted: Evicted?) {
        evicted ?: return
        flowLog("bidding-bid-expired", "evicted")
        scope.launch {
            runCatching { notifyLoss(evicted.requestId, "expired", 0.0) }
                .onFailure { error -> flowLog("bidding-bid-loss", "failed: ${error.message}") }
        }
        runPublisherCallback("onExpired", evicted.onExpired)
    }

    // The slot is cleared only while it still belongs to requestId, and the result says whether it
    // was.
    private fun invalidateLocked(requestId: String): Boolean {
        val cur = slot
        if (cur?.requestId != requestId) return false
        clearSlotLocked()
        return true
    }

    /** Caller must hold [lock]. Wires the bid's loss and win actions to this slot. */
    private fun wireBidActionsLocked(requestId: String, bidSuccess: BidResult.Success) {
        // A loss after a win for the same request is ignored. Otherwise the slot is cleared, and
        // the loss is reported only if the slot was still this one, so repeated loss calls report
        // once.
        bidSuccess.notifyLossAction = { network, price ->
            val swept = lock.withLock {
                val cur = slot
                if (cur?.requestId == requestId && cur.won) false else invalidateLocked(requestId)
            }
            if (swept) {
                scope.launch {
                    runCatching { notifyLoss(requestId, network, price) }
                        .onSuccess { flowLog("bidding-bid-loss", "$network:$price") }
                        .onFailure { error -> flowLog("bidding-bid-loss", "failed: ${error.message}") }
                }
            }
        }
        // Only the first win for the current request counts: it marks the slot won and reschedules
        // expiry to release the session instead of reporting a loss. Duplicate or stale wins do
        // nothing.
        bidSuccess.notifyWinAction = {
            val shouldNotifyWin = lock.withLock {
                val cur = slot
                if (cur?.requestId != requestId || cur.won) {
                    false
                } else {
                    cur.won = true
                    scheduleExpiryLocked(requestId, bidSuccess, notifyLossOnExpiry = false)
                    true
                }
            }
            if (shouldNotifyWin) {
                scope.launch {
                    val result = runCatching { notifyWin(requestId) }
                    if (result.isSuccess) {
                        flowLog("bidding-bid-win", null)
                    } else {
                        val error = result.exceptionOrNull()
                        flowLog("bidding-bid-win", "failed: ${error?.message}")
                    }
                }
            }
        }
    }

    companion object {
        /** Sentinel winner/price reported in loss notifications for expired or evicted bids. */
        const val EXPIRED_WINNER_NETWORK = "expired"
        const val EXPIRED_WINNER_PRICE = 0.0
    }
}
