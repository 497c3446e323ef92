/*
 * Shows the paid account screen whenever a subscription request arrives with an id other than the
 * NONE type's id, for as long as the registered activity is started. Every request first sets app
 * notifications, enabling them only for the NONE id, and is only then filtered. Call
 * registerInnerSubscriptionsDelegate first: it stores the activity and attaches this observer.
 * After that, onStart subscribes, onStop drops the subscription, and onDestroy detaches the
 * observer and releases the activity.
 */
package drug.vokrug.activity.material.main.delegates

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases
import drug.vokrug.inner.subscription.domain.SubscriptionRequest
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class MainActivityInnerSubscriptionsDelegate(
    private val innerSubscriptionsUseCases: InnerSubscriptionUseCases,
    private val innerSubscriptionsNavigator: InnerSubscriptionsNavigator,
    private val notificationsAppScopeUseCases: NotificationsAppScopeUseCases,
) : DefaultLifecycleObserver {

    private val compositeDisposable = CompositeDisposable()

    private var activity: FragmentActivity? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        innerSubscriptionsUseCases.subscriptionRequestFlow
            .mapAppNotificationsEnabled()
            .filter { subscriptionRequest ->
                subscriptionRequest.first.not()
            }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({
                // The activity is null before registration or after onDestroy, and the request is
                // then silently skipped.
                activity?.let { activity->
                    innerSubscriptionsNavigator.showPaidAccountScreen(activity, it.second)
                }
            }, ::handleThrowable).let { compositeDisposable.add(it) }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // clear rather than dispose keeps the container usable, so the next onStart can add a
        // fresh subscription.
        compositeDisposable.clear()
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity?.lifecycle?.removeObserver(this)
        activity = null
    }

    /**
     * Has a side effect: enableNotifications runs once per emitted request, whether or not the
     * filter later drops it.
     */
    private fun Flowable<SubscriptionRequest>.mapAppNotificationsEnabled(): Flowable<Pair<Boolean, Long>> {
        return this.map { subscriptionRequest ->
            val isNotificationsEnabled = subscriptionRequest.id == SubscriptionType.NONE.id
            notificationsAppScopeUseCases.enableNotifications(isNotificationsEnabled)
            return@map isNotificationsEnabled to subscriptionRequest.id
        }
    }

    /**
     * Lifecycle replays missed events to a newly added observer, so registering after the activity
     * has started still triggers onStart.
     */
    fun registerInnerSubscriptionsDelegate(activity: FragmentActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(this)
    }
}
