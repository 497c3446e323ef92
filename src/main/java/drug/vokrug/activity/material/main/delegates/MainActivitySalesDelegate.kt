/*
 * Opens a sales dialog through the registered fragment manager when the sales use cases report a
 * popup that needs showing. This only happens while the host lifecycle is started. The popup type
 * chooses the timer-only dialog, the timer-with-tiers dialog, or nothing. Either way, the sale is
 * then reported as shown. registerActivitySalesDelegate supplies the fragment manager and stat
 * source and attaches the observer. onStart subscribes, onStop clears the subscription, and
 * onDestroy detaches and releases the manager.
 */
package drug.vokrug.activity.material.main.delegates

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.billing.sales.SalePopupType
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.sales.presentation.ISalesNavigator
import io.reactivex.disposables.CompositeDisposable
import java.util.Objects

class MainActivitySalesDelegate(
    private val salesUseCases: ISalesUseCases,
    private val salesNavigator: ISalesNavigator,
) : DefaultLifecycleObserver {

    private val compositeDisposable = CompositeDisposable()

    private var fragmentManager: FragmentManager? = null

    /**
     * Passed to the navigator with every dialog; it is set by registerActivitySalesDelegate.
     */
    private var statSource: String = ""

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        salesUseCases.isSalePopupEnabled()
            .filter { it.needShow }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({
                Objects.toString(it)
                // Used as an expression receiver, so the when must cover every SalePopupType
                // value.
                when (it.popupType) {
                    SalePopupType.ONLY_TIMER -> showSalesDialogTimerOnly()
                    SalePopupType.TIMER_WITH_TIERS -> showSalesDialogTimerWithTiers()
                    SalePopupType.NO_SHOW -> Unit
                }.apply {
                    // This runs for all three branches, so salePopupShown is reported even for
                    // NO_SHOW or when no fragment manager is set; it refers to the subscribe
                    // lambda's item.
                    salesUseCases.salePopupShown(it.saleId)
                }
            }, ::handleThrowable)
            .let { compositeDisposable.add(it) }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // clear, not dispose, so the container can accept the subscription made by the next
        // onStart.
        compositeDisposable.clear()
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
        fragmentManager = null
    }

    private fun showSalesDialogTimerOnly() {
        // The manager is null before registration or after onDestroy, and nothing is shown then.
        fragmentManager?.let { fragmentManager->
            salesNavigator.showSalesDialogTimerOnly(fragmentManager, statSource)
        }
    }

    private fun showSalesDialogTimerWithTiers() {
        fragmentManager?.let { fragmentManager->
            salesNavigator.showSalesDialogTimerWithTiers(fragmentManager, statSource)
        }
    }

    fun registerActivitySalesDelegate(lifecycle: Lifecycle, fragmentManager: FragmentManager, statSource: String) {
        this.fragmentManager = fragmentManager
        this.statSource = statSource
        lifecycle.addObserver(this)
    }
}
