/*
 * Base dialog fragment for MVVM screens: it runs Dagger injection on attach, clears each
 * disposable group when its lifecycle stage ends, and builds a dialog whose back key subclasses
 * control.
 */
package drug.vokrug.clean.base.presentation.mvvm

import io.reactivex.disposables.CompositeDisposable
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import dagger.android.support.AndroidSupportInjection

open class DaggerDialogFragment<V : Any> : AppCompatDialogFragment() {

    lateinit var viewModel: V

    val onCreateSubscription = CompositeDisposable()
    val onStartSubscription = CompositeDisposable()
    val onResumeSubscription = CompositeDisposable()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press calls super, which cancels the dialog, only when allowToDismissOnBackPress
        // returns true; onDialogBackPressed runs afterwards in both cases, so it also fires after
        // a dismissal.
        return object: AppCompatDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (allowToDismissOnBackPress()) {
                    super.onBackPressed()
                }
                onDialogBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear, dispose leaves the group unusable: anything added after onDestroy is
        // disposed at once.
        onCreateSubscription.dispose()
    }

    override fun onPause() {
        super.onPause()
        onResumeSubscription.clear()
    }

    override fun onStop() {
        super.onStop()
        onStartSubscription.clear()
    }

    /** True by default */
    open fun allowToDismissOnBackPress() = true

    /** Is called on any case, just to catch the event */
    open fun onDialogBackPressed() {

    }
}
