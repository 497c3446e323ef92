package drug.vokrug.clean.base.presentation.mvi.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.presentation.mvi.MviIntent
import drug.vokrug.clean.base.presentation.mvi.MviViewModel
import drug.vokrug.clean.base.presentation.mvi.MviViewState
import io.reactivex.Flowable

/**
 * Fragment of an MVI screen, inflated from layoutRes. The view model is injected on attach; once the view exists the
 * intents are handed to it and every new state is rendered while the view lives.
 */
abstract class MviBaseFragment<VB : ViewDataBinding, I : MviIntent, S : MviViewState>(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    lateinit var viewModel: MviViewModel<I, S>

    /** Sets up the widgets, before intents flow. */
    abstract fun initViews()

    /** Starts emitting intents, after states are observed. */
    abstract fun startStream()

    abstract fun intents(): Flowable<I>

    abstract fun render(state: S)

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so viewModel is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment inflates layoutRes itself, so the widgets exist by now.
        initViews()
        viewModel.processIntents(intents())
        // Bound to the view's lifecycle, so rendering stops when the view is destroyed; a
        // re-created view gets the latest state as soon as it observes.
        viewModel.getStatesLiveData().observe(viewLifecycleOwner) { render(it) }
        // Last, so the states answering the first intents reach render.
        startStream()
    }
}
