/*
 * Shows app-update prompts for the main activity by observing its lifecycle. Registration stores
 * the activity, observes its lifecycle and forwards its activity results to the in-app updates
 * navigator. On each start it re-checks any update dialog result and listens to the update flow. A
 * soft update is marked handled and offered as a flexible in-app update; any other type shows the
 * hard update dialog, and a true result from either dialog starts the update.
 */
package drug.vokrug.activity.material.main.delegates

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator
import drug.vokrug.ActivityResult
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.filterNot
import drug.vokrug.navigation.UpdateNotifierNavigator
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.update.domain.UpdateNotifierUseCases
import drug.vokrug.update.domain.UpdateType
import drug.vokrug.update.domain.Version
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

class MainActivityUpdateNotifierDelegate(
    private val updateNotifierNavigator: UpdateNotifierNavigator,
    private val updateNotifierUseCases: UpdateNotifierUseCases,
    private val inAppUpdatesNavigator: IInAppUpdatesNavigator
) : DefaultLifecycleObserver {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so the activity-result subscription outlives onStop
     * clears and ends only in onDestroy.
     */
    private val activityResultDisposable = CompositeDisposable()
    /**
     * Set from registration until onDestroy; while null, the dialog helpers return
     * Maybe.just(false) and no update starts.
     */
    private var activity: FragmentActivity? = null

    /**
     * Reads the result of an update dialog through the fragment manager; with no activity it emits
     * false, which handleUpdateNotifierDialog ignores.
     */
    private val dialogResultFlow: Maybe<Boolean>
        get() = activity?.supportFragmentManager?.let { supportFragmentManager ->
            updateNotifierNavigator.getUpdateDialogResult(supportFragmentManager)
        } ?: Maybe.just(false)

    fun registerUpdateNotifierDelegate(activity: FragmentActivity) {
        // Stored before observing so onStart, which addObserver can dispatch at once, already sees
        // the activity.
        this.activity = activity
        activity.lifecycle.addObserver(this)
        registerInAppUpdatesResultHandler(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        compositeDisposable.add(
            dialogResultFlow
                .subscribeWithLogError(::handleUpdateNotifierDialog)
        )

        compositeDisposable.add(
            updateNotifierUseCases.updateFlow
                .filterNot { it.second == Version.empty }
                .map { it.first }
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::handleUpdateType)
        )
    }

    private fun handleUpdateType(type: UpdateType) {
        // SOFT is marked handled before the flexible offer; every other type goes to the hard
        // dialog.
        if (type == UpdateType.SOFT) {
            updateNotifierUseCases.updateHandled()
            compositeDisposable.add(
                inAppUpdatesNavigator.checkAndOfferInAppUpdate(activity ?: return, IInAppUpdatesNavigator.UpdateType.Flexible)
                    .subscribeOnIO()
                    .observeOnUI()
                    .subscribeDefault()
            )
        } else {
            compositeDisposable.add(
                showHardUpdateNotifierDialog()
                    .subscribeWithLogError(::handleUpdateNotifierDialog)
            )
        }

    }

    override fun onStop(owner: LifecycleOwner) {
        // Disposing here stops dialog and update handling while stopped; onStart subscribes again.
        compositeDisposable.clear()
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity?.lifecycle?.removeObserver(this)
        activityResultDisposable.clear()
        activity = null
    }

    /**
     * Returns startUpdate's result when show is true and an activity is attached, null when none
     * is attached, and Unit when show is false.
     */
    fun handleUpdateNotifierDialog(show: Boolean): Unit? {
        return if (show) {
            activity?.let { activity ->
                updateNotifierNavigator.startUpdate(activity)
            }
        } else {
            Unit
        }
    }

    private fun showHardUpdateNotifierDialog(): Maybe<Boolean> {
        return activity?.let { activity ->
            updateNotifierNavigator.showHardUpdateDialog(activity.supportFragmentManager)
        } ?: Maybe.just(false)
    }

    private fun registerInAppUpdatesResultHandler(activity: FragmentActivity) {
        // Only a BaseFragmentActivity exposes rxActivityResult; for other activities no results
        // reach the in-app updates navigator.
        val activityWithResult = (activity as? BaseFragmentActivity)
        activityWithResult
            ?.rxActivityResult
            ?.subscribeOnIO()
            ?.subscribeWithLogError(::handleInAppUpdateActivityResult)
            ?.let { activityResultDisposable.add(it) }
    }

    private fun handleInAppUpdateActivityResult(result: ActivityResult) {
        inAppUpdatesNavigator.handleActivityResult(result.requestCode, result.resultCode)
    }

}
