/*
 * Shows an experiment's layout inside a fragment. It takes the Experiment from its arguments,
 * chooses an executor, builds the view from the layout name, and binds each action to the view
 * whose id is the action's key. If a user id is supplied, actions run through UserActionExecutor,
 * which can call back into sendVote. Otherwise a ContextActionExecutor is used. The shown
 * statistic is sent on every start, and vote subscriptions are held in a CompositeDisposable that
 * is cleared when the view is destroyed.
 */
package drug.vokrug.experiments

import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.stats.Statistics
import drug.vokrug.storeToComposite

import javax.inject.Inject

class ExperimentFragment : Fragment() {

    @Inject lateinit var billingNavigator: IBillingNavigator
    @Inject lateinit var giftsNavigator: IGiftsNavigator

    private val onCreateDisposable = CompositeDisposable()
    private var experiment: Experiment? = null
    private lateinit var executor: ContextActionExecutor

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both navigators are set before any later
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        experiment = requireArguments()
                .getParcelable("xml")

        val ui = experiment
        if (ui != null) {
            // Only the presence of the userId key chooses the executor, so a stored id of 0 still
            // yields UserActionExecutor.
            executor = if (requireArguments().containsKey("userId")) {
                UserActionExecutor(
                    userId = requireArguments().getLong("userId"),
                    fragment = this,
                    experiment = ui,
                    giftsNavigator = giftsNavigator,
                    ::sendVote
                )
            } else {
                ContextActionExecutor(this, ui)
            }
        }

        // With no Experiment in the arguments, this returns null and the fragment has no view.
        return experiment?.let { getLayout(it.layout, requireContext()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the subscriptions made in onViewCreated and sendVote, so a recreated view
        // starts without old ones.
        onCreateDisposable.clear()
    }

    override fun onStart() {
        super.onStart()
        val statExperiment = experiment
        if (statExperiment != null) {
            // Runs on each start, so coming back to the fragment sends the shown statistic again.
            Statistics.sendSpecificStat(
                statExperiment.statName,
                statExperiment.statExpAttr,
                statExperiment.statExpValue,
                statExperiment.statActionAttr,
                statExperiment.statShownActionValue
            )
        }
    }

    /**
     * A key with no matching view is skipped. A key that is not numeric throws from toInt. The
     * executor is set in onCreateView whenever an Experiment, and so any action, exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // action keys are view ids
        experiment?.actions?.forEach { (k, v) ->
            view.findViewById<View?>(k.toInt())?.setOnClickListener { v.execute(executor) }
        }
        // Subscribes to vote results under TAG and ignores the emitted values.
        requireActivity()
            .let { billingNavigator.getSendVoteResult(it, TAG) }
            .subscribe()
            .storeToComposite(onCreateDisposable)
    }

    /**
     * Called back by UserActionExecutor. It starts a vote for userId through the billing navigator
     * under TAG and keeps the subscription until the view is destroyed.
     */
    fun sendVote(userId: Long, source: String) {
        requireActivity()
            .let { billingNavigator.sendVote(it, TAG, userId, true, source) }
            .subscribe()
            .storeToComposite(onCreateDisposable)
    }

    companion object {
        private const val TAG = "ExperimentFragment"
    }
}
