/*
 * Packs several unrelated deferred actions into one Runnable. The kind chosen at construction
 * picks the branch of run, and that branch casts target and payload to the types it expects, so a
 * caller must pair each kind with matching objects or run throws ClassCastException. The branches
 * deliver a finished future to a callback, resolve a service version and then post a follow-up to
 * the main-thread handler, forward JSON results, resume coroutines, drain a limited dispatcher's
 * queue, and report billing updates and timeouts. target is a var because the worker-loop branch
 * reuses it to hold each next task it takes.
 */
package app.task

import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.zzcj
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.PurchasesResponseListener
import callback.JsonCallback
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j
import common.ToStringBuilder
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import errors.ErrorCode
import errors.ErrorReporter
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess
import com.google.common.util.concurrent.Futures
import ignite.IgniteAuthenticationComponent
import ignite.VersionResultTask
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.EmptyCoroutineContext
import logging.Logger
import org.json.JSONObject
import parsing.ServiceVersionParser
import com.google.common.util.concurrent.Uninterruptibles
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlinx.coroutines.internal.safeDispatch
import kotlinx.coroutines.internal.safeIsDispatchNeeded
import threading.MainThread
import versioning.ServiceVersion

/**
 * Runnable whose behaviour is selected by [kind]; [target] and [payload] hold the objects it works on.
 */
class DispatchRunnable(
    val kind: Int,
    var target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * The argument order differs from the primary constructor, so a Runnable passed second still
     * becomes target.
     */
    constructor(kind: Int, payload: Any?, target: Runnable) : this(kind, target, payload)

    override fun run() {
        when (kind) {
            0 -> { // deliver a finished future to its callback
                val targetFuture = target as ObservableFuture
                val payloadFuture = payload as ResultCallback
                // Futures with this fast path can hand back their failure without going through
                // getDone; when there is one, only onFailure is called and the branch ends.
                if (targetFuture is InternalFutureFailureAccess) {
                    val extra = targetFuture.tryGetFailure()
                    if (extra != null) {
                        payloadFuture.onFailure(extra)
                        return
                    }
                    try {
                        // getDone throws if the future failed or was cancelled. ExecutionException
                        // is unwrapped so the callback sees the original cause, and any other
                        // throwable, such as a cancellation, is passed on unchanged.
                        payloadFuture.onSuccess(Futures.getDone(targetFuture))
                    } catch (e: ExecutionException) {
                        payloadFuture.onFailure(e.cause)
                    } catch (e: Throwable) {
                        payloadFuture.onFailure(e)
                    }
                } else {
                    // Same delivery as above, for futures without the failure fast path.
                    try {
                        payloadFuture.onSuccess(Futures.getDone(targetFuture))
                    } catch (e: ExecutionException) {
                        payloadFuture.onFailure(e.cause)
                    } catch (e: Throwable) {
                        payloadFuture.onFailure(e)
                    }
                }
            }

            1 -> { // resolve the Ignite service version
                val payloadJob = payload as IgniteAuthenticationComponent
                // The version falls back to ServiceVersion(false, "") in two cases: when the
                // service is not bound, and when reading or parsing its version string throws.
                // Only the throwing case is also reported and logged.
                val result =
                    if (payloadJob.isServiceBound()) {
                        try {
                            ServiceVersionParser.parse(JSONObject(payloadJob.service.version()))
                        } catch (e: Exception) {
                            ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e)
                            Logger.error(
                                "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                                "IgniteAuthenticationComponent",
                                e.toString(),
                            )
                            ServiceVersion(false, "")
                        }
                    } else {
                        ServiceVersion(false, "")
                    }

                // The result is stored on the component before target is posted to the main-thread
                // handler, so it is already in place when that task runs.
                payloadJob.serviceVersion = result
                MainThread.handler.post(target as VersionResultTask)
            }

            2 -> { // errorLambda
                (target as JsonCallback).onError(payload as String)
            }

            3 -> { // successLambda
                (target as JsonCallback).onSuccess(payload as JSONObject)
            }

            // The waiting coroutine is resumed on this thread rather than through another
            // dispatch.
            4 -> { // resume the continuation on the dispatcher
                (payload as CancellableContinuation).resumeUndispatched(target as CoroutineDispatcher)
            }

            5 -> { // resume the continuation with the outcome of the future
                val future = target as ObservableFuture
                val continuation = payload as CancellableContinuation
                // A cancelled future cancels the continuation with no cause, instead of resuming
                // it with a value.
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        // getUninterruptibly waits for the future even if the thread is
                        // interrupted. A failed future surfaces as ExecutionException, and its
                        // cause becomes the coroutine's failure.
                        continuation.resumeWith(Result.success(Uninterruptibles.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        val cause = e.cause
                        // If the ExecutionException has no cause, the !! throws
                        // NullPointerException out of run.
                        continuation.resumeWith(Result.failure(cause!!))
                    }
                }
            }

            6 -> { // worker loop: runs queued tasks, yielding to the dispatcher after 16 of them
                try {
                    var iterations = 0

                    while (true) {
                        try {
                            (target as Runnable).run()
                        } catch (e: Throwable) {
                            // A failing task is passed to the coroutine exception handler and the
                            // loop goes on, so one bad task does not stop the worker.
                            handleCoroutineException(EmptyCoroutineContext, e)
                        }
                        iterations++

                        val worker = payload as LimitedDispatcher
                        // A null result means the queue is empty and the worker has been released,
                        // so the loop ends; otherwise the next task goes into target for the next
                        // pass.
                        target = worker.obtainTaskOrReleaseWorker() ?: return
                        // Example: after tasks 1 to 15 the count is below 16 and the loop
                        // continues at once. From task 16 on, the yield check runs after every
                        // task, because the count is never reset within this run.
                        if (iterations < 16) {
                            continue
                        }

                        // When a dispatch is needed, this same object, whose target already holds
                        // the next task, is re-dispatched, and the loop returns so other work can
                        // run; the new run starts counting from zero.
                        if (worker.dispatcher.safeIsDispatchNeeded(worker)) {
                            worker.dispatcher.safeDispatch(worker, this)
                            return
                        }
                    }
                } catch (e: Throwable) {
                    // Task failures are caught inside the loop, so anything reaching here came
                    // from obtaining a task, the dispatch check or the re-dispatch. The
                    // running-worker count is lowered under workerLock before the throwable is
                    // rethrown.
                    val worker = payload as LimitedDispatcher
                    synchronized(worker.workerLock) {
                        LimitedDispatcher.runningWorkers.decrementAndGet(worker)
                    }
                    throw e
                }
            }

            7 -> { // PurchasesUpdatedCallback
                val client = target as BillingClientImpl
                val result = payload as BillingResult
                // The listener gets the result with a null purchase list. If no listener is set,
                // zzc.zzn is called with the tag and message instead.
                val listener = client.broadcastManager.purchasesUpdatedListener
                listener?.onPurchasesUpdated(result, null)
                    ?: zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager")
            }

            8 -> { // cancel a task that is still running
                val future = target as Future<*>
                // Only a future that is still pending is cancelled, with interruption. The payload
                // runnable, if any, runs only in that case; a future that is already done or
                // cancelled is left as it is.
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    zzc.zzn("BillingClient", "Async task is taking too long, cancel it!")
                    (payload as Runnable?)?.run()
                }
            }

            9 -> { // product details query timed out
                val client = target as BillingClientImpl
                val listener = payload as ProductDetailsResponseListener
                // The failure is recorded on the client before the listener is told, and the
                // listener gets ASYNC_TIMEOUT with a result built from two zzbt.zzk() values.
                client.recordFailure(
                    7,
                    zzie.EXECUTE_ASYNC_TIMEOUT,
                    zzcj.ASYNC_TIMEOUT
                )
                listener.onProductDetailsResponse(
                    zzcj.ASYNC_TIMEOUT,
                    QueryProductDetailsResult(zzbt.zzk(), zzbt.zzk())
                )
            }

            else -> { // purchases query timed out
                // Every kind outside 0 to 9 lands in this branch, not only the next number.
                val client = target as BillingClientImpl
                val listener = payload as PurchasesResponseListener
                client.recordFailure(
                    9,
                    zzie.EXECUTE_ASYNC_TIMEOUT,
                    zzcj.ASYNC_TIMEOUT
                )
                // As in the product-details timeout, the failure is recorded first; then the
                // listener gets ASYNC_TIMEOUT and a zzbt.zzk() value.
                listener.onQueryPurchasesResponse(zzcj.ASYNC_TIMEOUT, zzbt.zzk())
            }
        }
    }

    override fun toString(): String {
        // Only kind 0 gets a custom string; all other kinds use the default Object form.
        return when (kind) {
            0 -> {
                ToStringBuilder(DispatchRunnable::class.java.simpleName, 15).apply {
                    // A new entry is linked after the builder's current last entry and then
                    // becomes lastEntry, and the payload callback is stored on it, so the callback
                    // is included when the builder renders.
                    val holder = j(5)
                    (lastEntry as j).d = holder
                    lastEntry = holder
                    holder.c = this@DispatchRunnable.payload as ResultCallback
                }.toString()
            }

            else -> super.toString()
        }
    }
}
