/*
 * Opens the Huawei app market's comment screen through an activity result launcher and reports
 * unsuccessful result codes as logged exceptions. setUpRateUsResultObserver must run before
 * launch, because launch uses the launcher that it registers. The launcher then sends the returned
 * code to onCommentRequestResult.
 */
package com.lannetia.rateus.presentation

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import drug.vokrug.crash.CrashCollector

import io.reactivex.Maybe

import io.reactivex.internal.operators.maybe.MaybeJust

class HuaweiRateUsLauncher : IRateUsLauncher {
    private lateinit var commentsLauncher: ActivityResultLauncher<Intent>
    /**
     * Only these result codes count as success; any other, such as Activity.RESULT_CANCELED (0),
     * goes to handleFailedRateUsRequest.
     */
    private val successfulRequestResults = arrayOf(102, 103)

    override fun setUpRateUsResultObserver(activity: FragmentActivity) {
        // AndroidX requires registration before the activity reaches STARTED, so this belongs in
        // early setup such as onCreate.
        commentsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onCommentRequestResult
        )
    }

    override fun launch(activity: Activity): Maybe<Result<Unit>> {
        // runCatching turns a thrown exception into a failed Result, so the Maybe always emits
        // exactly one value. This covers an uninitialized launcher or an ActivityNotFoundException
        // when no app market handles the intent. A successful Result only means the intent was
        // started.
        return MaybeJust(runCatching {
            val commentsIntent = Intent("com.huawei.appmarket.intent.action.guidecomment").apply {
                setPackage("com.huawei.appmarket")
            }
            commentsLauncher.launch(commentsIntent)
        })
    }

    private fun onCommentRequestResult(result: ActivityResult) {
        if (result.resultCode !in successfulRequestResults) {
            handleFailedRateUsRequest(result.resultCode)
        }
    }

    private fun handleFailedRateUsRequest(code: Int) {
        val failureLog = "Huawei rate us launch failed with code: $code"
        Log.e("TEST_RATE_US", failureLog)
        CrashCollector.logException(Exception(failureLog))
    }
}
