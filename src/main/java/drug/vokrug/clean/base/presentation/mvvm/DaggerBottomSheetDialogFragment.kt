/*
 * Base bottom sheet for MVVM screens: it runs Dagger injection on attach and holds three
 * disposable groups, each cleared when its lifecycle stage ends (create at onDestroy, start at
 * onStop, resume at onPause).
 */
package drug.vokrug.clean.base.presentation.mvvm

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

/**
 * MVVM for BottomSheetDialogFragment
 */
open class DaggerBottomSheetDialogFragment<V : Any> : CustomBottomSheetDialogFragment() {

    lateinit var viewModel: V

    val onCreateSubscription = CompositeDisposable()
    val onStartSubscription = CompositeDisposable()
    val onResumeSubscription = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members exist before any later callback
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        onCreateSubscription.clear()
    }

    override fun onPause() {
        super.onPause()
        onResumeSubscription.clear()
    }

    override fun onStop() {
        super.onStop()
        onStartSubscription.clear()
    }
}
