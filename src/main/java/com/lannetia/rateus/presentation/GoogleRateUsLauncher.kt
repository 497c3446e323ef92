/*
 * Launches the Google Play in-app review flow. Construction requests a ReviewInfo asynchronously
 * and caches it only when that request succeeds. launch needs the cached info, so calling it
 * before the request finishes, or after the request failed, returns a failure Result and shows
 * nothing. The ReviewManager is created on first use and reused for both the request and the
 * launch. Failures go to CrashCollector, except a ReviewException with error code -1 thrown while
 * the flow is being requested.
 */
package com.lannetia.rateus.presentation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import drug.vokrug.crash.CrashCollector
import io.reactivex.Maybe

class GoogleRateUsLauncher(
    private val context: Context
) : IRateUsLauncher {
    lateinit var manager: ReviewManager
    private var reviewInfo: ReviewInfo? = null

    init {
        createReviewFlow()
            ?.addOnCompleteListener { request ->
                onReviewFlowCompleted(request)
            }
    }

    private fun createReviewFlow(): Task<ReviewInfo>? {
        // runCatching keeps a throw from creating the manager or requesting the flow from escaping
        // construction. In that case null is returned, so init attaches no listener and reviewInfo
        // stays null.
        return runCatching { getReviewManager().requestReviewFlow() }
            .onFailure { throwable ->
                val isTransportError = throwable is ReviewException
                    && throwable.errorCode == -1
                if (!isTransportError) {
                    CrashCollector.logException(throwable)
                }
            }
            .getOrNull()
    }

    private fun getReviewInfoNotInitializedResult(): Result<Unit> =
        Result.failure(Resources.NotFoundException("ReviewInfo has not been initialized"))

    private fun getReviewManager(): ReviewManager {
        // The manager is created on the first call and stored in the field, and later calls return
        // it.
        return if (::manager.isInitialized) {
            manager
        } else {
            synchronized(this) {
                ReviewManagerFactory.create(context).also {
                    manager = it
                }
            }
        }
    }

    private fun onReviewFlowCompleted(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            // This cached value is what launch needs. Without it, every launch reports the
            // not-initialized failure.
            reviewInfo = request.result
        } else {
            val exception = request.exception
            val exceptionDetails = buildString {
                append("Request review flow is NOT successful; ")
                append("exception = ${request.exception}; ")
                append("stack trace = ${exception?.stackTrace}; ")
                append("isComplete=${request.isComplete};")
            }
            Log.e("TEST_RATE_US", exceptionDetails)
            CrashCollector.logException(IllegalStateException("request rate us failed"))
            CrashCollector.logException(IllegalStateException(exceptionDetails))
            CrashCollector.logException(request.exception)
        }
    }

    /**
     * Failures come back as a failure Result value and never as a Maybe error. When the launch
     * task finishes, the success or failure listener emits first; the complete listener's
     * onComplete is then ignored, because the emitter has already terminated.
     */
    override fun launch(activity: Activity): Maybe<Result<Unit>> {
        val info = reviewInfo
            ?: return Maybe.just(getReviewInfoNotInitializedResult())
        return Maybe
            .create<Result<Unit>> { emitter ->
                getReviewManager().launchReviewFlow(activity, info)
                    .addOnFailureListener { emitter.onSuccess(Result.failure(it)) }
                    .addOnSuccessListener { emitter.onSuccess(Result.success(Unit)) }
                    .addOnCompleteListener { emitter.onComplete() }
            }
    }

    override fun setUpRateUsResultObserver(activity: FragmentActivity) {
        // nothing
    }
}
