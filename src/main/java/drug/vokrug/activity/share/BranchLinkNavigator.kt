/*
 * Resolves the launching intent's URI into a deep link through the Branch SDK, returned as a
 * Maybe. With no intent data it fails at once. Otherwise createBranchData reuses the current
 * instance's referring params, or starts or reinitialises a session and waits for its callback.
 * getLinkRequestResult then maps those params to Success or Failure, and only params with an
 * operation key can succeed.
 */
package drug.vokrug.activity.share

import android.app.Activity
import android.net.Uri

import drug.vokrug.crash.CrashCollector
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.appState
import drug.vokrug.system.BranchUseCases

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

import org.json.JSONObject

class BranchLinkNavigator(
    private val activity: Activity,
    private val branchUseCases: BranchUseCases,
    private val deepLinkUseCases: IDeepLinkUseCases,
) {

    fun getBranchLinkMaybe(): Maybe<BranchLinkRequestResult> {
        val urlData = activity.intent.data
        if (urlData == null) {
            return Maybe.just(BranchLinkRequestResult.Failure)
        }

        return createBranchData(urlData).map { getLinkRequestResult(it) }
    }

    private fun createBranchData(uri: Uri): Maybe<BranchData> =
        Maybe.create { emitter ->
            val instance = Branch.getInstance()
            // With no instance, a new session is initialised; an instance whose referring params
            // are empty is reinitialised instead. Otherwise its cached params are emitted at once.
            if (instance == null) {
                createNewInstance(uri, true, emitter)
            } else {
                if (instance.latestReferringParams.length() == 0) {
                    createNewInstance(uri, false, emitter)
                } else {
                    val latestReferringParams = instance.latestReferringParams
                    emitter.onSuccess(BranchData(latestReferringParams, null))
                }
            }
        }

    // Starts a new Branch session, or re-initialises the existing one when it has no referring params yet
    private fun createNewInstance(uri: Uri, withData: Boolean, emitter: MaybeEmitter<BranchData>) {
        // The Maybe emits only when Branch invokes this callback, carrying params and error
        // together.
        val builder = Branch.sessionBuilder(activity).withCallback { referringParams, error ->
            emitter.onSuccess(BranchData(referringParams, error))
        }
        if (withData) {
            builder.withData(uri).init()
        } else {
            builder.withData(uri).reInit()
        }
    }

    internal fun getLinkRequestResult(data: BranchData): BranchLinkRequestResult {
        // An error, or missing params, is logged with the error's message and yields Failure.
        if (data.error != null || data.referringParams == null) {
            CrashCollector.logException(BranchIoException(data.error?.message))
            return BranchLinkRequestResult.Failure
        }

        val params = data.referringParams

        if (params.has("operation")) {
            // Set before the link lookup, so it stays set even when getLinkFromBranch returns
            // null; without an intent app state it records UNDEFINED.
            deepLinkUseCases.lastOpenData =
                IDeepLinkUseCases.LastOpenData(
                    IDeepLinkUseCases.Source.BRANCH,
                    activity.intent.appState ?: AppState.UNDEFINED
                )
            val deeplink = branchUseCases.getLinkFromBranch(params)
            return if (deeplink != null) {
                BranchLinkRequestResult.Success(deeplink)
            } else {
                BranchLinkRequestResult.Failure
            }
        } else {
            return BranchLinkRequestResult.Failure
        }
    }

    sealed class BranchLinkRequestResult {
        object Failure : BranchLinkRequestResult()
        data class Success(val branchLink: Uri) : BranchLinkRequestResult()
    }

    internal data class BranchData(val referringParams: JSONObject?, val error: BranchError?)

    class BranchIoException(override val message: String?) : Exception(message ?: "")
}
