/*
 * Turns account actions from the account use cases into screens on the activity.
 * registerAccountActionsDelegate stores the activity and adds this observer. onStart then
 * subscribes to the phone-number and humanity-check flows on the IO scheduler and handles their
 * items on the UI scheduler. onStop clears those subscriptions, and onDestroy detaches the
 * observer and drops the activity reference.
 */
package drug.vokrug.activity.material.main.delegates

import io.reactivex.disposables.CompositeDisposable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.AccountAction
import drug.vokrug.objects.system.UserActions
import drug.vokrug.phone.presentation.IAccountActionsNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault

class MainActivityAccountActionsDelegate(
    private val accountUseCases: IAccountUseCases,
    private val accountActionsNavigator: IAccountActionsNavigator
) : DefaultLifecycleObserver {
    private var activity: FragmentActivity? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Both handlers call this with the default AccountAction.NONE before they log statistics or
     * navigate.
     */
    private fun addAccountAction(action: AccountAction = AccountAction.NONE) {
        accountUseCases.addAccountAction(action)
    }

    // AccountAction.FILL_PHONE_NUMBER
    private fun requestPhoneNumberAction(action: AccountAction) {
        addAccountAction()
        UnifyStatistics.clientScreenAddBizPhone()

        // With no registered activity, such as before registration or after onDestroy, the NONE
        // call and the statistics event still happen, but no screen opens.
        activity?.let {
            accountActionsNavigator.startAddPhoneNumberActivityForResult(
                activity = it,
                needConfirm = true
            )
        }
    }

    // AccountAction.CHECK_HUMANITY
    private fun checkHumanityAction(action: AccountAction) {
        addAccountAction()

        // As with the phone-number handler, a missing activity skips only the humanity check, not
        // the NONE call above.
        activity?.let {
            UserActions.checkHumanity(it)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Subscribing in onStart and clearing in onStop means no action is handled while the
        // activity is stopped.
        compositeDisposable.add(
            accountUseCases.getAccountActionFlow(AccountAction.FILL_PHONE_NUMBER)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { requestPhoneNumberAction(it) }
        )

        compositeDisposable.add(
            accountUseCases.getAccountActionFlow(AccountAction.CHECK_HUMANITY)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { checkHumanityAction(it) }
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the next onStart can
        // add fresh subscriptions.
        compositeDisposable.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity?.lifecycle?.removeObserver(this)
        // Dropping the reference keeps the delegate from holding a destroyed activity.
        activity = null
    }

    fun registerAccountActionsDelegate(activity: FragmentActivity) {
        this.activity = activity
        activity.lifecycle?.addObserver(this)
    }
}
