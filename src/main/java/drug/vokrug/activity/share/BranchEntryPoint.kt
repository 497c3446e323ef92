/*
 * Receives a Branch link as the intent URI, asks the Branch SDK for that link's referring
 * parameters, and opens the screen the resulting deep link points to. onStart drives the flow:
 * createBranchData wraps the SDK callback in a Maybe, handleBranchData checks the result, and
 * handleReferringParams turns the parameters into a URL and starts the target. Each path that
 * handles a result finishes the activity, but a stream error does not. Without intent data, the
 * activity finishes at once.
 */
package drug.vokrug.activity.share

import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.UIScheduler
import drug.vokrug.dagger.Components
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.system.BranchUseCases

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Maybe
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

import org.json.JSONObject

class BranchEntryPoint : AppCompatActivity() {

    @Inject
    lateinit var branchUseCases: BranchUseCases
    @Inject
    lateinit var deepLinkUseCases: IDeepLinkUseCases

    /**
     * Carries both arguments of the SDK callback as one value; either of them can be null.
     */
    private data class BranchData(val referringParams: JSONObject?, val error: BranchError?)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency Injection
        Components.getCoreComponent().inject(this)

        super.onCreate(savedInstanceState)
        /**
         * No animation style is set for this window, so it opens without its own transition.
         */
        window.setWindowAnimations(0)
    }

    override fun onStart() {
        super.onStart()

        // Create Branch data from intent data
        val uri = intent.data ?: return finish()
        // Branch's session starts here, before the SDK would start one itself as the screen resumes;
        // errors are reported and turn into an empty result, which leaves the activity open. The
        // subscription is disposed in onStop.
        createBranchData(uri)
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { handleBranchData(it) }
                .disposeBy(lifecycle.disposers.onStop)
    }

    private fun createBranchData(uri: Uri): Maybe<BranchData> {
        // Only the first callback emits. The Maybe is never completed empty and never fails from
        // here, and any callback after the first success is ignored by the emitter.
        return Maybe.create { emitter ->
            Branch.sessionBuilder(this)
                    .withCallback(Branch.BranchReferralInitListener { referringParams, error ->
                        val branchData = BranchData(referringParams, error)
                        emitter.onSuccess(branchData)
                    })
                    .withData(uri)
                    .init()
        }
    }

    private fun handleBranchData(branchData: BranchData) {
        // Only a callback with no error and non-null parameters goes on. An error or null
        // parameters closes the screen.
        if (branchData.error == null && branchData.referringParams != null) {
            handleReferringParams(branchData.referringParams)
        } else {
            finish()
        }
    }

    private fun handleReferringParams(referringParams: JSONObject) {
        // When getLinkFromBranch gives null, the elvis branch finishes the activity without
        // starting anything.
        branchUseCases
                .getLinkFromBranch(referringParams)
                ?.let { url ->
                    val intent = deepLinkUseCases.getLaunchIntent(this, url)
                    // Both extras tag the launch as coming from Branch. The activity then finishes
                    // so it does not stay behind the target screen.
                    intent.putExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY", "branch")
                    intent.putExtra("drug.vokrug.deeplink.EXTRA_SOURCE", IDeepLinkUseCases.Source.BRANCH.value)
                    startActivity(intent)
                    finish()
                }
                ?: finish()
    }
}
