/*
 * Presenter for the single activity. On create it injects the attached view from the UI component,
 * creating that component if it is missing. It then loads the use cases, reports the lifecycle
 * start, and injects the view again on each login state change; that subscription is stored in
 * onCreatePresenterSubscription. The other methods act on the attached view: a one-button dialog
 * that ends the activity, the auth activity's result, and content fragments shown through the
 * navigation controller. Calls that use view?. do nothing when no view is attached.
 */
package drug.vokrug.saa.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.ComponentsCreator
import drug.vokrug.saa.domain.SingleActivityUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.dialog.ConfirmDialog
import io.reactivex.Maybe

class SingleActivityPresenter : BaseCleanPresenter<SingleActivity>() {

    private lateinit var singleActivityUseCases: SingleActivityUseCases

    override fun onCreate() {
        super.onCreate()
        injectActivity()
        // Must run before the use-case calls below, because reading the lateinit field before
        // assignment throws.
        injectFields()
        singleActivityUseCases.lifecycleOnCreate()
        singleActivityUseCases.loginStateChange()
                .subscribe {
                    // Injects the view again so its fields come from whichever UI component exists
                    // after the login change.
                    injectActivity()
                }
                .storeToComposite(onCreatePresenterSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        singleActivityUseCases.lifecycleOnDestroy()
    }

    private fun injectFields() {
        // The !! throws a NullPointerException if the use cases are not available yet.
        singleActivityUseCases = Components.getSingleActivityUseCases()!!
    }

    private fun injectActivity() {
        view?.let {
            val uiComponent = Components.getUIComponent()
            if (uiComponent != null) {
                uiComponent.inject(it)
            } else {
                // Builds the missing component and reads it again; if it is still null, injection
                // is skipped without error.
                ComponentsCreator.instance.createDaggerUIComponent(this)
                Components.getUIComponent()?.inject(it)
            }
        }
    }

    internal fun showDialogAndFinish(text: String, positiveText: String, onExit: (() -> Unit)? = null) {
        view?.let {
            // Pressing the button or dismissing the dialog both finish the activity.
            ConfirmDialog()
                    .setCaption(text)
                    .setPositiveText(positiveText)
                    .setNegativeVisible(false)
                    .setPositiveAction {
                        // Any exception from onExit is logged instead of propagating, and the
                        // finally block still finishes the activity.
                        try {
                            onExit?.invoke()
                        } catch (e: Throwable) {
                            CrashCollector.logException(e)
                        } finally {
                            finish()
                        }
                    }
                    .setDismissAction { finish() }
                    .show(it)
        }
    }

    internal fun finish() {
        view?.finish()
    }

    fun startAuthActivity(incorrectData: Boolean): Maybe<Boolean> {
        val intent = Intent(view, AuthActivity::class.java)
        // Only results carrying this request code are passed through the filter below.
        val code = 456
        view?.startActivityForResult(intent, code)
        // The !! throws if no view is attached; the Maybe emits true only for RESULT_OK and
        // completes after the first matching result.
        return view!!.rxActivityResult
                .filter { it.requestCode == code }
                .map { it.resultCode == Activity.RESULT_OK }
                .firstElement()
    }

    fun showFragment(fragment: Fragment) {
        view?.navigationController?.showContentFragment(fragment)
    }

    /**
     * Returns null when there is no view or no navigation controller.
     */
    fun getSharedUIProvider() = view?.navigationController?.sharedUIProvider
}
